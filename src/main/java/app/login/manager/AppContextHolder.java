package app.login.manager;

import de.greenrobot.event.EventBus;
import e.a.a.b.logincoupon.AppNavigator;

/**
 * What the login screens share while the login activity lives: its navigator, the shop, the
 * Facebook access token of a Facebook login and the third-party (SSO) token.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    /** Set by the login activity while it lives; null otherwise. */
    public AppNavigator navigator;

    /** The SSO access token from the ThirdPartyAuth link; empty when there is none. */
    public String thirdPartyToken = "";

    /** The token of a shop-account (third-party) login that still needs its phone verified. */
    public String authToken = "";

    /** The Facebook access token of the running Facebook login. */
    public String fbAccessToken;

    private int shopId;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /** The shop id as the shop-account status call sends it. */
    public String getToken() {
        return String.valueOf(shopId);
    }

    public String getAccessToken() {
        return fbAccessToken;
    }

    public String getFacebookAccessToken() {
        return fbAccessToken;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
