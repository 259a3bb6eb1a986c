package app.core.common.menu.share

/** Told when the menu's share action is tapped (at most once a second). */
interface ShareListener {
    fun onShare()
}
