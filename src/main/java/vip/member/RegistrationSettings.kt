package vip.member

import com.torlanix.data.model.memberzone.RegistrationSettingMember

/**
 * Process-wide mutable state shared by all callers; nothing here resets it.
 */
object RegistrationSettings {

    var isEnabled = false
    var isRequired = false
    var registrationSetting: RegistrationSettingMember? = null
}
