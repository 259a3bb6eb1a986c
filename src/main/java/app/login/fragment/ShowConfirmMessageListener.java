package app.login.fragment;

import android.content.DialogInterface;

import app.rx.observers.ApiSubscriber;

/**
 * OK of the message a refused shop-account login shows (API3209): closes it, the member may try again.
 */
public class ShowConfirmMessageListener implements DialogInterface.OnClickListener {

    public ShowConfirmMessageListener(ApiSubscriber subscriber) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
