package helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.download.CrashLogger;
import app.startup.AppContextHolder;

/**
 * Shared helpers of the screens: the member's login state, error logging and the text checks the
 * coupon and login code make (one class; the other LoginHelper imports point here).
 */
public final class LoginHelper {
    /** The Google Analytics trackers by id (EventTracker.initTrackers fills it); every hit goes to each. */
    public static java.util.Map<app.analytics.TrackerId, com.google.android.gms.analytics.Tracker> providerHolder = new java.util.HashMap<>();

    private static final String PREFS = "com.torlanix.shared.preference";
    private static final String KEY_MEMBER_CARD_ID = "com.login.member.member.cardid";

    private LoginHelper() {
    }

    /**
     * True while a member is signed in: a member card id is stored, or the AUTH session cookie the
     * login answer set (LoginNetworkInterceptor keeps it); logout removes both.
     */
    public static boolean isLoggedIn() {
        SharedPreferences prefs = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getLong(KEY_MEMBER_CARD_ID, -1L) != -1L || !app.startup.core.storage.cookie.CookieStorage
                .getInstance(AppContextHolder.context).preferences.getString(app.startup.core.storage.cookie.CookieStorage.KEY_AUTH, "").isEmpty();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** Signs the member out here (the server ended the session): the member card id and the AUTH cookie go. */
    public static void logout() {
        AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_MEMBER_CARD_ID).commit();
        app.startup.core.storage.cookie.CookieStorage storage = app.startup.core.storage.cookie.CookieStorage.getInstance(AppContextHolder.context);
        storage.preferences.edit().remove(app.startup.core.storage.cookie.CookieStorage.KEY_AUTH).commit();
        if (AppContextHolder.instance != null) {
            AppContextHolder.instance.cookie = storage.cookieHeader();
        }
    }

