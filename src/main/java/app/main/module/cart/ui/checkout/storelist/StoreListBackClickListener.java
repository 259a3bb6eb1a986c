package app.main.module.cart.ui.checkout.storelist;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.ShoppingCartStoreListActivity;

/**
 * Treats a tap on this view as the store list activity's back action.
 */
public class StoreListBackClickListener implements View.OnClickListener {

    public final ShoppingCartStoreListActivity activity;

    public StoreListBackClickListener(ShoppingCartStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
