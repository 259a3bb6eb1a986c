package app.core.activity

import android.view.View
import app.core.base.BaseActivity
import app.ui.navigation.ElevationLevel

/**
 * An activity with its own toolbar as action bar: it sets the toolbar's title, raises it to the
 * activity's elevation and runs the navigation action given for the toolbar's up button.
 */
abstract class ToolbarActivity : BaseActivity() {
    private var navigationAction: View.OnClickListener? = null

    open fun initialElevation(): ElevationLevel = ElevationLevel.LevelOne

    override fun getLevel(): ElevationLevel = initialElevation()

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    /** The toolbar's up button runs this action instead of the default one. */
    fun setNavigationAction(action: View.OnClickListener) {
        navigationAction = action
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        val action = navigationAction ?: return super.onSupportNavigateUp()
        action.onClick(window.decorView)
        return true
    }
}
