package q.rorbin.badgeview;

import android.view.View;

/**
 * Stands in for the BadgeView library's Badge interface (q.rorbin:badgeview, which no registry
 * serves): only the members the app calls.
 */
public interface Badge {
    Badge setBadgeNumber(int number);

    int getBadgeNumber();

    Badge setBadgeText(String text);

    String getBadgeText();

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge bindTarget(View target);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
