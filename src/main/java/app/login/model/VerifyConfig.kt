/*
 * Immutable settings for one verification step: retry and resend-countdown limits, version
 * strings, token, phone number, verify and resend types, and whether verification is required.
 */
package app.login.model

import app.login.model.type.VerifyType

class VerifyConfig (
        @JvmField val maxRetries: Int,
        @JvmField val mVersionName: String,
        @JvmField val versionTag: String?,
        @JvmField val resendCountdown: Int,
        @JvmField val token: String?,
        @JvmField val phoneNumber: String?,
        @JvmField val verifyType: VerifyType,
        @JvmField val resendVerifyType: VerifyType,
        @JvmField val isVerifyRequired: Boolean,
)
