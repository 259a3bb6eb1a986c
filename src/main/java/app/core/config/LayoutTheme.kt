package app.core.config

/** The shop's layout template: theme A, or the default one every other shop uses. */
enum class LayoutTheme {
    A,
    DEFAULT
}
