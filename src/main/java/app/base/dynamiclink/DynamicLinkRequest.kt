package app.base.dynamiclink

/** A request for a link that opens the app at the given web page (or the page without it). */
class DynamicLinkRequest(val link: String)
