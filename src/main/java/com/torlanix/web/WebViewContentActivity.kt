/*
 * On first creation, builds the fragment named by the extra through the fragment factory and
 * passes all extras as its arguments. It commits the fragment at once into the content view under
 * TAG. On recreation, the fragment manager restores that fragment instead. All menu items share
 * one visibility flag, and both the home button and back ask the fragment before the activity
 * handles back itself.
 */
package com.torlanix.web

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.webview.BaseWebViewFragment

/**
 * Hosts one web page screen: the fragment class named by [ARG_FRAGMENT] (a [BaseWebViewFragment]
 * by default) with the extras as its arguments; back goes through the page's history first.
 */
class WebViewContentActivity : AppCompatActivity() {

    private var actionButtonsVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When restoring, the fragment manager brings back the fragment, so adding one here would
        // create a second.
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(ARG_FRAGMENT) ?: BaseWebViewFragment::class.java.name
            // The name must be a Fragment class with a no-argument constructor that this class
            // loader can reach; otherwise instantiate throws.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            // commitNow makes the fragment findable by TAG straight away, which onBackPressed
            // relies on.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, TAG).commitNow()
        }
    }

    /** Shows or hides the reload and share actions of the page. */
    fun setActionButtonsVisible(reload: Boolean, share: Boolean) {
        // One flag covers both: if either is true, every menu item shows.
        actionButtonsVisible = reload || share
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        for (i in 0 until menu.size()) {
            menu.getItem(i).isVisible = actionButtonsVisible
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(TAG)
        // A true result means the fragment used up the back press; otherwise the activity's
        // default back runs.
        if (fragment is BaseWebViewFragment && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val ARG_FRAGMENT = "com.torlanix.web.fragment"
        private const val TAG = "com.torlanix.web.content"
    }
}
