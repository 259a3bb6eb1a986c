package app.search2.item

/** A section title above a group of rows. */
open class HeaderItem(val title: String) : SearchItem<String>(title, HEADER)
