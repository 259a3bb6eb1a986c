/*
 * Builds a vertical pair of buttons, go-download above next-time, each wired to a
 * PxpayNotInstallClickListener that gets the context and the caller's Listener.
 */
package app.shop.pxpay;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.startup.SearchStrings;
import unnamed.PxpayNotInstallClickListener;

/**
 * Shown when the PXPay app is not installed: go download it, or pay another way next time.
 */
public class CouponDetailView extends LinearLayout {

    public interface Listener {
        void onGoDownload();

        void onNextTime();
    }

    public CouponDetailView(Context context, Listener listener) {
        super(context);
        setOrientation(VERTICAL);
        Button download = new Button(context);
        download.setText(SearchStrings.custom_view_pxpay_not_install_go_download);
        // The first argument tells the two buttons apart: 0 for download here, 1 for next time
        // below, while both share the same listener.
        download.setOnClickListener(new PxpayNotInstallClickListener(0, context, listener));
        addView(download);
        Button nextTime = new Button(context);
        nextTime.setText(SearchStrings.custom_view_pxpay_not_install_next_time);
        nextTime.setOnClickListener(new PxpayNotInstallClickListener(1, context, listener));
        addView(nextTime);
    }
}
