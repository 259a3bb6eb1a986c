/*
 * Hosts the coupon list screen. createFragment picks the tabbed fragment when coupons are enabled
 * in AppSettings, and the plain list fragment otherwise. The options menu adds a history entry
 * whose icon is tinted with the theme's sub color. Choosing that entry opens history for logged-in
 * users and otherwise shows a login prompt dialog.
 */
package com.torlanix.module.coupon.ui.list

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.startup.SearchStrings
import app.core.activity.BaseFragmentActivity
import app.config.AppSettings
import app.core.base.utils.color.CmsColor
import app.ui.navigation.ThemeUtils
import app.ui.navigation.NavigationHelper
import app.coupon.filter.CouponContract
import app.core.modules.coupon.CouponDrawables
import app.core.modules.coupon.CouponIds
import app.core.modules.coupon.CouponMenus
import app.coupon.filter.CouponStrings
import app.coupon.dialog.HistoryClickListener
import coupon.list.CouponListFragment
import coupon.list.CouponTabFragment
import app.core.widget.TextViewUtils
import helper.LoginHelper

public class CouponListActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        // Missing extras fall back to an empty bundle, so destination is then null instead of
        // failing.
        val bundle = intent.extras ?: Bundle()
        val destination = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.CouponListArgumentProvider.Destination")

        // Only the tabbed fragment receives the destination, under the key "des"; the plain list
        // fragment gets no arguments.
        return if (AppSettings.instance.isCouponsEnabled) {
            CouponTabFragment().also {
                it.arguments = Bundle().apply {
                    putString("des", destination)
                }
            }
        } else {
            CouponListFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(CouponMenus.coupon_menu, menu)

        val item = menu.findItem(CouponIds.coupon_action_history)

        // Tint the icon on an image view, then use its drawable as the menu icon
        val imageOverflow = AppCompatImageView(this).apply {
            setImageResource(CouponDrawables.ic_icon_history_big)
            // Both tint arguments receive the same sub theme color from CmsColor.
            TextViewUtils.setTint(this, CmsColor.getInstance().getThemeColor(ThemeUtils.getContext(), CouponContract.default_sub_theme_color), CmsColor.getInstance().getThemeColor(ThemeUtils.getContext(), CouponContract.default_sub_theme_color))
        }
        item.icon = imageOverflow.drawable

        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            CouponIds.coupon_action_history -> {
                if (LoginHelper.isLoggedIn()) {
                    NavigationHelper.getInstance().navigateToHistory(this)
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(CouponStrings.coupon_history_login_dialog)
                    builder.setPositiveButton(SearchStrings.ok, HistoryClickListener(this))
                    // Back and outside taps cannot dismiss the dialog, so it closes through its OK
                    // button, which is handled by HistoryClickListener.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
        // The superclass result is returned even after the history item has been handled here.
        return super.onOptionsItemSelected(item)
    }
}
