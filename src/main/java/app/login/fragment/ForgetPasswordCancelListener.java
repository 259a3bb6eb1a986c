package app.login.fragment;

import android.content.DialogInterface;

/**
 * "Cancel" of the too-many-wrong-passwords dialog: the dialog closes and the password field empties.
 */
public class ForgetPasswordCancelListener implements DialogInterface.OnClickListener {

    public final LoginFragment fragment;

    public ForgetPasswordCancelListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.passwordInput != null) {
            fragment.passwordInput.setText("");
        }
    }
}
