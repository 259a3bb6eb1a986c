package app.core.announcement;

import android.content.DialogInterface;

import app.startup.AppContextHolder;
import app.ui.navigation.NavigationHelper;

/** The forced-logout notice's button: the member is signed out and sent to the login page. */
public class ForceLogoutClickListener implements DialogInterface.OnClickListener {
    public final ForceLogoutChecker checker;

    public ForceLogoutClickListener(ForceLogoutChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppContextHolder.instance.getMemberManager().logout();
        // the notice is handled at this version: the check compares with it
        AppContextHolder.themeConfig.getHeader().saveLastLoginVersion();
        dialog.dismiss();
        NavigationHelper.navigateToLogin(checker.context, null, "", null);
    }
}
