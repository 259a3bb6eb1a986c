package app.search2.item

/** A keyword from the search history. */
class HistoryItem(keyword: String) : SearchSuggestWrapper<String>(keyword, HISTORY)
