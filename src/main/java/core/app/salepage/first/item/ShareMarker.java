package core.app.salepage.first.item;

import app.salepage.SalePageMarker;

/** The share-to-buy row of the first screen: asks for a share until the page has been shared. */
public class ShareMarker implements SalePageMarker {
    public boolean isShared;
}
