package app.shop.core.util.theme

import app.ui.navigation.ButtonThemer

/** The colours icon-font drawables are drawn in. */
class FontHelper private constructor() {

    /** The theme's colour, or the default colour resource when the theme has none. */
    fun getThemedColor(themeColor: Int, defaultColorId: Int): Int = ButtonThemer.getInstance().getThemeColor(themeColor, defaultColorId)

    companion object {
        private val instance = FontHelper()

        @JvmStatic
        fun getInstance(): FontHelper = instance
    }
}
