package core.app.salepage.first.item;

import app.salepage.SalePageMarker;

/** The "pull up for details" hint at the end of the first screen; hidden while the second shows. */
public class PullUpHintItem implements SalePageMarker {
    public boolean isVisible = true;
}
