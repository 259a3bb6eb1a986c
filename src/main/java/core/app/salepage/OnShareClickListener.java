package core.app.salepage;

/**
 * The share action of the product page's toolbar.
 */
public interface OnShareClickListener {
    void onShareClick();
}
