package app.login.fragment;

import android.content.DialogInterface;

/**
 * The server asks to try again: the message closes and the password fields empty.
 */
public class RetryPromptListener implements DialogInterface.OnClickListener {

    public final AccountFragment fragment;

    public RetryPromptListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.passwordInput.setText("");
        fragment.confirmInput.setText("");
    }
}
