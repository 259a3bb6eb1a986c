package com.torlanix.base.menu.shareview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.resource.drawable.ColorIds
import app.resource.drawable.DrawableIds
import app.core.base.res.ViewIds
import app.ui.navigation.ButtonThemer
import app.ui.navigation.ThemeUtils
import helper.LoginHelper

class ProductPageShareActionProvider(context: Context) : ShareActionProvider(context) {
    /** The toolbar's opacity (0..1); the button's colour blends from the darkened to the main theme colour by it. */
    @JvmField
    var alpha = 0f

    override fun onCreateActionView(): View {
        // Reuses the parent's view, so its icon text and throttled click handling stay.
        val actionView = super.onCreateActionView()
        val bg = actionView.findViewById(ViewIds.action_view_share_icon) as TextView
        bg.setBackgroundResource(DrawableIds.bg_product_plus_plus_btn_circle)
        val normalColor = ButtonThemer.getInstance().getMainThemeColorDarken(context.resources.getColor(ColorIds.bg_item_navi), ColorIds.default_main_theme_color_darken)
        val pressedColor = ButtonThemer.getInstance().getMainThemeColor(ThemeUtils.getMainColor(), ColorIds.default_main_theme_color)
        // mutate() keeps the colour change off other users of the same background; the cast fails
        // if it is not a GradientDrawable.
        val drawable = bg.background.mutate() as GradientDrawable
        // alpha sets the mix between the two theme colours.
        drawable.setColor(LoginHelper.blendColors(alpha, normalColor, pressedColor))
        return actionView
    }
}
