package app.base.menu

/** The kinds of toolbar menu items a screen adds. */
enum class MenuType {
    Share
}
