/*
 * Handles a completed pending dynamic-link lookup by recording the "fdl" timing and setting
 * dynamicLinkChecked. When the data carries a link, it stores it in dynamicLinkUrl, sets
 * hasDynamicLink and reports its campaign parameters. All three branches log to the dynamic-link
 * view, complete it and call continueStartup, so startup resumes whether or not a link was found.
 */
package app.startup;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.torlanix.WelcomePageActivity;

import app.analytics.EventTracker;

public class DynamicLinkSuccessListener implements OnSuccessListener {

    public final WelcomePageActivity activity;

    public DynamicLinkSuccessListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) data;
        activity.dynamicLinkTime = System.currentTimeMillis() - activity.startTime;
        activity.logTiming("fdl", activity.dynamicLinkTime);
        // Set before branching so that continueStartup in every path sees the lookup as done.
        activity.dynamicLinkChecked = true;

        activity.fdlView.complete();

        // Null data means no pending link; it is treated as a success without a link, not as a
        // failure.
        if (pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();
            if (deepLink != null) {
                activity.hasDynamicLink = true;
                activity.dynamicLinkUrl = pendingDynamicLinkData.getLink();
                activity.dynamicLinkView.log(new StringBuilder("dynamicLinkData: ")
                        .append(activity.dynamicLinkUrl).toString());
                activity.dynamicLinkView.complete();
                EventTracker.trackCampaignParams(activity.dynamicLinkUrl);

                activity.continueStartup();

            } else {
                activity.dynamicLinkView.log("dynamicLink is null");
                activity.dynamicLinkView.complete();

                activity.continueStartup();
            }
        } else {
            activity.dynamicLinkView.log("pendingDynamicLinkData is null");
            activity.dynamicLinkView.complete();

            activity.continueStartup();
        }
    }
}
