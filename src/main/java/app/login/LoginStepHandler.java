package app.login;

import e.a.a.b.logincoupon.LoginStepListener;

/**
 * A login step listener that follows the login screens' lifecycle.
 */
public interface LoginStepHandler extends LoginStepListener {
}
