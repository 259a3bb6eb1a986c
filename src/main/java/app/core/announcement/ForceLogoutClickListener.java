package app.core.announcement;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.navigation.NavigationHelper;

/** The forced-logout notice's button: the member is signed out and sent to the login page. */
public class ForceLogoutClickListener implements DialogInterface.OnClickListener {
    public final ForceLogoutChecker checker;

    public ForceLogoutClickListener(ForceLogoutChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        checker.context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
                .remove("com.login.member.member.cardid")
                .remove("com.login.member.member.code")
                .apply();
        dialog.dismiss();
        NavigationHelper.navigateToLogin(checker.context, null, "", null);
    }
}
