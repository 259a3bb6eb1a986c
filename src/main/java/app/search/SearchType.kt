package app.search

/**
 * Which page of results to load: NORMAL starts over at the first page (a new search, a refresh,
 * a new filter or order), LOAD_MORE appends the next page.
 */
enum class SearchType {
    NORMAL, LOAD_MORE
}
