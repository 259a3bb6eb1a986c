/*
 * Gives each verification flow the string that bundles carry, and maps such strings back to
 * entries.
 */
package app.login.model.type

enum class VerifyType(val value: String) {
    Register("Register"),
    CellPhoneVerify("CellPhoneVerify"),
    ResetPassword("ResetPassword"),
    Unknown("");
    
    companion object {
        @JvmStatic
        fun from(value: String?): VerifyType {
            return VerifyType.fromValue(value)
        }
        
        fun fromValue(value: String?): VerifyType {
            // Linear search over all entries; null, or any string that matches no entry, yields
            // Unknown.
            return values().find { it.value == value } ?: Unknown
        }
    }
}
