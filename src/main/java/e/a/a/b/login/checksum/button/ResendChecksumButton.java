/*
 * Describes a login button with a fixed title, a color resource for its text, its own background
 * drawable and a resend icon, in the same shape as the dial-verify button.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.main.modules.login.color;
import app.main.modules.login.drawable;
import app.main.modules.login.string;

public class ResendChecksumButton extends LoginButtonItem {

    public ResendChecksumButton(Context context) {
        super(context);
    }

    @Override
    public int getTitleResId() {
        return string.login_checksum_resent_checksum;
    }

    @Override
    public int getButtonColor() {
        return context.getResources().getColor(color.cms_color_black_20);
    }

    @Override
    public Drawable getButtonBackground() {
        return context.getDrawable(drawable.bg_login_resend_checksum_btn);
    }

    @Override
    public int getIcon() {
        return drawable.icon_login_resend;
    }
}
