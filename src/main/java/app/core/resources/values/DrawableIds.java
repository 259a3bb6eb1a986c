package app.core.resources.values;

/** drawable resource ids the code reads through this class (the favourite heart's are its glyph strings, set as text); each is the aapt-generated R id. */
public final class DrawableIds {

    public static final int icon_checkbox_selected = com.torlanix.R.drawable.icon_checkbox_selected;
    public static final int icon_checkbox_unselected = com.torlanix.R.drawable.icon_checkbox_unselected;
    public static final int icon_common_fav = com.torlanix.R.string.icon_common_fav;
    public static final int icon_common_fav_active = com.torlanix.R.string.icon_common_fav_active;

    private DrawableIds() {
    }
}
