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

    /** The colour as the shop's theme shows it: used as given. */
    @ColorInt
    public int adjustColor(@ColorInt int color) {
        return color;
    }

    /** A button's background in the theme's main colour. */
    public android.graphics.drawable.Drawable getButtonBackground(Context context) {
        return ButtonThemer.getInstance().getDefaultBackground(context);
    }

    /** The text colour that reads on the theme's button colour. */
    @ColorInt
    public int getButtonTextColor() {
        return app.core.common.ui.navigation.CmsColor.getInstance().getButtonTextColor();
    }

    /** Theme background and white text. */
    public void applyButtonStyle(android.widget.TextView button) {
        ButtonThemer.getInstance().setPrimaryButtonStyle(button);
    }
}
