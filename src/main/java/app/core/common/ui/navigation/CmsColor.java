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
}
