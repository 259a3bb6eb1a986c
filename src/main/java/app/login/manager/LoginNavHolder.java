package app.login.manager;

import app.login.loading.BannerImageHost;

/**
 * What the login main view needs from its host: the owner that loads the banner image.
 */
public class LoginNavHolder {

    public final BannerImageHost imageHost;

    public LoginNavHolder(BannerImageHost imageHost) {
        this.imageHost = imageHost;
    }
}
