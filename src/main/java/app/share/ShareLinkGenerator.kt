package app.share

import e.a.share.PageType
import e.a.share.ShareUrlBuilder

/** The page kinds a share link is made for: those of the share URL builder. */
typealias ShareType = PageType

/** Makes the web link of a page to share. */
class ShareLinkGenerator {
    fun createLink(type: ShareType, id: Int): String = ShareUrlBuilder().buildUrl(type, id)
}
