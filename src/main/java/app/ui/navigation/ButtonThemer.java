package app.ui.navigation;

/**
 * The shop theme's colours for buttons and texts; a colour the theme does not set falls back to
 * the default the caller gives.
 */
public class ButtonThemer {
    private static final ButtonThemer INSTANCE = new ButtonThemer();

    /** Theme colours (ARGB); null where the shop's theme sets none. */
    public Integer buttonTextColor;
    public Integer textColor;

    public static ButtonThemer create() {
        return INSTANCE;
    }

    public static ButtonThemer getInstance() {
        return INSTANCE;
    }

    public int getButtonTextColor(int defaultColor) {
        return buttonTextColor != null ? buttonTextColor : defaultColor;
    }

    public int getTextColor(int defaultColor) {
        return textColor != null ? textColor : defaultColor;
    }
}
