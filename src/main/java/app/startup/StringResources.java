package app.startup;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StringResources {

    public static final int notice = com.torlanix.R.string.notice;
    public static final int offline_network_disable_msg = com.torlanix.R.string.offline_network_disable_msg;
    public static final int ok = com.torlanix.R.string.ok;

    private StringResources() {
    }
}
