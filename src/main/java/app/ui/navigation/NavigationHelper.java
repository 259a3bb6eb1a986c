package app.ui.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.startup.AppContextHolder;
import com.torlanix.data.model.memberzone.RegistrationSettingMember;

/**
 * Shared screen helpers: unit conversion, the keyboard and the app's message dialogs. A dialog
 * shows only the buttons whose text is given; an empty title shows none.
 */
public final class NavigationHelper {
    private static final String TAG = "NavigationHelper";

    private NavigationHelper() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static float spToPx(float sp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /** A dimension of the app's resources in whole pixels. */
    public static int getDimenPixelSize(int dimenId) {
        return AppContextHolder.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return getDimenPixelSize(dimenId);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Logs where an event handler was reached (debug trail of event-bus deliveries). */
    public static void logCallerLocation(String message) {
        Log.d(TAG, message);
    }

    public static AlertDialog showAlertDialogCancelable(Context context, CharSequence title, CharSequence message,
                                                        CharSequence positiveText, DialogInterface.OnClickListener positive,
                                                        CharSequence negativeText, DialogInterface.OnClickListener negative,
                                                        boolean cancelable, DialogInterface.OnCancelListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A dialog always has a way out: with no button text given, an OK button closes it.
        builder.setPositiveButton(TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText,
                positive);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negative);
        }
        if (onCancel != null) {
            builder.setOnCancelListener(onCancel);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showAlertDialog(Context context, CharSequence title, CharSequence message,
                                              CharSequence positiveText, DialogInterface.OnClickListener positive,
                                              CharSequence negativeText, DialogInterface.OnClickListener negative,
                                              DialogInterface.OnCancelListener onCancel) {
        return showAlertDialogCancelable(context, title, message, positiveText, positive, negativeText, negative, true,
                onCancel);
    }

    public static AlertDialog showDialog(Context context, CharSequence title, CharSequence message,
                                         CharSequence positiveText, DialogInterface.OnClickListener positive,
                                         CharSequence negativeText, DialogInterface.OnClickListener negative,
                                         DialogInterface.OnCancelListener onCancel) {
        return showAlertDialogCancelable(context, title, message, positiveText, positive, negativeText, negative, true,
                onCancel);
    }

    public static AlertDialog showOkDialog(Context context, CharSequence message, DialogInterface.OnClickListener ok) {
        return showAlertDialogCancelable(context, null, message, context.getString(android.R.string.ok), ok, null, null,
                true, null);
    }

    public static AlertDialog showOkDialogWithTitle(Context context, CharSequence title, CharSequence message,
                                                    DialogInterface.OnClickListener ok) {
        return showAlertDialogCancelable(context, title, message, context.getString(android.R.string.ok), ok, null, null,
                true, null);
    }

    public static AlertDialog showOkCancelDialog(Context context, CharSequence title, CharSequence message,
                                                 DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return showAlertDialogCancelable(context, title, message, context.getString(android.R.string.ok), ok,
                context.getString(android.R.string.cancel), cancel, true, null);
    }

    /** A message with one OK button; the second listener, when given, runs on Cancel. */
    public static AlertDialog showMessageDialog(Context context, CharSequence title, CharSequence message,
                                                DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return showAlertDialogCancelable(context, title, message, context.getString(android.R.string.ok), ok,
                cancel != null ? context.getString(android.R.string.cancel) : null, cancel, true, null);
    }

    /** The login screens' message: not cancelable, one OK button. */
    public static AlertDialog showLoginConfirmDialog(Context context, CharSequence title, CharSequence message,
                                                     DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return showAlertDialogCancelable(context, title, message, context.getString(android.R.string.ok), ok,
                cancel != null ? context.getString(android.R.string.cancel) : null, cancel, false, null);
    }

    public static AlertDialog showConfirmMessage(Context context, CharSequence message, DialogInterface.OnClickListener ok) {
        return showAlertDialogCancelable(context, null, message, context.getString(android.R.string.ok), ok, null, null,
                false, null);
    }

    public static AlertDialog showPositiveDialog(Context context, CharSequence message, boolean cancelable,
                                                 CharSequence positiveText, DialogInterface.OnClickListener positive) {
        return showAlertDialogCancelable(context, null, message, positiveText, positive, null, null, cancelable, null);
    }

    public static AlertDialog showTwoButtonDialog(Context context, CharSequence message, boolean cancelable,
                                                  CharSequence positiveText, DialogInterface.OnClickListener positive,
                                                  CharSequence negativeText, DialogInterface.OnClickListener negative) {
        return showAlertDialogCancelable(context, null, message, positiveText, positive, negativeText, negative,
                cancelable, null);
    }

    /** Opens the member login page (extras and the page it came from go along; a request code asks for a result). */
    public static void navigateToLogin(Context context, android.os.Bundle extras, String from, Integer requestCode) {
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.torlanix.module.login.LoginMainActivity")
                .putExtra("com.torlanix.login.from", from);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (requestCode != null && context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(context instanceof android.app.Activity ? intent : intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Two buttons (OK / Cancel), not cancelable: the login screens' questions. */
    public static AlertDialog showForgetPasswordDialog(Context context, CharSequence title, CharSequence message,
                                                       DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return showAlertDialogCancelable(context, title, message, context.getString(android.R.string.ok), ok,
                context.getString(android.R.string.cancel), cancel, false, null);
    }

    /** The shop's registration settings apply. */
    public static boolean hasRegistrationSetting(RegistrationSettingMember setting) {
        return setting != null && setting.isEnabled;
    }

    /** Registration asks for the marketing opt-in only, no profile. */
    public static boolean isOptInWithoutProfile(RegistrationSettingMember setting) {
        return hasRegistrationSetting(setting) && setting.isOptIn && !setting.isProfileRequired;
    }

    /** Registration asks for the opt-in and the profile. */
    public static boolean isOptInAndProfileRequired(RegistrationSettingMember setting) {
        return hasRegistrationSetting(setting) && setting.isOptIn && setting.isProfileRequired;
    }

    /** Registration asks for the profile only. */
    public static boolean isProfileRequiredWithoutOptIn(RegistrationSettingMember setting) {
        return hasRegistrationSetting(setting) && !setting.isOptIn && setting.isProfileRequired;
    }

    /** The opt-in box starts checked when the shop asks for the opt-in. */
    public static boolean isOptInDefaultEnabled(RegistrationSettingMember setting) {
        return hasRegistrationSetting(setting) && setting.isOptIn;
    }

    /** Brings the main screen (home) to the top, closing the screens above it. */
    public static void openMainActivityTop(Context context) {
        openScreen(context, "com.torlanix.MainActivity", android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static void openHome(Context context) {
        openMainActivityTop(context);
    }

    /** The home tab of the bottom bar: the main screen with its home page. */
    public static void buildHomeRoute(Context context) {
        openMainActivityTop(context);
    }

    /** The shopping cart. */
    public static void openCart(Context context) {
        openScreen(context, "com.torlanix.module.shoppingcart.ui.ShoppingCartActivity", 0);
    }

    /** The search page. */
    public static void openSearch(Context context) {
        openScreen(context, "com.torlanix.searchview.SearchPageActivity", 0);
    }

    private static void openScreen(Context context, String activityClass, int flags) {
        android.content.Intent intent = new android.content.Intent().setClassName(context, activityClass)
                .addFlags(flags | (context instanceof android.app.Activity ? 0 : android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        context.startActivity(intent);
    }

    /** A route that opens the screen (an activity class) with the arguments. */
    public static app.ui.action.ActionCallback buildContentRoute(Class<?> screen, android.os.Bundle args) {
        return new app.action.ActionRunner(() -> context -> {
            new app.download.IntentWrapper(new android.content.Intent(context, screen).putExtras(args)).start(context);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The route after a login that needs the member's registration settings: the main screen over the login screens. */
    public static app.ui.action.ActionCallback buildFlaggedRoute() {
        return new app.action.ActionRunner(() -> context -> {
            openMainActivityTop(context);
            return kotlin.Unit.INSTANCE;
        });
    }
}
