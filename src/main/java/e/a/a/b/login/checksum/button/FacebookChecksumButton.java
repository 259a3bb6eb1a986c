/*
 * Reuses the next-step button's default color, background and empty icon, and changes only the
 * title resource it shows.
 */
package e.a.a.b.login.checksum.button;

import android.content.Context;

import app.main.modules.login.string;

public class FacebookChecksumButton extends NextStepButton {

    public FacebookChecksumButton(Context context) {
        super(context);
    }

    @Override
    public int getTitleResId() {
        return string.login_fb_checksum_completed;
    }
}
