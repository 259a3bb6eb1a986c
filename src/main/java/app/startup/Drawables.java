package app.startup;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class Drawables {

    public static final int logo_nav = com.torlanix.R.drawable.logo_nav;

    private Drawables() {
    }
}
