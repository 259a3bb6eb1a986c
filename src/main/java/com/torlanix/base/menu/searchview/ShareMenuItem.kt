/*
 * Adapts a MenuItem to MenuItemWrapper by exposing its share icon view and its action provider.
 * Both are looked up again on every access and are not cached.
 */
package com.torlanix.base.menu.searchview

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import app.core.common.menu.MenuItemWrapper
import helper.LoginHelper

/**
 * Menu item in menu
 */
open class ShareMenuItem(override val menuItem: MenuItem) : MenuItemWrapper {
    /**
     * Null when the item has no action view or that view lacks the SHARE_ICON_RES_ID child.
     */
    override val icon: View?
        get() = menuItem.actionView?.findViewById<TextView>(SHARE_ICON_RES_ID)
    override val actionProvider: ActionProvider?
        get() = LoginHelper.getActionProvider(menuItem)
}
