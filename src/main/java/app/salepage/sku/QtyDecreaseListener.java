/*
 * Click handler that lowers the selector's quantity by one but never below 1, so a click at 1 does
 * nothing.
 */
package app.salepage.sku;

import android.view.View;

public class QtyDecreaseListener implements View.OnClickListener {

    public final SkuSelectorView skuView;

    public QtyDecreaseListener(SkuSelectorView skuView) {
        this.skuView = skuView;
    }

    @Override
    public void onClick(View v) {
        if (skuView.qtyLayout.getQty() > 1)
            skuView.qtyLayout.setQty(skuView.qtyLayout.getQty() - 1);
    }
}
