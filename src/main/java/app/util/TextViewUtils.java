package app.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints of the drawables on buttons and text views.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** A copy of the drawable tinted with the normal colour, and the pressed colour while pressed. */
    public static Drawable tintDrawable(Drawable drawable, int color, int pressedColor) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        ColorStateList tint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressedColor, color});
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }

    /** The tint of the icons on the search bar. */
    public static int iconTintColor = app.ui.navigation.ButtonThemer.getInstance().getThemeColor(
            app.ui.navigation.ThemeUtils.getPrimaryColor(), app.startup.R.color.default_sub_theme_color);

    /** Tints the image view with the given id inside parent (if there is one) with iconTintColor. */
    public static void tintView(android.view.View parent, int viewId) {
        android.view.View view = parent.findViewById(viewId);
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setColorFilter(iconTintColor);
        }
    }

    /** Sets the drawable as the text view's background. */
    public static void setDrawable(android.widget.TextView view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The text takes checkedColor while the view is checked, defaultColor otherwise. */
    public static void setCheckedTextColor(android.widget.TextView view, int checkedColor, int defaultColor) {
        view.setTextColor(new android.content.res.ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedColor, defaultColor}));
    }

    /** The text colour, and the pressed colour while pressed. */
    public static void setColors(android.widget.TextView view, int color, int pressedColor) {
        view.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressedColor, color}));
    }

    /** Tints the view's background with the normal colours, and the pressed ones while pressed. */
    public static void setBackgroundColors(android.view.View view, ColorStateList normal, ColorStateList pressed) {
        view.setBackgroundTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressed.getDefaultColor(), normal.getDefaultColor()}));
    }

    /** Tints the button's background with the color. */
    public static void setButtonTint(android.widget.Button button, int color) {
        androidx.core.view.ViewCompat.setBackgroundTintList(button, android.content.res.ColorStateList.valueOf(color));
    }

    /** The drawable in color, pressedColor while pressed. */
    public static Drawable createButtonBackground(int drawableRes, int color, int pressedColor) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(app.startup.AppContextHolder.getContext(), drawableRes);
        return tintDrawable(drawable.mutate(), color, pressedColor);
    }

    /** The drawable as the view's background, tinted with the colour. */
    public static void setTintedBackground(android.view.View view, int drawableRes, int color) {
        view.setBackground(tintDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), drawableRes), color, color));
    }
}
