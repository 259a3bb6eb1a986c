package app.core.common.menu.reload

/** Told when the menu's reload action is tapped. */
interface ReloadListener {
    fun onReload()
}
