package app.ui.toolbar

/**
 * An activity whose toolbar a fragment drives: the fragment's navigation button hands the back
 * step to it.
 */
interface ToolbarHost {
    fun onBackNavigation()
}
