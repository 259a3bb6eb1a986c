/*
 * Handles the two buttons of the pxpay not-install view. Each click first logs a select-content
 * event whose four strings come from the Context, then calls the optional CouponDetailView
 * listener. Index 1 logs the cancel item and calls onNextTime; index 0 logs the install item and
 * calls onGoDownload.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.startup.SearchStrings;
import app.analytics.EventTracker;
import app.shop.pxpay.CouponDetailView;

public final class PxpayNotInstallClickListener implements View.OnClickListener {
  public final int index;

  /**
   * Must be a Context; it resolves the analytics strings at click time.
   */
  public final Object context;

  /**
   * May be null, in which case the click is only tracked.
   */
  public final Object listener;

  @Override
  public final void onClick(View view) {
    switch (index) {
      default:
        throw null;
      case 1:
        // Tracking runs before the listener call, so the event is logged even when no listener is
        // set.
        EventTracker.trackSelectContent((((Context) context)).getString(SearchStrings.fa_pxpay_not_install_id), (((Context) context)).getString(SearchStrings.fa_pxpay_not_install_item_id_cancel), (((Context) context)).getString(SearchStrings.custom_view_pxpay_not_install_next_time), (((Context) context)).getString(SearchStrings.fa_pxpay_check_install_view_type));
        CouponDetailView.Listener nextTimeListener = ((CouponDetailView.Listener) listener);
        if (nextTimeListener != null) {
          nextTimeListener.onNextTime();
        }
        break;
      case 0:
        EventTracker.trackSelectContent((((Context) context)).getString(SearchStrings.fa_pxpay_not_install_id), (((Context) context)).getString(SearchStrings.fa_pxpay_not_install_item_id_install), (((Context) context)).getString(SearchStrings.custom_view_pxpay_not_install_go_download), (((Context) context)).getString(SearchStrings.fa_pxpay_check_install_view_type));
        CouponDetailView.Listener downloadListener = ((CouponDetailView.Listener) listener);
        if (downloadListener != null) {
          downloadListener.onGoDownload();
        }
        break;
    }
  }

  public PxpayNotInstallClickListener(int index, Object context, Object listener) {
    super();
    this.index = index;
    this.context = context;
    this.listener = listener;
  }
}
