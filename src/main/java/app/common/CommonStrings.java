package app.common;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CommonStrings {

    public static final int cancel = com.torlanix.R.string.cancel;
    public static final int ga_ecoupon_detail = com.torlanix.R.string.ga_ecoupon_detail;
    public static final int ok = com.torlanix.R.string.ok;

    private CommonStrings() {
    }
}
