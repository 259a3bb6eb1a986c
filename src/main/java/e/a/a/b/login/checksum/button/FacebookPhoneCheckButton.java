/*
 * Keeps the parent's color and background but shows a different title, and returns 0 from getIcon
 * like the other buttons here without an icon.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;

import app.main.modules.login.string;

public class FacebookPhoneCheckButton extends FacebookLoginButton {

    public FacebookPhoneCheckButton(Context context) {
        super(context);
    }

    @Override
    public int getTitleResId() {
        return string.login_fb_phonecheck_nextstep;
    }

    @Override
    public int getIcon() {
        return 0;
    }
}
