/*
 * Handles the pay-type choice in PxPayTypeView. Each click logs a select-content event, opens a
 * URL from AppSettings in the view, then tells the view's listener which card was chosen. Index 1
 * is the credit-card option and opens cartUrl; index 0 is the member-card option and opens
 * checkoutUrl. Any other index throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.startup.SearchStrings;
import app.analytics.EventTracker;
import app.config.AppSettings;
import app.shop.pxpay.PxPayTypeView;

public final class PxpayTypeClickListener implements View.OnClickListener {
  public final int index;

  /**
   * Must be a PxPayTypeView; both the URL target and the listener come from it, and the listener
   * is read at click time.
   */
  public final Object typeView;

  /**
   * Must be a Context, used only for the four tracking strings.
   */
  public final Object context;

  @Override
  public final void onClick(View view) {
    switch (index) {
      default:
        throw null;
      case 1:
        EventTracker.trackSelectContent((((Context) context)).getString(SearchStrings.fa_pxpay_type_select_id), (((Context) context)).getString(SearchStrings.fa_pxpay_type_select_item_id_go_creditcard), (((Context) context)).getString(SearchStrings.costum_view_pxpay_pay_type_creditcard), (((Context) context)).getString(SearchStrings.fa_pxpay_check_install_view_type));
        PxPayTypeView creditCardView = ((PxPayTypeView) typeView);
        // AppSettings must be initialised before a click; otherwise this throws a
        // NullPointerException before any URL is opened, though the event has already been logged.
        if (AppSettings.instance == null) {
          throw null;
        }
        String creditCardUrl = (String) AppSettings.cartUrl.getValue();
        // The URL opens before the listener is told, so the callback runs only after openUrl
        // returns.
        PxPayTypeView.openUrl(creditCardView, creditCardUrl);
        PxPayTypeView.Listener creditCardListener = ((PxPayTypeView) typeView).listener;
        if (creditCardListener != null) {
          creditCardListener.onCreditCardSelected();
        }
        break;
      case 0:
        EventTracker.trackSelectContent((((Context) context)).getString(SearchStrings.fa_pxpay_type_select_id), (((Context) context)).getString(SearchStrings.fa_pxpay_type_select_item_id_go_membercard), (((Context) context)).getString(SearchStrings.costum_view_pxpay_pay_type_membercard), (((Context) context)).getString(SearchStrings.fa_pxpay_check_install_view_type));
        PxPayTypeView memberCardView = ((PxPayTypeView) typeView);
        if (AppSettings.instance == null) {
          throw null;
        }
        String memberCardUrl = (String) AppSettings.checkoutUrl.getValue();
        PxPayTypeView.openUrl(memberCardView, memberCardUrl);
        PxPayTypeView.Listener memberCardListener = ((PxPayTypeView) typeView).listener;
        if (memberCardListener != null) {
          memberCardListener.onMemberCardSelected();
        }
        break;
    }
  }

  public PxpayTypeClickListener(int index, Object typeView, Object context) {
    super();
    this.index = index;
    this.typeView = typeView;
    this.context = context;
  }
}
