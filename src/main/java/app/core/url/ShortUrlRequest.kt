package app.core.url

/** A link to share and the campaign it is shared under. */
class ShortUrlRequest(val url: String, val utm: UtmParams)
