/*
 * Hosts PromoteRuleFragment with a PromotionDetail read from a nested bundle in the launching
 * intent. The detail is stored in the fragment's arguments under promotion_detial.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.data.model.promotion.PromotionDetail;

import app.core.activity.BaseFragmentActivity;
import app.main.module.cart.ui.salepage.reachqty.PromoteRuleFragment;

public class ShoppingCartReachQtyPromoteRuleActivity extends BaseFragmentActivity {

    @Override
    public Fragment createFragment() {

        Bundle b = this.getIntent().getExtras();
        if (b == null) {
            b = new Bundle();
        }

        // The detail sits one level down, inside the RealArgument bundle. The empty-bundle
        // fallback above covers only missing extras, so the caller must supply this nested bundle.
        Bundle realArgument = b.getBundle("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider.RealArgument");
        PromotionDetail promotionDetail = realArgument.getParcelable("com.torlanix.shoppingcart.reachqty.promote.detail");

        Fragment f = new PromoteRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("promotion_detial", promotionDetail);
        f.setArguments(bundle);

        return f;
    }
}
