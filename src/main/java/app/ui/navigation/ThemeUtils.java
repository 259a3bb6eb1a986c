package app.ui.navigation;

import android.content.Context;
import android.graphics.Color;

import java.util.regex.Pattern;

import app.startup.AppContextHolder;

/**
 * The app's theme colours (main and sub, from the colour resources) and the colour-code checks.
 */
public final class ThemeUtils {
    private static final Pattern COLOR_CODE = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    private ThemeUtils() {
    }

    /** The theme colours are the app's colour resources; nothing to load before use. */
    public static void initTheme() {
    }

    public static Context getContext() {
        return AppContextHolder.context;
    }

    public static int getThemeColor() {
        return getContext().getResources().getColor(com.torlanix.R.color.default_main_theme_color, null);
    }

    public static int getPrimaryColor() {
        return getThemeColor();
    }

    public static int getMainColor() {
        return getThemeColor();
    }

    public static int getThemeId() {
        return getThemeColor();
    }

    public static int getDefaultAccentColor() {
        return getThemeColor();
    }

    public static int getSubThemeColor() {
        return getContext().getResources().getColor(com.torlanix.R.color.default_sub_theme_color, null);
    }

    public static int getSubColor() {
        return getSubThemeColor();
    }

    public static int getBackgroundColor() {
        return Color.WHITE;
    }

    /** True for a #RRGGBB or #AARRGGBB code. */
    public static boolean isValidColor(String code) {
        return code != null && COLOR_CODE.matcher(code).matches();
    }

    public static boolean isColorValid(String code) {
        return isValidColor(code);
    }

    public static boolean isValidColorCode(String code) {
        return isValidColor(code);
    }

    /** The current theme, as its main colour. */
    public static int currentTheme() {
        return getThemeColor();
    }

    /** Makes the theme ready before a page builds its branded views (as initTheme). */
    public static void isToBeConfirmedF() {
        initTheme();
    }
}
