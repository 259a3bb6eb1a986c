package app;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class AppStrings {

    public static final int ok = com.torlanix.R.string.ok;

    private AppStrings() {
    }
}
