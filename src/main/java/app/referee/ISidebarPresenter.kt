/*
 * The calls the sidebar screen makes on its presenter: loading the list, expanding and collapsing
 * rows by position, referee checks, saving the selection and scroll place, and lifecycle hooks.
 */
package app.referee

import app.sidebar.item.ISidebarItem
import com.torlanix.data.model.sidebar.SideBarParentChooseItem

/** What the sidebar screen asks of its presenter. */
interface ISidebarPresenter {
    fun initSidebarList()
    fun fetchSidebarData()
    fun fetchRefereeSetting()
    fun expand(currentPosition: Int, nextList: List<ISidebarItem>, viewType: Int)
    fun collapse(currentPosition: Int, childCount: Int, viewType: Int)
    /**
     * Suspends, so callers need a coroutine.
     */
    suspend fun createShortLink()
    fun saveChooseState(parentChooseItem: SideBarParentChooseItem, childChoosePosition: Int, scrollPosition: Int, scrollOffset: Int)
    fun checkRefereeIfLogin()
    fun pause()
    fun start()
    fun stop()
}
