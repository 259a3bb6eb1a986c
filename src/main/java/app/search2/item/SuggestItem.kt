package app.search2.item

/** A keyword the server suggests for the typed text. */
class SuggestItem(keyword: String) : SearchSuggestWrapper<String>(keyword, SUGGEST)
