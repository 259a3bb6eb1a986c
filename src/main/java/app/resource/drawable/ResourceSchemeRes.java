package app.resource.drawable;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceSchemeRes {

    public static final int scheme_shoppingcart_store_list = com.torlanix.R.string.scheme_shoppingcart_store_list;

    private ResourceSchemeRes() {
    }
}
