package com.torlanix.searchview

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.search.SearchResultFragment
import app.search2.SearchFragment
import app.search2.SearchHistoryStore
import app.startup.R
import app.ui.toolbar.ToolbarHost

/**
 * Hosts the search screen: the keyword entry (SearchFragment) or, when started with a keyword or
 * by the search box's submit (ACTION_SEARCH), the results (SearchResultFragment).
 */
class SearchPageActivity : AppCompatActivity(), ToolbarHost {

    /** The activity's own toolbar area; the entry screen shrinks it and shows its own toolbar. */
    var container: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_page_activity)
        container = findViewById(R.id.search_page_toolbar)
        // The results' title goes on this toolbar; the entry screen puts up its own.
        setSupportActionBar(findViewById(R.id.search_page_toolbar))
        if (savedInstanceState == null) {
            val keyword = intent.getStringExtra(SearchResultFragment.EXTRA_SEARCH_WORD)
            if (keyword != null) {
                show(resultFragment(keyword, intent.getStringExtra(SearchResultFragment.EXTRA_SEARCH_TYPE)), false)
            } else if (Intent.ACTION_SEARCH == intent.action) {
                onSearch(intent, false)
            } else {
                show(SearchFragment(), false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (Intent.ACTION_SEARCH == intent.action) {
            onSearch(intent, true)
        } else {
            intent.getStringExtra(SearchResultFragment.EXTRA_SEARCH_WORD)?.let {
                show(resultFragment(it, intent.getStringExtra(SearchResultFragment.EXTRA_SEARCH_TYPE)), true)
            }
        }
    }

    /** A submitted keyword is saved to history and its results are shown. */
    private fun onSearch(intent: Intent, addToBackStack: Boolean) {
        val keyword = intent.getStringExtra(SearchManager.QUERY)?.trim()
        if (keyword.isNullOrEmpty()) return
        SearchHistoryStore(this).addQuery(keyword)
        show(resultFragment(keyword, null), addToBackStack)
    }

    private fun resultFragment(keyword: String, searchType: String?): Fragment =
        SearchResultFragment().apply {
            arguments = Bundle().apply {
                putString(SearchResultFragment.EXTRA_SEARCH_WORD, keyword)
                putString(SearchResultFragment.EXTRA_SEARCH_TYPE, searchType)
            }
        }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackNavigation() {
        onBackPressed()
    }
}
