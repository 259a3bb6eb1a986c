package app.login;

import android.content.Context;

import app.login.loading.BannerImageHost;

/**
 * The login banner's images load for this owner.
 */
public class BannerImageHostImpl implements BannerImageHost {

    public final Context owner;

    public BannerImageHostImpl(Context owner) {
        this.owner = owner;
    }
}
