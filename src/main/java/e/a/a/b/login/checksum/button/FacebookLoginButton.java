/*
 * Describes a login button with a fixed title, a white color resource, a dedicated background
 * drawable and an icon, each looked up as a resource.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.main.modules.login.color;
import app.main.modules.login.drawable;
import app.main.modules.login.string;

public class FacebookLoginButton extends LoginButtonItem {

    public FacebookLoginButton(Context context) {
        super(context);
    }

    @Override
    public int getTitleResId() {
        return string.login_main_fbbtn;
    }

    @Override
    public int getButtonColor() {
        return context.getResources().getColor(color.cms_color_white);
    }

    @Override
    public Drawable getButtonBackground() {
        return context.getDrawable(drawable.bg_facebook_login_btn);
    }

    /**
     * FacebookPhoneCheckButton overrides this to return 0 while keeping this class's color and
     * background.
     */
    @Override
    public int getIcon() {
        return drawable.ic_icon_login_fb;
    }
}
