/*
 * A button whose title is passed in by the caller instead of coming from a string resource, so one
 * class can carry different labels. Color and background are fixed resources and getIcon returns
 * 0.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.main.modules.login.button.LoginButton;
import app.main.modules.login.color;
import app.main.modules.login.drawable;

public class ThirdPartyLoginButton implements LoginButton {

    public final Context context;
    public final String title;

    /**
     * The title is stored exactly as given; no null or empty check happens here, and getTitle
     * returns it unchanged.
     */
    public ThirdPartyLoginButton(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getButtonColor() {
        return context.getResources().getColor(color.cms_color_white);
    }

    @Override
    public Drawable getButtonBackground() {
        return context.getDrawable(drawable.bg_login_thirdparty_btn);
    }

    @Override
    public int getIcon() {
        return 0;
    }
}
