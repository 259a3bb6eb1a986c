package app.core.base.utils.color;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import app.ui.navigation.ButtonThemer;

/**
 * The theme colours of the coupon screens: the shop theme's colour when one is set, else the
 * app's own colour resource.
 */
public final class CmsColor {
    private static final CmsColor INSTANCE = new CmsColor();

    public static CmsColor getInstance() {
        return INSTANCE;
    }

    @ColorInt
    public int getThemeColor(Context context, @ColorRes int defaultColorRes) {
        return ButtonThemer.getInstance().getThemeColor(0, defaultColorRes);
    }
}
