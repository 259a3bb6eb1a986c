package app.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.navigation.ElevationLevel

/**
 * A fragment showing a list that pulls to refresh (onRefresh) and loads more at its end
 * (onLoadMore). The subclass assigns swipeRefreshLayout, then calls initRefreshOffset.
 */
abstract class BaseListFragment : BaseFragment2(), SwipeRefreshLayout.OnRefreshListener {

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    val actionBarActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    val actionBarHelper = ActionBarHelper()

    /** How far the host's action bar stands out above this list. */
    open fun getElevationLevel(): ElevationLevel = ElevationLevel.LevelOne

    /** Hooks pull-to-refresh up; a subclass moves the spinner first, then calls this. */
    open fun initRefreshOffset() {
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    abstract fun onLoadMore()

    override fun onResume() {
        super.onResume()
        actionBarActivity?.findViewById<View>(androidx.appcompat.R.id.action_bar)?.let {
            ElevationLevel.elevate(it, getElevationLevel())
        }
    }

    class ActionBarHelper {
        fun setTitle(title: CharSequence, activity: AppCompatActivity?) {
            val actionBar = activity?.supportActionBar
            if (actionBar != null) actionBar.title = title else activity?.title = title
        }
    }
}
