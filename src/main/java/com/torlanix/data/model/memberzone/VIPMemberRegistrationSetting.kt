/*
 * Gson maps the ReturnCode, Message and Data keys of a response onto these nullable fields.
 */
package com.torlanix.data.model.memberzone

import com.google.gson.annotations.SerializedName

data class VIPMemberRegistrationSetting(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: RegistrationSettingMemberData?
)
