/*
 * Dialog button handler that hides the welcome screen's offline content. It uses INVISIBLE so the
 * layout keeps its space, and does nothing when no offline view exists.
 */
package app.startup;

import android.content.DialogInterface;
import android.view.View;

import com.torlanix.WelcomePageActivity;

public class OfflineDialogClickListener implements DialogInterface.OnClickListener {
    public final WelcomePageActivity activity;

    public OfflineDialogClickListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.offlineView != null) {
            activity.offlineView.contentLayout.setVisibility(View.INVISIBLE);
        }
    }
}
