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
    /** A registration (profile / opt-in) runs after login; logout ends it. */
    @JvmField
    var isRegistering = false
    @JvmField
    var isRegisterCompleted = false
    /** The data of the running registration; logout drops it. */
    @JvmField
    var registerData: Any? = null
}
