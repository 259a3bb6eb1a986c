/*
 * Serves as the exchange dialog's navigator after a successful exchange. Each action opens another
 * screen from the detail view's context: the user's coupon tab at its gift section, the exchanged
 * coupon's detail, or the shopping cart. getMessage gives the dialog the message from the exchange
 * result.
 */
package app.coupon.detail;

import android.content.Context;

import app.coupon.dialog.ExchangeDialog;
import app.coupon.exchange.ECouponModel;
import app.ui.route.Navigator;

/**
 * Listen when user gets Coupon, click to coupon list, detail or shopping cart
 */
public class CouponActionListener implements ExchangeDialog.ExchangeNavigator {
    public final CouponDetailView view;
    public final String message;
    public final ECouponModel coupon;

    public CouponActionListener(CouponDetailView view,
                                String message,
                                ECouponModel coupon) {
        this.view = view;
        this.message = message;
        this.coupon = coupon;
    }

    @Override
    public void goToMyList() {
        Navigator.openMyCouponTab(view.getContext(), "gift");
    }

    @Override
    public void goToDetail() {
        Context context = view.getContext();
        // quantity and slaveId were just set from the exchange result in onExchanged, so this
        // opens the new coupon. The gift source tag makes the fragment use the gift page title.
        Navigator.openCouponDetail(context, coupon.quantity, coupon.slaveId,
                "arg_from_my_gift_coupon");
    }

    @Override
    public void goToShoppingCart() {
        Navigator.openShoppingCart(view.getContext());
    }

    @Override
    public String getMessage(){
        return this.message;
    }
}
