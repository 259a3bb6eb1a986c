package app.core.common.ui.navigation

/** The colour roles a shop theme (CMS) can set. */
enum class ThemeColorType {
    regularColor, mainColor, subColor
}