    /** Google Play services' status code (ConnectionResult). */
    public static int getPlayServicesStatus(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /** A failed call that the screen does not show: it goes to the crash log as a handled error. */
    public static void logError(Throwable error) {
        CrashLogger.getInstance().recordException(error);
    }

    public static void handleError(Throwable error) {
        logError(error);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return isNullOrEmpty(text);
    }

    /** Kinds and types are compared in lower case ("AppFirstDownload" is "appfirstdownload"). */
    public static String toLowerCase(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    public static String normalize(String text) {
        return toLowerCase(text);
    }

    public static String normalizeKey(String text) {
        return toLowerCase(text);
    }

    /** The first item the predicate accepts, or null. */
    public static <T> T find(java.util.List<T> items, app.core.common.ui.Predicate predicate) {
        for (T item : items) {
            if (predicate.evaluate(item)) {
                return item;
            }
        }
        return null;
    }

    /** A value the login screens put into their arguments and requests, URL-encoded (UTF-8). */
    public static String encode(String text) {
        try {
            return text == null ? "" : java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    /** A subscriber that hands each answer of a login call to the handler. */
    public static <T> app.rx.observers.ActionObserver<T> wrapObserver(kotlin.jvm.functions.Function1<T, kotlin.Unit> handler) {
        return new app.rx.observers.ActionObserver<>(handler);
    }

    /** A subscriber for a call whose answer the stream's own steps handle: it reports a failure only. */
    public static <T> io.reactivex.subscribers.DisposableSubscriber<T> createApiSubscriber() {
        return new io.reactivex.subscribers.DisposableSubscriber<T>() {
            @Override
            public void onNext(T value) {
            }

            @Override
            public void onError(Throwable error) {
                logError(error);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /** A view of the activity, looked up on first use. */
    public static <T extends android.view.View> kotlin.Lazy<T> bindView(android.app.Activity activity, int id) {
        return kotlin.LazyKt.lazy(() -> activity.findViewById(id));
    }

    /** A view inside the given view, looked up on first use (after the layout is inflated). */
    public static <T extends android.view.View> kotlin.Lazy<T> lazyView(android.view.View parent, int id) {
        return kotlin.LazyKt.lazy(() -> parent.findViewById(id));
    }

    /** The picture of a store coupon's content on the shop's CDN (suffix picks a size; empty for the original). */
    public static String getImageUrl(String uuid, String suffix) {
        return "https://" + app.config.AppSettings.getInstance().getCdnServerHostName() + "/o2o/content/" + uuid + suffix + ".png";
    }

    /** A subscriber that hands each answer, as the handler's type, to the handler; errors are logged. */
    @SuppressWarnings("unchecked")
    public static <T> app.rx.observers.ApiSubscriber<Object> toSubscriber(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> handler) {
        return new app.rx.observers.ApiSubscriber<Object>() {
            @Override
            public void onNext(Object value) {
                handler.invoke((T) value);
            }
        };
    }

    /** An event hit with the key as category and the value as action, to every tracker. */
    public static void sendEvent(String key, String value) {
        sendHit(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(key).setAction(value).build());
    }

    public static void sendLabeledEvent(String category, String action, String label) {
        sendHit(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    public static void sendScreenView(String screenName) {
        for (com.google.android.gms.analytics.Tracker tracker : providerHolder.values()) {
            tracker.setScreenName(screenName);
            tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        }
    }

    /** The checkout step hit with every cart item, as EventTracker.trackCheckout sends step 1. */
    public static void sendCheckoutStep(com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4 cart, int step) {
        com.google.android.gms.analytics.ecommerce.ProductAction action =
                new com.google.android.gms.analytics.ecommerce.ProductAction(com.google.android.gms.analytics.ecommerce.ProductAction.ACTION_CHECKOUT);
        action.setCheckoutStep(step);
        com.google.android.gms.analytics.HitBuilders.EventBuilder builder = new com.google.android.gms.analytics.HitBuilders.EventBuilder().setProductAction(action);
        for (com.torlanix.data.model.shoppingcart.v4.SalePageGroupList group : cart.getShoppingCartData().getSalePageGroupList()) {
            for (com.torlanix.data.model.shoppingcart.v4.SalePageList item : group.getSalePageList()) {
                builder.addProduct(new com.google.android.gms.analytics.ecommerce.Product()
                        .setId(String.valueOf(item.getSalePageId()))
                        .setName(String.format("(%s)%s", item.getSalePageId(), item.getTitle()))
                        .setPrice(item.getAveragePayment().doubleValue())
                        .setQuantity(item.getQty()));
            }
        }
        sendHit(builder.build());
    }

    private static void sendHit(java.util.Map<String, String> hit) {
        for (com.google.android.gms.analytics.Tracker tracker : providerHolder.values()) {
            tracker.send(hit);
        }
    }

    /** The menu item's action provider (the support library's, as the menus set it). */
    public static androidx.core.view.ActionProvider getActionProvider(android.view.MenuItem menuItem) {
        return androidx.core.view.MenuItemCompat.getActionProvider(menuItem);
    }

    /** The colour scale of the way from the first colour to the second (0 gives the first, 1 the second). */
    public static int blendColors(float scale, int from, int to) {
        return androidx.core.graphics.ColorUtils.blendARGB(from, to, scale);
    }

    /** The screen name every tracker puts on the hits that follow. */
    public static void setScreenName(String screenName) {
        for (com.google.android.gms.analytics.Tracker tracker : providerHolder.values()) {
            tracker.setScreenName(screenName);
        }
    }

    /** A locale name as a URL path segment: lower case, "_" as "-" ("zh_TW" gives "zh-tw"). */
    public static String toPathSegment(String localeName) {
        return localeName == null ? "" : localeName.replace('_', '-').toLowerCase(Locale.ROOT);
    }

    /** A subscriber that hands each answer to the handler; errors are logged. */
    public static <T> io.reactivex.subscribers.DisposableSubscriber<T> subscriber(kotlin.jvm.functions.Function1<T, kotlin.Unit> handler) {
        return wrapObserver(handler);
    }

    /** The link to share: the page's address with the campaign's UTM parameters (withCampaignTags). */
    public static String createShortUrl(app.core.url.ShortUrlRequest request) {
        return withCampaignTags(request.getUrl(), request.getUtm().getSource(), request.getUtm().getMedium(),
                request.getUtm().getCampaign(), null, null);
    }

    /** True when little of the heap the app may use is left (common.SubscribersKt.isLowMemory). */
    public static boolean isLowMemory() {
        return common.SubscribersKt.isLowMemory();
    }

    /** The link to share for the request: the page's URL with the message's campaign tags (withCampaignTags). */
    public static io.reactivex.Observable<String> createShareLink(core.app.base.link.ShareRequest request) {
        return io.reactivex.Observable.fromCallable(() -> {
            core.app.base.link.ShareMessage message = request.message;
            return message == null ? withCampaignTags(request.link, null, null, null, null, null)
                    : withCampaignTags(request.link, message.source, message.medium, message.campaign, message.term, message.content);
        });
    }

    /**
     * The URL, its query encoded, with the campaign tags (utm_source, utm_medium, utm_campaign, utm_term,
     * utm_content; a null tag is left out) unless it already carries them (ShareUrlBuilder adds them for the
     * share page types).
     */
    private static String withCampaignTags(String url, String source, String medium, String campaign, String term, String content) {
        android.net.Uri link = android.net.Uri.parse(url);
        android.net.Uri.Builder builder = link.buildUpon().clearQuery();
        for (String name : link.getQueryParameterNames()) {
            for (String value : link.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        if (link.getQueryParameter("utm_source") == null) {
            String[][] tags = {{"utm_source", source}, {"utm_medium", medium}, {"utm_campaign", campaign},
                    {"utm_term", term}, {"utm_content", content}};
            for (String[] tag : tags) {
                if (tag[1] != null) {
                    builder.appendQueryParameter(tag[0], tag[1]);
                }
            }
        }
        return builder.build().toString();
    }

    public static android.view.LayoutInflater layoutInflater(android.content.Context context) {
        return android.view.LayoutInflater.from(context);
    }

    /** The app (package) is installed at minVersion (its version code) or newer. */
    public static boolean isPackageInstalled(android.content.Context context, String packageName, int minVersion) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info) >= minVersion;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
