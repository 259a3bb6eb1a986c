package app.login.fragment;

import android.content.DialogInterface;

/**
 * "Reset" of the too-many-wrong-passwords dialog: the reset-password flow opens for the phone.
 */
public class ForgetPasswordOkListener implements DialogInterface.OnClickListener {

    public final LoginFragment fragment;

    public ForgetPasswordOkListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.openResetPassword();
    }
}
