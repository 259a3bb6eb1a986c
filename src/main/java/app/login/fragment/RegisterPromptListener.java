package app.login.fragment;

import android.content.DialogInterface;

/**
 * The registration can't be finished (e.g. the verification expired): back to the login main screen
 * to register again.
 */
public class RegisterPromptListener implements DialogInterface.OnClickListener {

    public final AccountFragment fragment;

    public RegisterPromptListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.backToLoginMain();
    }
}
