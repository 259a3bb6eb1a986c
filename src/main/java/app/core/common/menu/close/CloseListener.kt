package app.core.common.menu.close

/** Told when the menu's close action is tapped. */
interface CloseListener {
    fun onClose()
}
