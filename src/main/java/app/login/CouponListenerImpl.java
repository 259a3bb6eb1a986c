package app.login;

import com.torlanix.module.login.LoginMainActivity;

import e.a.a.b.logincoupon.CouponListener;

/**
 * The login activity as the listener of the post-login coupon events (its event bus).
 */
public class CouponListenerImpl implements CouponListener {

    public final LoginMainActivity host;

    public CouponListenerImpl(LoginMainActivity host) {
        this.host = host;
    }
}
