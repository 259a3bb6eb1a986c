/*
 * Builds a SearchViewModel from the given application, repository and history store, and rejects
 * any requested class that SearchViewModel cannot be assigned to.
 */
package app.search2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.SearchRepository

@Suppress("UNCHECKED_CAST")
class SearchViewModelFactory(
    private val application: Application,
    private val repo: SearchRepository,
    private val searchPageSharedPreference: SearchHistoryStore,

    ) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The unchecked cast holds because the check above ensured that T accepts a
        // SearchViewModel.
        return SearchViewModel(application, repo, searchViewSharedPreference = searchPageSharedPreference) as T
    }
}
