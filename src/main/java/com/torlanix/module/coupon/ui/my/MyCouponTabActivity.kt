/*
 * Hosts MyCouponTabsFragment and forwards the requested destination tab to it. The options menu
 * and history handling match the coupon list screen: a tinted history icon, history navigation for
 * logged-in users, and a non-cancelable login prompt otherwise.
 */
package com.torlanix.module.coupon.ui.my

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.startup.SearchStrings
import app.core.activity.BaseFragmentActivity
import app.core.base.utils.color.CmsColor
import app.ui.navigation.ThemeUtils
import app.ui.navigation.NavigationHelper
import app.coupon.filter.CouponContract
import app.core.modules.coupon.CouponDrawables
import app.core.modules.coupon.CouponIds
import app.core.modules.coupon.CouponMenus
import app.coupon.filter.CouponStrings
import app.coupon.dialog.HistoryClickListener
import coupon.tabs.MyCouponTabsFragment
import app.core.widget.TextViewUtils
import helper.LoginHelper

public class MyCouponTabActivity : BaseFragmentActivity() {

	override fun createFragment(): Fragment {
		val bundle: Bundle = intent.extras ?: Bundle()
		// 目的頁，預設為 coupon
		val destination = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.CouponListArgumentProvider.Destination", "coupon")

		// The destination is stored under "des". getString's default applies when the key is
		// absent or holds null, so the fragment gets a non-null value here.
		return MyCouponTabsFragment().also {
			it.arguments = Bundle().also { args ->
				args.putString("des", destination)
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(CouponMenus.coupon_menu, menu)

		val item = menu.findItem(CouponIds.coupon_action_history)

		// Tint the icon on an image view, then use its drawable as the menu icon
		val imageOverflow = AppCompatImageView(this).apply {
			setImageResource(CouponDrawables.ic_icon_history_big)
			TextViewUtils.setTint(this, CmsColor.getInstance().getThemeColor(ThemeUtils.getContext(), CouponContract.default_sub_theme_color), CmsColor.getInstance().getThemeColor(ThemeUtils.getContext(), CouponContract.default_sub_theme_color))
		}
		// The menu item keeps the tinted drawable taken from the throwaway image view; the view
		// itself is never attached to a layout.
		item.icon = imageOverflow.drawable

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
					// Back and outside taps are ignored, so the dialog closes through OK, which
					// HistoryClickListener handles.
					builder.setCancelable(false)
					val dialog = builder.create()
					dialog.show()
				}
			}
		}
		return super.onOptionsItemSelected(item)
	}
}
