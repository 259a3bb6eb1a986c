package app.core.common.ui.navigation;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import app.ui.navigation.ButtonThemer;

/**
 * The colours a shop theme (CMS) sets, by ThemeColorType name: the shop's theme colour when a
 * theme is on, else the app's own colour.
 */
public final class CmsColor {
    private static final CmsColor INSTANCE = new CmsColor();

    public static CmsColor getInstance() {
        return INSTANCE;
    }

    @ColorInt
    public int getCmsColor(String type, @ColorInt int defaultColor, @ColorRes int defaultColorRes) {
        return ButtonThemer.getInstance().getThemeColor(defaultColor, defaultColorRes);
    }

    /** The theme's button colour (the shop's CMS colour, else the app's default). */
    @ColorInt
    public int getButtonBackgroundColor() {
        return ButtonThemer.getInstance().getThemeColor(0, app.resource.drawable.ColorIds.ui_default);
    }

    /** The text colour that reads on the theme's button colour. */
    @ColorInt
    public int getButtonTextColor() {
        return ButtonThemer.getInstance().getButtonTextColor(getButtonBackgroundColor());
    }
}
