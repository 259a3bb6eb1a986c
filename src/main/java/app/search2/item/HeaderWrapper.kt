package app.search2.item

/** The title above the hot keyword block. */
class HeaderWrapper(title: String) : HeaderItem(title)
