/*
 * Handles a failed dynamic-link lookup at startup: it logs to and dismisses the fdl view, then
 * sets dynamicLinkChecked and calls continueStartup so startup proceeds without a link.
 */
package app.startup;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.torlanix.WelcomePageActivity;

public class DynamicLinkFailureListener implements OnFailureListener {

    public final WelcomePageActivity activity;

    public DynamicLinkFailureListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.fdlView.log("onFailure: " + "getDynamicLink:onFailure Fail");
        activity.fdlView.dismiss();

        activity.dynamicLinkChecked = true;
        activity.continueStartup();
    }
}
