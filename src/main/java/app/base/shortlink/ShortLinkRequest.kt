package app.base.shortlink

/** A request to shorten a share link. */
class ShortLinkRequest(val link: String)
