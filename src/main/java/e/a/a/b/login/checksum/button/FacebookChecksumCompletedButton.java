/*
 * A next-step button that keeps the inherited empty icon but swaps in its own title, a white color
 * resource and a separate background drawable. It shows the same title resource as
 * FacebookChecksumButton, so the two differ only in look.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.main.modules.login.color;
import app.main.modules.login.drawable;
import app.main.modules.login.string;

public class FacebookChecksumCompletedButton extends NextStepButton {

    public FacebookChecksumCompletedButton(Context context) {
        super(context);
    }

    @Override
    public int getTitleResId() {
        return string.login_fb_checksum_completed;
    }

    @Override
    public int getButtonColor() {
        return context.getResources().getColor(color.cms_color_white);
    }

    @Override
    public Drawable getButtonBackground() {
        return context.getDrawable(drawable.bg_facebook_login_btn);
    }
}
