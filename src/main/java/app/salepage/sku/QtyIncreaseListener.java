/*
 * Click handler that raises the selector's quantity by one while it is below the maximum, and
 * otherwise shows an alert naming the limit.
 */
package app.salepage.sku;

import android.view.View;

import app.shop.R;
import app.widget.ScreenUtils;

public class QtyIncreaseListener implements View.OnClickListener {

    public final SkuSelectorView skuView;

    public QtyIncreaseListener(SkuSelectorView skuView) {
        this.skuView = skuView;
    }

    @Override
    public void onClick(View v) {
        // The maximum is read once so the check and the message agree. For example, max 5 with qty
        // 5 alerts with 5.
        int maxQty = skuView.qtyLayout.getMaxQty();
        if (skuView.qtyLayout.getQty() < maxQty) {
            skuView.qtyLayout.setQty(skuView.qtyLayout.getQty() + 1);
        } else {
            ScreenUtils.showAlert(
                    skuView.getContext(),
                    skuView.getContext().getString(R.string.add_cart_supply_equals_max_quantity, maxQty));
        }
    }
}
