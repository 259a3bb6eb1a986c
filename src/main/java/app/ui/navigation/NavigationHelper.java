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

    /** An icon-font drawable (see DrawableHelper). */
    public static android.graphics.drawable.Drawable buildIconStateDrawable(Context context, android.graphics.Typeface typeface,
            int textRes, Integer checkedTextRes, Float size, int color) {
        return buildIconStateDrawable(context, typeface, textRes, checkedTextRes, size, color, color);
    }

    /** Draws the text view's text with the app's icon font. */
    public static void setIconFont(android.widget.TextView textView) {
        textView.setTypeface(android.graphics.Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/iconEditor.ttf"));
    }

    /** The search results of a keyword (searchType tells how the keyword was chosen; may be null). */
    public static void openSearchView(Context context, String keyword, String searchType) {
        android.content.Intent intent = new android.content.Intent()
                .setClassName(context, "com.torlanix.searchview.SearchPageActivity")
                .putExtra("com.torlanix.extra.searchWord", keyword)
                .putExtra("com.torlanix.extra.searchType", searchType)
                .addFlags(context instanceof android.app.Activity ? 0 : android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An icon-font glyph (a string resource) drawn as a drawable: iconRes in color, and checkedIconRes
     * (or iconRes) in checkedColor while checked. typeface null = the default; fontSize null = 24sp.
     */
    public static android.graphics.drawable.Drawable buildIconStateDrawable(Context context, android.graphics.Typeface typeface,
            int iconRes, Integer checkedIconRes, Float fontSize, int color, int checkedColor) {
        return buildIconStateDrawable(context, typeface, iconRes, checkedIconRes, fontSize, color, checkedColor, 0);
    }

    /** As above, the glyph turned by rotation degrees. */
    public static android.graphics.drawable.Drawable buildIconStateDrawable(Context context, android.graphics.Typeface typeface,
            int iconRes, Integer checkedIconRes, Float fontSize, int color, int checkedColor, int rotation) {
        float size = spToPx(fontSize != null ? fontSize : 24f, context.getResources().getDisplayMetrics());
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, new GlyphDrawable(context.getString(
                checkedIconRes != null ? checkedIconRes : iconRes), typeface, size, checkedColor, rotation));
        states.addState(new int[]{}, new GlyphDrawable(context.getString(iconRes), typeface, size, color, rotation));
        return states;
    }

    /** One glyph of text, centred in a square of the text size. */
    private static final class GlyphDrawable extends android.graphics.drawable.Drawable {
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        private final String glyph;
        private final float size;
        private final int rotation;

        GlyphDrawable(String glyph, android.graphics.Typeface typeface, float size, int color, int rotation) {
            this.glyph = glyph;
            this.size = size;
            this.rotation = rotation;
            paint.setTypeface(typeface);
            paint.setTextSize(size);
            paint.setColor(color);
            paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            canvas.save();
            canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) size;
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }

    private static final NavigationHelper INSTANCE = new NavigationHelper();
    private static final String ARG = "com.torlanix.base.utils.navigator.argument.provider.";

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    /** The application context (for strings read outside a screen). */
    public static final Context appContext = new android.content.ContextWrapper(null) {
        @Override
        public android.content.res.Resources getResources() {
            return AppContextHolder.context.getResources();
        }
    };

    /** The member's coupon history: the history page of the coupon scheme. */
    public void navigateToHistory(Context context) {
        navigate(context, null, context.getString(com.torlanix.R.string.scheme_coupon_history), new android.os.Bundle());
    }

    /**
     * Opens an app scheme page: the coupon list, my coupons (gift, store), the point-exchange list and the
     * coupon history open their screens; any other address opens as a web page.
     */
    public static void navigate(Context context, String title, String url, android.os.Bundle extras) {
        schemeNavigator(title, url, extras).navigate(context);
    }

    public static SchemeNavigator schemeNavigator(String title, String url, android.os.Bundle extras) {
        return new SchemeNavigator(title, url, extras);
    }

    /** A scheme address with its extras, opened by navigate(context). */
    public static final class SchemeNavigator {
        private final String title;
        private final String url;
        private final android.os.Bundle extras;

        SchemeNavigator(String title, String url, android.os.Bundle extras) {
            this.title = title;
            this.url = url;
            this.extras = extras == null ? new android.os.Bundle() : extras;
        }

        public void navigate(Context context) {
            android.content.res.Resources res = context.getResources();
            if (res.getString(com.torlanix.R.string.scheme_coupon_point_exchange_list).equals(url)) {
                gotoPointExchange(context);
            } else if (res.getString(com.torlanix.R.string.scheme_coupon_history).equals(url)) {
                if (helper.LoginHelper.isLoggedIn()) {
                    navigateTo(context, "history");
                } else {
                    openLoginPage(context);
                }
            } else if (res.getString(com.torlanix.R.string.scheme_new_promotion).equals(url)) {
                // a member promotion's page again once signed in (the extras name the promotion)
                if (helper.LoginHelper.isLoggedIn()) {
                    start(context, new android.content.Intent().setClassName(context, "com.torlanix.module.promotion.ui.v3.PromoteActivity").putExtras(extras));
                } else {
                    openLoginPage(context);
                }
            } else {
                android.content.Intent intent = new android.content.Intent().setClassName(context, "com.torlanix.web.WebViewContentActivity")
                        .putExtras(extras).putExtra("com.torlanix.web.url", url).putExtra("com.torlanix.web.title", title);
                start(context, intent);
            }
        }
    }

    private static void start(Context context, android.content.Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The e-coupon detail (slave id of the member's copy, 0 for the shop's coupon; from = the page it came from). */
    public static void openCouponDetail(Context context, int couponId, long slaveId, String from) {
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.web.WebViewContentActivity")
                .putExtra("com.torlanix.web.fragment", "app.coupon.detail.CouponDetailFragment")
                .putExtra("coupon_id", couponId).putExtra("slave_id", slaveId).putExtra("from", from));
    }

    public static void toCouponDetail(Context context, int couponId, long slaveId, String from) {
        openCouponDetail(context, couponId, slaveId, from);
    }

    /** The store coupon detail; isTakeDirect takes the coupon as soon as it opens. */
    public static void openCouponDetail(Context context, int couponId, boolean isTakeDirect) {
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailActivity")
                .putExtra(ARG + "ShopCouponDetailArgumentProvider.couponId", couponId)
                .putExtra(ARG + "ShopCouponDetailArgumentProvider.isTakeDirect", isTakeDirect));
    }

    /** The coupon list (destination "coupon" or "store" picks its tab; "history" the member's used coupons). */
    public static void navigateTo(Context context, String destination) {
        start(context, new android.content.Intent().setClassName(context, "history".equals(destination)
                        ? "com.torlanix.module.coupon.ui.my.MyCouponTabActivity" : "com.torlanix.module.coupon.ui.list.CouponListActivity")
                .putExtra(ARG + "CouponListArgumentProvider.Destination", destination));
    }

    /** My coupons (destination "coupon", "gift" or "store" picks the tab). */
    public static void openGiftList(Context context, String destination) {
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.module.coupon.ui.my.MyCouponTabActivity")
                .putExtra(ARG + "CouponListArgumentProvider.Destination", destination));
    }

    public static void openMyCoupons(Context context) {
        openGiftList(context, "coupon");
    }

    /** The coupons the member can take for points: the coupon list. */
    public static void gotoPointExchange(Context context) {
        navigateTo(context, "coupon");
    }

    public static void openShoppingCart(Context context) {
        openCart(context);
    }

    /** A route that opens the screen (an activity class) with the arguments. */
    public static app.ui.action.ActionCallback buildContentRoute(Class<?> screen, android.os.Bundle args) {
        return new app.action.ActionRunner(() -> context -> {
            new app.download.IntentWrapper(new android.content.Intent(context, screen).putExtras(args)).start(context);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The shopping cart (after buy-now). */
    public static void goToShoppingCart(Context context) {
        openCart(context);
    }

    /** The app's provider registry (it resolves launch targets); null when the app gives none. */
    public static app.core.base.provider.ProviderRegistry getAppComponent(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof app.core.base.provider.ProviderOwner ? ((app.core.base.provider.ProviderOwner) app).getProviderRegistry() : null;
    }

    /** Opens url in the app's web page screen, or in another app (a browser) when external. */
    public static void openUrlPage(Context context, String url, boolean external) {
        android.content.Intent intent = external
                ? new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                : new android.content.Intent().setClassName(context, "com.torlanix.web.WebViewContentActivity")
                        .putExtra(app.webview.BaseWebViewFragment.ARG_URL, url);
        context.startActivity(intent.addFlags(context instanceof android.app.Activity ? 0 : android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The route after a login that needs the member's registration settings: the main screen over the login screens. */
    public static app.ui.action.ActionCallback buildFlaggedRoute() {
        return new app.action.ActionRunner(() -> context -> {
            openMainActivityTop(context);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Opens the member login page. */
    public static void openLoginPage(Context context) {
        navigateToLogin(context, null, null, null);
    }

    /** The route to one IxroRix work's detail page (J57): the work and its staff (primary) id as its arguments. */
    public static Object buildWorkRoute(String workId, String primaryId) {
        app.router.FragmentRouter router = app.router.FragmentRouter.create("app.jalrirel.JalriRelFragment");
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("com.torlanix.extra.workId", workId);
        arguments.putString("com.torlanix.extra.primaryId", primaryId);
        router.setBundle(arguments);
        return new app.route.RouteAction(router);
    }

    /** The app's icon font on the view (as setIconFont). */
    public static void applyIconFont(android.widget.TextView textView) {
        setIconFont(textView);
    }

    /** A coupon confirmation: the message with OK (runs confirm) and cancel. */
    public static AlertDialog showCouponDialog(Context context, CharSequence message, CharSequence title,
                                               android.view.View.OnClickListener confirm) {
        return showAlertDialogCancelable(context, title, message, context.getString(android.R.string.ok),
                (dialog, which) -> confirm.onClick(null), context.getString(android.R.string.cancel), null, true, null);
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        return dpToPx((float) dp, metrics);
    }

    /** An icon-font glyph (a string resource) in color, as a state drawable (the toolbar's icons). */
    public static android.graphics.drawable.StateListDrawable createIconStateDrawable(Context context, int iconRes, int color) {
        return (android.graphics.drawable.StateListDrawable) buildIconStateDrawable(context,
                android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/iconEditor.ttf"), iconRes, null, null, color);
    }

    /**
     * Shows the picture at position of the images (https URLs) in the large picture screen; the
     * title and the request code are not used by that screen (requestCode < 0: no result asked).
     */
    public static void openImageViewer(android.app.Activity activity, java.util.ArrayList<String> images, int position,
            String title, int requestCode) {
        if (images == null || position < 0 || position >= images.size()) {
            return;
        }
        String url = images.get(position);
        android.content.Intent intent = new android.content.Intent(activity, com.torlanix.module.coupon.ui.LargePictureActivity.class)
                .putExtra(com.torlanix.module.coupon.ui.LargePictureActivity.ARG_IMAGE_URL,
                        url.startsWith("https:") ? url.substring("https:".length()) : url);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the calendar app (action ACTION_EDIT or ACTION_INSERT) on an event for the sale page
     * from beginTime to endTime (epoch milliseconds as text). Throws when no app takes the action.
     */
    public static void openCalendar(android.app.Activity activity, String action,
            com.torlanix.data.model.salepagev2info.SalePageWrapper salePage, String beginTime, String endTime) {
        android.content.Intent intent = new android.content.Intent(action)
                .setData(android.provider.CalendarContract.Events.CONTENT_URI)
                .putExtra(android.provider.CalendarContract.Events.TITLE, salePage.getTitle())
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(beginTime))
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(endTime));
        activity.startActivity(intent);
    }

    /** Frees the memory the app's image loader holds (when memory runs low). */
    public static void clearMemory(Context context) {
        releaseMemory(context);
    }

    /** Set once a list shows a header picture: the lists then keep the header's offset. */
    public static boolean isHeaderOffsetEnabled;

    /** Names a list row by its place, for accessibility and UI tests ("item 3"). */
    public static void setItemContentDescription(android.view.View view, int position) {
        view.setContentDescription("item " + position);
    }

    /** Frees what the app can rebuild (the decoded images held in memory) when the device runs low. */
    public static void releaseMemory(Context context) {
        app.download.CrashReporter reporter = app.download.CrashReporter.from(context);
        if (reporter != null) {
            reporter.clearMemory();
        }
    }

    /** The app's context. */
    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    /** The product page of a sale page. */
    public static void openSalePage(Context context, int salePageId) {
        if (context == null) {
            return;
        }
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.product.ProductPageActivity")
                .putExtra(ARG + "ProductPageArgumentProvider.SalePageId", salePageId));
    }

    /** The sale pages of a reach-quantity promotion (the legacy promotion list). */
    public static void openPromotionPage(Context context, int promotionId) {
        if (context == null) {
            return;
        }
        start(context, new android.content.Intent()
                .setClassName(context, "com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.ShoppingCartReachQtyActivity")
                .putExtra(ARG + "ShoppingCartReachQtyArgumentProvider.promotionId", promotionId));
    }

    /** A promotion's page with its products (isShoppingCart: opened from the cart). */
    public static void openPromotionDetail(Context context, int promotionId, boolean isShoppingCart) {
        if (context == null) {
            return;
        }
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.module.promotion.ui.v3.PromoteActivity")
                .putExtra(ARG + "PromotionPageArgumentProvider.promotionId", promotionId)
                .putExtra(ARG + "PromotionPageArgumentProvider.isShoppingCart", isShoppingCart));
    }

    /** A promotion-engine promotion's page with its basket. */
    public static void openPromotionEvent(Context context, int promotionId, boolean isShoppingCart) {
        openPromotionDetail(context, promotionId, isShoppingCart);
    }

    /** The member's points page. */
    public static app.ui.action.ActionCallback buildDefaultRoute() {
        return new app.action.ActionRunner(() -> context -> {
            app.main.action.ActionRoute.create(app.rewardpoint.RewardPointFragment.class).start(context);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void openLogin(Context context) {
        openLoginPage(context);
    }

    /** The products an e-coupon applies to (J41). */
    public static void openCouponProduct(Context context, int couponId, long slaveId, String from) {
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.module.coupon.ui.product.CouponProductActivity")
                .putExtra(ARG + "CouponProductArgumentProvider.CouponId", couponId)
                .putExtra(ARG + "CouponProductArgumentProvider.SlaveId", slaveId)
                .putExtra(ARG + "CouponProductArgumentProvider.From", from));
    }

    /** Remembers a product card's place in its list, for the tracking of a tap on it. */
    public static void setItemPosition(android.view.View view, int position) {
        view.setTag(com.torlanix.R.id.item_position, position);
    }

    /** A promotion-engine promotion's page (isShoppingCart: opened from the cart). */
    public static void openPromotionEngineDetail(Context context, int promotionId, boolean isShoppingCart) {
        openPromotionDetail(context, promotionId, isShoppingCart);
    }

    /** What the app's route strings (schemes) are read from. */
    public static final ProviderHolder providerHolder = new ProviderHolder();

    public static final class ProviderHolder {
        public String getString(int id) {
            return getAppContext().getString(id);
        }
    }

    /** The product page of a sale page opened from the cart (its buttons add to the cart). */
    public static void openSalePageForCart(Context context, int salePageId) {
        if (context == null) {
            return;
        }
        start(context, new android.content.Intent().setClassName(context, "com.torlanix.product.ProductPageActivity")
                .putExtra(ARG + "ProductPageArgumentProvider.SalePageId", salePageId)
                .putExtra(ARG + "ProductPageArgumentProvider.IsShoppingCart", true));
    }

    /** A question with two choices and a cancel button. */
    public static AlertDialog showOptionDialog(Context context, CharSequence title, CharSequence firstText,
                                               DialogInterface.OnClickListener first, CharSequence secondText,
                                               DialogInterface.OnClickListener second, CharSequence cancelText,
                                               DialogInterface.OnClickListener cancel,
                                               DialogInterface.OnDismissListener dismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setPositiveButton(firstText, first).setNeutralButton(secondText, second)
                .setNegativeButton(cancelText, cancel).setOnDismissListener(dismissListener).create();
        dialog.show();
        return dialog;
    }
}
