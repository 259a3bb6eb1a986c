/*
 * Hosts one category's product list. start puts the category id into the intent, and onCreate
 * hands it to SalePageListFragment.newInstance, using 0 when the extra is missing.
 */
package app.salepage.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.R

/** Shows one shop category's product list (SalePageListFragment). */
class SalePageListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_page_activity)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, SalePageListFragment.newInstance(
                    intent.getIntExtra(SalePageListFragment.EXTRA_CATEGORY_ID, 0)))
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Int) {
            context.startActivity(Intent(context, SalePageListActivity::class.java)
                .putExtra(SalePageListFragment.EXTRA_CATEGORY_ID, categoryId))
        }
    }
}
