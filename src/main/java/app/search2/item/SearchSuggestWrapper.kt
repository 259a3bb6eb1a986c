package app.search2.item

/**
 * A keyword row the user can tap to search it: a history entry, a suggestion or a hot keyword.
 */
open class SearchSuggestWrapper<T>(value: T, viewType: Int) : SearchItem<T>(value, viewType)
