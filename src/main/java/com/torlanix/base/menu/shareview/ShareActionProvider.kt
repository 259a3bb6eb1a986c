/*
 * Supplies the share toolbar button. onCreateActionView inflates the share layout, sets the share
 * glyph in the icon font with the sub theme colour, and makes the provider the click listener.
 * onClick throttles taps before calling shareListener. The class is open, so subclasses can
 * restyle the view that this method returns.
 */
package com.torlanix.base.menu.shareview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resource.drawable.ColorIds
import app.core.base.res.LayoutIds
import app.core.base.res.StringIds
import app.core.base.res.ViewIds
import app.core.common.menu.share.ShareListener
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import com.torlanix.base.menu.BaseActionProvider

open class ShareActionProvider(context: Context) : BaseActionProvider(context) {

    var shareListener: ShareListener? = null
    /**
     * A tap is accepted only when strictly more than this many milliseconds have passed since the
     * last accepted tap.
     */
    private val clickIntervalMillis = 1000L
    /**
     * Starts at zero, so the first tap always passes against the current wall-clock time.
     */
    private var lastClickTime = 0L

    override fun onCreateActionView(): View {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.action_view_share, null)
        val shareIcon = view.findViewById<TextView>(ViewIds.action_view_share_icon)
        shareIcon.setText(StringIds.icon_share)
        NavigationHelper.setIconFont(shareIcon)
        shareIcon.setTextColor(ButtonThemer.getInstance().getSubThemeColor(ThemeUtils.getSubColor(), ColorIds.default_sub_theme_color))
        view.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        // Ignore clicks that follow the previous one within the interval
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > clickIntervalMillis) {
            // Updated only for accepted taps, even when shareListener is null. For example, taps
            // at 0, 600 and 1100 ms after the first one fire only at 0 and 1100.
            lastClickTime = currentTime
            shareListener?.onShare()
        }
    }
}
