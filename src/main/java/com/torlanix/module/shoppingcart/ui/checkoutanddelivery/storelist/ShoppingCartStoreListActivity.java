/*
 * Hosts a StoreListFragment with no arguments. After the base setup, onCreate installs a
 * StoreListBackClickListener as the back handler and reports the screen to PromotionDetailTracker
 * with the flag set to true.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.PromotionDetailTracker;
import app.core.activity.BaseFragmentActivity;
import app.main.module.cart.ui.checkout.storelist.StoreListBackClickListener;
import app.main.module.cart.ui.checkout.storelist.StoreListFragment;

public class ShoppingCartStoreListActivity extends BaseFragmentActivity {

    @Override
    public Fragment createFragment() {
        // Each call builds a new fragment and passes it no state.
        return new StoreListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreListBackClickListener backClickListener = new StoreListBackClickListener(this);
        this.setOnBackListener(backClickListener);
        PromotionDetailTracker.INSTANCE.track(this, true);
    }
}
