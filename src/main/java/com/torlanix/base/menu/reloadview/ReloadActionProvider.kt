/*
 * Supplies the toolbar reload button in the same way as the close button, only with its own layout
 * and glyph. The inflated view is styled with the icon font and the sub theme colour. Its clicks
 * reach onClick, which passes them to reloadListener.
 */
package com.torlanix.base.menu.reloadview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resource.drawable.ColorIds
import app.core.base.res.LayoutIds
import app.core.base.res.StringIds
import app.core.base.res.ViewIds
import app.core.common.menu.reload.ReloadListener
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import com.torlanix.base.menu.BaseActionProvider

class ReloadActionProvider(context: Context) :
    BaseActionProvider(context) {
    /**
     * Set by the owner; when it is null, taps are silently dropped.
     */
    var reloadListener: ReloadListener? = null

    override fun onCreateActionView(): View {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.action_view_reload, null)
        val reloadIcon = view.findViewById<TextView>(ViewIds.action_view_reload_icon)
        reloadIcon.setText(StringIds.icon_reload)
        NavigationHelper.setIconFont(reloadIcon)
        reloadIcon.setTextColor(ButtonThemer.getInstance().getSubThemeColor(ThemeUtils.getSubColor(), ColorIds.default_sub_theme_color))
        // The listener covers the whole inflated view, not just the glyph, so the full action area
        // triggers a reload.
        view.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        reloadListener?.onReload()
    }
}
