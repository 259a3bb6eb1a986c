package app.core.url

/** The UTM source, medium and campaign of a shared link. */
class UtmParams(val source: String, val medium: String, val campaign: String)
