package app.core.list;

/**
 * One row of the cart list: its view type picks the row's holder in CartAdapter, its span size is
 * the gap (px) the list leaves above it.
 */
public interface ShoppingCartItem {
    int getItemType();

    int getSpanSize();

    default int getViewType() {
        return getItemType();
    }
}
