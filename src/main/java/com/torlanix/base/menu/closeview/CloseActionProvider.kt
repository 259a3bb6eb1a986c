/*
 * Supplies the toolbar close button. onCreateActionView inflates the close layout, sets the close
 * glyph in the icon font and tints it with the sub theme colour. The provider registers itself as
 * the click listener, so every tap goes to onClick, which forwards it to closeListener.
 */
package com.torlanix.base.menu.closeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resource.drawable.ColorIds
import app.core.base.res.LayoutIds
import app.core.base.res.StringIds
import app.core.base.res.ViewIds
import app.core.common.menu.close.CloseListener
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import com.torlanix.base.menu.BaseActionProvider

class CloseActionProvider(context: Context) : BaseActionProvider(context) {
    /**
     * Assigned by the host; while it is null, taps do nothing.
     */
    var closeListener: CloseListener? = null

    override fun onCreateActionView(): View {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.action_view_close, null)
        val closeIcon = view.findViewById<TextView>(ViewIds.action_view_close_icon)
        closeIcon.setText(StringIds.icon_common_close)
        NavigationHelper.setIconFont(closeIcon)
        closeIcon.setTextColor(ButtonThemer.getInstance().getSubThemeColor(ThemeUtils.getSubColor(), ColorIds.default_sub_theme_color))
        // The listener is set on the whole inflated view rather than only the icon, so the entire
        // action area responds to taps.
        view.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        closeListener?.onClose()
    }
}
