/*
 * Maps each tracked UTM or click-id parameter to the lowercase query key held in key.
 */
package e.a.d.n.utm

enum class UtmKey(val key: String) {
    DCLID("dclid"),
    UTM_SOURCE("utm_source"),
    GCLID("gclid"),
    ACLID("aclid"),
    UTM_CAMPAIGN("utm_campaign"),
    UTM_MEDIUM("utm_medium"),
    UTM_TERM("utm_term"),
    UTM_CONTENT("utm_content"),
    UTM_ID("utm_id"),
    ANID("anid"),
    GMOB_T("gmob_t"),
    CP1("cp1")
}
