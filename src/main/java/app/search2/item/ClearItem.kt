package app.search2.item

/** The row that clears the search history. */
class ClearItem : SearchItem<Unit>(Unit, CLEAR)
