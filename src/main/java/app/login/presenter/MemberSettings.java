package app.login.presenter;

/**
 * The shop the login main screen works for.
 */
public class MemberSettings {

    public final int shopId;

    public MemberSettings(int shopId) {
        this.shopId = shopId;
    }
}
