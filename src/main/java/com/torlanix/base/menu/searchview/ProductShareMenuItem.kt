/*
 * Share menu item variant that overrides actionProvider, resolving it through
 * LoginHelper.getActionProvider on the same wrapped menu item, just as its parent does.
 */
package com.torlanix.base.menu.searchview

import android.view.MenuItem
import androidx.core.view.ActionProvider
import helper.LoginHelper

internal class ProductShareMenuItem(override val menuItem: MenuItem) : ShareMenuItem(menuItem) {
    override val actionProvider: ActionProvider?
        get() = LoginHelper.getActionProvider(menuItem)
}
