package app.referee

import com.torlanix.data.model.sidebar.SideBarParentChooseItem

/** The sidebar's chosen row and scroll place, kept while the app runs so a new sidebar shows the same. */
object SidebarChooseState {
    var parentChooseItem = SideBarParentChooseItem()
    var childChoosePosition = -1
    var scrollPosition = 0
    var scrollOffset = 0
}
