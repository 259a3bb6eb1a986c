/*
 * Reports the result of the refund request that cancelExchange starts in the presenter. On success
 * it shows a confirmation message, finishes the host activity if one is set, and hides loading. On
 * failure it shows the error text in an OK dialog, puts the coupon held by the cancel callback
 * back on the view, redraws the content, and then hides loading.
 */
package app.coupon.detail;

import android.app.Activity;

import app.coupon.contract.CouponExchangeContract;
import app.coupon.filter.CouponStrings;
import app.ui.navigation.NavigationHelper;
import app.widget.ScreenUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Observer of Cancelling Coupon
 */

public class CancelCouponObserver extends DisposableCompletableObserver {
    public final CouponExchangeContract.CancelListener callback;
    private final CouponDetailPresenter presenter;

    public CancelCouponObserver(CouponDetailPresenter presenter,
                                CouponExchangeContract.CancelListener callback) {
        super();
        this.callback = callback;
        this.presenter = presenter;
    }
    @Override
    public void onError(@NonNull Throwable e) {
        // The cast holds because cancelExchange passes a CancelCallback; any other CancelListener
        // type here would throw ClassCastException.
        CouponDetailPresenter.CancelCallback cancelCallback = (CouponDetailPresenter.CancelCallback) callback;
        CouponDetailViewContract catView = presenter.view;
        String msg = e.getMessage();
        NavigationHelper.showOkDialog(((CouponDetailView) catView).getContext(), msg, CouponDetailView::onCancelErrorConfirmed);

        CouponDetailView catView2 = (CouponDetailView) presenter.view;
        // This is the same sequence loadDetail's onSuccess uses to show a coupon: set it, clear
        // the content layout, switch to the content state.
        catView2.coupon = cancelCallback.coupon;
        catView2.contentLayout.removeAllViews();
        catView2.stateSwitcher.switchTo(catView2.contentState);

        ((CouponDetailView) presenter.view).hideLoading();
    }

    @Override
    public void onComplete() {
        CouponDetailView catView = (CouponDetailView) presenter.view;
        ScreenUtils.showMessage(catView.getContext(), catView.getContext().getString(CouponStrings.cancel_successed));
        // activity stays null until setActivity is called; the fragment calls it right after
        // building the view.
        Activity activity = catView.activity;
        if (activity != null) {
            activity.finish();
        }
        ((CouponDetailView) presenter.view).hideLoading();
    }
}
