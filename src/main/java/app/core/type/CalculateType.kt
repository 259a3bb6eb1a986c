package app.core.type

/** How a promotion was calculated for the cart; Incompatible: it can't combine with one already applied. */
enum class CalculateType {
    Incompatible
}
