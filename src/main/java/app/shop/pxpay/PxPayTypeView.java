/*
 * Builds a vertical pair of buttons, credit card above member card, each given a
 * PxpayTypeClickListener holding this view and the context; openUrl starts a viewer for a URL.
 */
package app.shop.pxpay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import app.startup.SearchStrings;
import unnamed.PxpayTypeClickListener;

/**
 * The PXPay pay-type choice: credit card (the shop's cart URL) or member card (the checkout URL).
 * A choice opens its URL and then tells the listener.
 */
public class PxPayTypeView extends LinearLayout {

    public interface Listener {
        void onCreditCardSelected();

        void onMemberCardSelected();
    }

    /**
     * The constructor leaves this unset, so the caller assigns it; the click listeners hold this
     * view and can reach it when a button is clicked.
     */
    public Listener listener;

    public PxPayTypeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        Button creditCard = new Button(context);
        creditCard.setText(SearchStrings.costum_view_pxpay_pay_type_creditcard);
        // Credit card is index 1 and member card index 0.
        creditCard.setOnClickListener(new PxpayTypeClickListener(1, this, context));
        addView(creditCard);
        Button memberCard = new Button(context);
        memberCard.setText(SearchStrings.costum_view_pxpay_pay_type_membercard);
        memberCard.setOnClickListener(new PxpayTypeClickListener(0, this, context));
        addView(memberCard);
    }

    public static void openUrl(PxPayTypeView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // NEW_TASK lets the start work from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
