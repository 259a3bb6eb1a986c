/*
 * Wraps a plain-text ACTION_SEND intent in the system chooser; title and url are set on the
 * builder's public fields before build is called.
 */
package core.app.share.action;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the system share sheet for a title and a link.
 */
public class ShareIntentBuilder {
    public String title;
    public String url;

    public ShareAction build() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // With a title, the text is the title, a newline and the link; without one, it is the link
        // alone.
        send.putExtra(Intent.EXTRA_TEXT, title == null ? url : title + "\n" + url);
        return new ShareAction(Intent.createChooser(send, title));
    }

    public static class ShareAction {
        public final Intent intent;

        public ShareAction(Intent intent) {
            this.intent = intent;
        }

        public void start(Activity activity) {
            activity.startActivity(intent);
        }
    }
}
