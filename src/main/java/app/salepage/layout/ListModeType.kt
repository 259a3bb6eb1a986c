package app.salepage.layout

/**
 * The list mode a product list is in; ordinal is the index of its button in the layout switch.
 */
enum class ListModeType {
    SINGLE, DOUBLE, TRIPLE
}
