package e.a.d.n.utm

/**
 * UTM parameters.
 *
 * @param utmGCLID Google Click Identifier
 */
data class UTMInfo(
    var utmMedium: String = "referrer",
    var utmCampaign: String = "",
    var utmSource: String = "",
    var utmContent: String = "",
    var utmTerm: String = "",
    var utmACLID: String = "",
    var utmCP1: String = "",
    var utmID: String = "",
    var utmDCLID: String = "",
    var utmGCLID: String = "",
    var utmANID: String = "",
    var utmGMOB_T: String = ""
)
