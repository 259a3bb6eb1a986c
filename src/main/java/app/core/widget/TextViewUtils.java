package app.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Tints of the coupon screens' menu icons.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** Tints the image view's drawable: the normal colour, and the pressed colour while pressed. */
    public static void setTint(ImageView view, int color, int pressedColor) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            view.setImageDrawable(app.util.TextViewUtils.tintDrawable(drawable, color, pressedColor));
        }
    }
}
