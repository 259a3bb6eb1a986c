package app.startup;

/** raw resource ids the code reads through this class; each is the aapt-generated R id. */
public final class AppResourceIds {

    public static final int theme_json = com.torlanix.R.raw.theme_json;
    public static final int theme_json_old = com.torlanix.R.raw.theme_json_old;

    private AppResourceIds() {
    }
}
