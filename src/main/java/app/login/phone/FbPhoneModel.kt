/*
 * Carries the possibly null Facebook access token and the requested verify type.
 */
package app.login.phone

import app.login.model.type.VerifyType

class FbPhoneModel(@JvmField val fbAccessToken: String?,
                   val verifyType: VerifyType)
