package app.core.common.menu

import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

/** A menu item with its icon view and its action provider. */
interface MenuItemWrapper {
    val menuItem: MenuItem
    val icon: View?
    val actionProvider: ActionProvider?
}
