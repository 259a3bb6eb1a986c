package com.torlanix.module.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.config.AppSettings;
import app.login.fragment.OwnShopLoginFragment;

/**
 * The pages the login main screen opens: the shop-account login (J49), the member rights and the
 * privacy policy.
 */
public class LoginPageNavigator {

    public static final String PRIVACY_PATH = "/V2/Privacy";

    public void openThirdPartyLogin(LoginMainActivity activity, String phoneNumber) {
        OwnShopLoginFragment fragment = new OwnShopLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.login.fragments.ownshop.account", phoneNumber);
        fragment.setArguments(bundle);
        activity.showFragment(fragment);
    }

    public void openMemberRight(LoginMainActivity activity, String memberRightUrl) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(memberRightUrl)));
    }

    /** The privacy policy page of the shop's web site (the host the app's settings name). */
    public void openPrivacy(LoginMainActivity activity) {
        String host = AppSettings.INSTANCE.getWebServerHostName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + PRIVACY_PATH)));
    }
}
