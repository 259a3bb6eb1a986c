package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stands in for the BadgeView library's QBadgeView (q.rorbin:badgeview, which no registry serves):
 * a plain badge written into the TextView it is bound to (a target holding other views gets a text view
 * of its own added for it). A number above 0 shows the number (over
 * 99 as "99+"), 0 hides the badge; a text shows the text, a null text hides it.
 */
public class QBadgeView extends View implements Badge {
    private int number;
    private String text;
    private float gravityOffset;
    private boolean showShadow = true;
    private TextView target;

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        this.text = number > 99 ? "99+" : number > 0 ? String.valueOf(number) : null;
        show();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        show();
        return this;
    }

    @Override
    public String getBadgeText() {
        return text;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, 0, isDpValue);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float density = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        gravityOffset = offsetX * density;
        if (target != null) {
            target.setTranslationX(-gravityOffset);
            target.setTranslationY(offsetY * density);
        }
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        return this;
    }

    @Override
    public Badge bindTarget(View target) {
        if (target instanceof TextView) {
            this.target = (TextView) target;
        } else {
            // a target that holds other views gets a small text view of its own for the badge
            this.target = new TextView(target.getContext());
            ((android.view.ViewGroup) target).addView(this.target);
        }
        show();
        return this;
    }

    private void show() {
        if (target != null) {
            target.setText(text);
            target.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
