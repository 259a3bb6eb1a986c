package vip.member

import com.torlanix.data.model.memberzone.RegistrationSettingMember

/**
 * Process-wide mutable state shared by all callers; nothing here resets it.
 */
object RegistrationSettings {

    @JvmField
    var isEnabled = false
    @JvmField
    var isRequired = false
    @JvmField
    var registrationSetting: RegistrationSettingMember? = null
}
