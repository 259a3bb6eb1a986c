package com.torlanix.data.model.memberzone

import com.google.gson.annotations.SerializedName

/**
 * Data of VIPMemberRegistrationSetting: the member fields the shop's registration asks for.
 */
data class RegistrationSettingMemberData(
    @SerializedName("RegistrationSettingMember") val registrationSettingMember: RegistrationSettingMember?
)
