package app.main.modules.login;

/** The login module's color ids, imported by the login classes as if an R inner class; each is the R id. */
public final class color {

    public static final int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
    public static final int cms_color_white = com.torlanix.R.color.cms_color_white;

    private color() {
    }
}
