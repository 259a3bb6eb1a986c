package app.common.menu

/** What a share button does. */
interface ShareAction {
    fun execute()
}
