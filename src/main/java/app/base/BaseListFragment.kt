package app.base

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.navigation.ElevationLevel

/**
 * A fragment showing a list that pulls to refresh (onRefresh) and loads more at its end
 * (onLoadMore). The subclass assigns swipeRefreshLayout, then calls initRefreshOffset.
 */
abstract class BaseListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /** How far the host's action bar stands out above this list. */
    open fun getElevationLevel(): ElevationLevel = ElevationLevel.LevelOne

    /** Hooks pull-to-refresh up; a subclass moves the spinner first, then calls this. */
    open fun initRefreshOffset() {
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    abstract fun onLoadMore()

    override fun onResume() {
        super.onResume()
        activity?.findViewById<View>(androidx.appcompat.R.id.action_bar)?.let {
            ElevationLevel.elevate(it, getElevationLevel())
        }
    }

    /** Moves the refresh spinner (a subclass sets its offset first) and hooks pull-to-refresh up. */
    open fun updateRefreshOffset() = initRefreshOffset()
}
