/*
 * Dialog click listener whose onClick takes no action; OwnShopLoginFragment gives it to the OK
 * button of its wrong-password alert.
 */
package app.login.fragment;

import android.content.DialogInterface;

import app.rx.observers.ApiSubscriber;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(ApiSubscriber asubscriber) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
