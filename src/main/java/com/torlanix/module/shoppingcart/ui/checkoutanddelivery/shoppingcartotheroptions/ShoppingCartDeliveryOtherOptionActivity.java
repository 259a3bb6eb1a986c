/*
 * Hosts OtherOptionFragment and hands it the position taken from the launching intent.
 * createFragment copies that position extra into the fragment's own arguments under
 * selected_position. onCreate installs an OtherOptionBackClickListener as the back handler and
 * reports the screen to PromotionDetailTracker.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.PromotionDetailTracker;
import app.core.activity.BaseFragmentActivity;
import app.checkout.deliveryoption.OtherOptionBackClickListener;
import app.main.module.cart.ui.checkout.delivery.OtherOptionFragment;

public class ShoppingCartDeliveryOtherOptionActivity extends BaseFragmentActivity {
    @Override
    public Fragment createFragment() {
        Bundle b = this.getIntent().getExtras();
        // Missing extras become an empty bundle, so getInt then gives a position of 0.
        if (b == null) {
            b = new Bundle();
        }

        int position = b.getInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position");
        OtherOptionFragment otherOptionFragment = new OtherOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selected_position", position);
        otherOptionFragment.setArguments(bundle);

        return otherOptionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherOptionBackClickListener backClickListener = new OtherOptionBackClickListener(this);
        this.setOnBackListener(backClickListener);
        PromotionDetailTracker.INSTANCE.track(this, true);
    }
}
