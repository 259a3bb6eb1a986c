/*
 * Supplies a login button's title, text color, background and icon as fixed resources, reading the
 * color and drawable through the context the base class stores.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.main.modules.login.color;
import app.main.modules.login.drawable;
import app.main.modules.login.string;

public class DialVerifyButton extends LoginButtonItem {

    public DialVerifyButton(Context context) {
        super(context);
    }

    /**
     * The base constructor calls this before this class's own constructor body runs, so it must
     * return a constant and not rely on instance state.
     */
    @Override
    public int getTitleResId() {
        return string.login_checksum_dial_verify;
    }

    @Override
    public int getButtonColor() {
        return context.getResources().getColor(color.cms_color_black_20);
    }

    @Override
    public Drawable getButtonBackground() {
        return context.getDrawable(drawable.bg_login_dial_verify_btn);
    }

    @Override
    public int getIcon() {
        return drawable.icon_login_call;
    }
}
