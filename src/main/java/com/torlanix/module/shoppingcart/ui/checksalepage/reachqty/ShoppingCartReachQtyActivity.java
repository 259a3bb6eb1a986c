/*
 * Hosts ReachQtyFragment and copies the promotion id from the launching intent into the fragment's
 * arguments under promotion_id.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.activity.BaseFragmentActivity;
import app.main.module.cart.ui.salepage.reachqty.ReachQtyFragment;

@Deprecated
public class ShoppingCartReachQtyActivity extends BaseFragmentActivity {

    @Override
    public Fragment createFragment() {

        Bundle b = this.getIntent().getExtras();
        if (b == null) {
            b = new Bundle();
        }

        // With no extras, or without this key, the id defaults to 0, and that value is passed on
        // unchanged.
        int promotionId = b.getInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider.promotionId", 0);

        Fragment mainFragment = new ReachQtyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("promotion_id", promotionId);
        mainFragment.setArguments(bundle);

        return mainFragment;
    }

}
