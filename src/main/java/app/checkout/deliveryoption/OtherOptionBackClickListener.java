/*
 * Click listener that forwards a tap to the delivery-options activity's onBackPressed, so the
 * control behaves like the system back action.
 */
package app.checkout.deliveryoption;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity;

public class OtherOptionBackClickListener implements View.OnClickListener {

    public final ShoppingCartDeliveryOtherOptionActivity activity;

    public OtherOptionBackClickListener(ShoppingCartDeliveryOtherOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
