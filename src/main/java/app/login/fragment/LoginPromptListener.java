package app.login.fragment;

import android.content.DialogInterface;

/**
 * The phone is already a member (or the reset is done elsewhere): back to the login main screen to
 * log in.
 */
public class LoginPromptListener implements DialogInterface.OnClickListener {

    public final AccountFragment fragment;

    public LoginPromptListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.backToLoginMain();
    }
}
