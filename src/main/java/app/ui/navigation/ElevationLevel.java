package app.ui.navigation;

import android.view.View;

/**
 * How high a bar stands above the content: none, one level (a shadow), or left as it is.
 */
public enum ElevationLevel {
    LevelZero(0f), LevelOne(4f), DontChange(-1f);

    public final float dp;

    ElevationLevel(float dp) {
        this.dp = dp;
    }

    public static void elevate(View view, ElevationLevel level) {
        if (view == null || level == DontChange) {
            return;
        }
        view.setElevation(level.dp * view.getResources().getDisplayMetrics().density);
    }
}
