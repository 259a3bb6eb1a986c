package app.promotion.toolbar

import androidx.annotation.ColorInt
import app.ui.navigation.ElevationLevel

/** The host of a page whose toolbar colour and elevation the page sets (the promotion page's activity). */
interface ToolbarController {
    fun setToolbarColor(@ColorInt color: Int)

    fun setElevation(elevation: ElevationLevel)
}
