package app.search2.item

/** The block of hot keywords, shown as tags in one row of the list. */
class HotSuggestWrapper(val data: List<SearchSuggestWrapper<String>>) : SearchItem<List<SearchSuggestWrapper<String>>>(data, HOT)
