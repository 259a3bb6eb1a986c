package app.startup;

import android.view.View;

/**
 * The welcome page's offline part: the content shown when the start-up data can't be loaded,
 * and the loading spinner.
 */
public class OfflineView {
    public final View contentLayout;
    public final View loadingView;

    public OfflineView(View contentLayout, View loadingView) {
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
    }
}
