package app.search3

/**
 * How a product list lays out its cards: one big card a row, two a row, one list row, or a plain
 * grid. The first three follow the layout switch's buttons in order.
 */
enum class LayoutType {
    SINGLE, DOUBLE, TRIPLE, GRID
}
