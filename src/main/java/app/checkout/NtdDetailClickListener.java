/*
 * Shows an OK dialog when its view is clicked. The message is a string resource filled in with the
 * current currency name from CurrencyUtils.
 */
package app.checkout;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.SummaryLayout;

import app.download.CurrencyUtils;
import app.ui.navigation.NavigationHelper;
import app.core.module.shoppingcart.ResourceStringRes;

public class NtdDetailClickListener implements View.OnClickListener {

    public final SummaryLayout summaryLayout;

    public NtdDetailClickListener(SummaryLayout summaryLayout) {
        this.summaryLayout = summaryLayout;
    }

    @Override
    public void onClick(View v) {

        // The message is resolved through the clicked view's context, so it uses that context's
        // resources.
        String msg = v.getContext().getString(ResourceStringRes.shopping_cart_pay_use_ntd_detail,
                CurrencyUtils.getCurrencyName());

        NavigationHelper.showOkDialog(v.getContext(), msg, null);
    }
}
