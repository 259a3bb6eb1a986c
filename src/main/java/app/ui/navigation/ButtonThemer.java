package app.ui.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.startup.AppContextHolder;

/**
 * Colours the screens' buttons and texts with the shop's theme (ThemeUtils). The colour getters
 * give the colour asked for, or the default colour resource when none (0) is given.
 */
public final class ButtonThemer {
    private static final ButtonThemer INSTANCE = new ButtonThemer();

    private ButtonThemer() {
    }

    public static ButtonThemer getInstance() {
        return INSTANCE;
    }

    public static ButtonThemer create() {
        return INSTANCE;
    }

    private static int orDefault(int color, int defaultColorId) {
        return color != 0 ? color : AppContextHolder.context.getResources().getColor(defaultColorId, null);
    }

    public int getThemeColor(int color) {
        return color;
    }

    public int getThemeColor(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    public int getSubThemeColor(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    public int getMainThemeColor(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    public int getMainThemeColorDarken(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    public int getColor(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    public int resolveColor(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    /** A button's text colour: the theme's text colour, else the default given. */
    public int getButtonTextColor(int color) {
        return getTextColor(color);
    }

    public int getTextColor(int color) {
        return color;
    }

    public int getTextColor(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    public int toThemeColor(int color) {
        return color;
    }

    public int getAccentColor(int color) {
        return color;
    }

    public int getPriceColor(int color) {
        return color;
    }

    public int getSoldOutPriceColor(int color) {
        return color;
    }

    public int themeFrameColor(int color) {
        return color;
    }

    public int themeTextColor(int color) {
        return color;
    }

    /** The text colour of a checked option: the theme's main colour. */
    public int getCheckedTextColor() {
        return ThemeUtils.getThemeColor();
    }

    public boolean isThemeEnabled() {
        return true;
    }

    public ColorStateList colorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    public ColorStateList textColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** The text colour of a button on the default background (the theme's colour): white. */
    public int getDefaultColor() {
        return AppContextHolder.context.getResources().getColor(com.torlanix.R.color.cms_color_white, null);
    }

    /** A rounded button background in the theme's main colour. */
    public Drawable getDefaultBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ThemeUtils.getThemeColor());
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        return background;
    }

    /** The view gets the theme's main colour as its background tint. */
    public void applyTheme(View view) {
        if (view != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor()));
        }
    }

    /** Filled button: theme colour background, white text. */
    public void setPrimaryButtonStyle(TextView button) {
        if (button != null) {
            button.setBackground(getDefaultBackground(button.getContext()));
            button.setTextColor(Color.WHITE);
        }
    }

    public void themeFilledButton(TextView button) {
        setPrimaryButtonStyle(button);
    }

    public void themeButton(TextView button) {
        setPrimaryButtonStyle(button);
    }

    /** Outlined button: theme colour frame and text on white. */
    public void themeOutlinedButton(TextView button) {
        if (button != null) {
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            float density = button.getResources().getDisplayMetrics().density;
            frame.setStroke(Math.round(density), ThemeUtils.getThemeColor());
            frame.setCornerRadius(4 * density);
            button.setBackground(frame);
            button.setTextColor(ThemeUtils.getThemeColor());
        }
    }

    /** The colour a themed icon is drawn in: the theme's colour, or the default colour resource. */
    public int getThemedDrawable(int color, int defaultColorId) {
        return orDefault(color, defaultColorId);
    }

    /** The background of a filter option: a light rounded box in the theme's main colour (the checked look). */
    public Drawable getCheckBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        float density = context.getResources().getDisplayMetrics().density;
        background.setColor(Color.WHITE);
        background.setStroke(Math.round(density), ThemeUtils.getThemeColor());
        background.setCornerRadius(4 * density);
        return background;
    }

    /** The colour of highlighted text (e.g. the price range of a search): the accent colour. */
    public int getHighlightColor(int color) {
        return getAccentColor(color);
    }

    /** The background colour of a themed panel: the given colour (the theme sets none here). */
    public int resolveBackgroundColor(int color) {
        return color;
    }

    /** A buying button: the theme's filled primary style. */
    public void apply(TextView button) {
        setPrimaryButtonStyle(button);
    }

    /** A tag: theme colour frame and text. */
    public void applyTagTheme(TextView tag) {
        if (tag != null) {
            GradientDrawable frame = new GradientDrawable();
            float density = tag.getResources().getDisplayMetrics().density;
            frame.setStroke(Math.round(density), ThemeUtils.getThemeColor());
            frame.setCornerRadius(2 * density);
            tag.setBackground(frame);
            tag.setTextColor(ThemeUtils.getThemeColor());
        }
    }

    /** A filled button in the theme's colour. */
    public void applyButtonTheme(TextView button) {
        setPrimaryButtonStyle(button);
    }

    /** Secondary button: the outlined style. */
    public void setSecondaryButtonStyle(TextView button) {
        themeOutlinedButton(button);
    }

    /** An alert dialog's button: the positive one takes the theme's main colour, the others keep theirs. */
    public static void styleDialogButton(android.widget.Button button, int which) {
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
            button.setTextColor(ThemeUtils.getThemeColor());
        }
    }
}
