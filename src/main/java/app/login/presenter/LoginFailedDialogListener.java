/*
 * A dialog click handler that closes the dialog and then opens the member-rights page through the
 * login activity's page navigator.
 */
package app.login.presenter;

import android.content.DialogInterface;

/**
 * "Learn more" of the login-failed dialog: opens the shop's member-rights page.
 */
public class LoginFailedDialogListener implements DialogInterface.OnClickListener {

    public final LoginPresenterImpl presenter;

    public LoginFailedDialogListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Nothing opens until MemberRightSubscriber has stored an address, or when there is no
        // link navigator. The cast on the next line expects that navigator to be a
        // LinkNavigatorImpl.
        if (presenter.memberRightUrl != null && presenter.eventRouter.linkNavigator != null) {
            com.torlanix.module.login.LoginMainActivity activity =
                    ((app.login.LinkNavigatorImpl) presenter.eventRouter.linkNavigator).activity;
            activity.pageNavigator.openMemberRight(activity, presenter.memberRightUrl);
        }
    }
}
