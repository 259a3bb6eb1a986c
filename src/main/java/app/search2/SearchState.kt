/*
 * Events the fragment observes: Loading toggles the progress bar and Position scrolls the list.
 */
package app.search2

sealed class SearchState {
    class Loading(val loading: Boolean) : SearchState()
    class Position(val position: Int = 0) : SearchState()
}
