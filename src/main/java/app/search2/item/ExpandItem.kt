package app.search2.item

/** The row that shows or hides the history beyond the first three entries. */
class ExpandItem(val expanded: Boolean) : SearchItem<Boolean>(expanded, EXPAND)
