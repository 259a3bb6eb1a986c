package app.login.model

import app.login.model.type.VerifyType

/**
 * Immutable settings for one verification flow; versionTag, token and phoneNumber may be null.
 */
class VerifyConfig (
        val maxRetries: Int,
        val mVersionName: String,
        val versionTag: String?,
        val resendCountdown: Int,
        val token: String?,
        val phoneNumber: String?,
        val verifyType: VerifyType,
        val resendVerifyType: VerifyType,
        val isVerifyRequired: Boolean,
)
