package app.coupon.detail;

import app.coupon.dialog.ExchangeDialog;
import app.ui.route.Navigator;

/**
 * Listen to the exchange dialog, open the user's coupons or reload the detail
 */

public class CouponCancelListener implements ExchangeDialog.ExchangeCallback {
    public final CouponDetailView view;

    public CouponCancelListener(CouponDetailView view) {
        this.view = view;
    }

    @Override
    public void goToMyList() {
        Navigator.openMyCoupons(view.getContext());
    }

    /**
     * Reloads this detail in place instead of opening another screen.
     */
    @Override
    public void goToList() {
        view.presenter.loadDetail();
    }
}
