/*
 * Static fields tie the calls together: init stores a context, initLogger builds an
 * EcommerceTracker over it, and setUserId stores an id that send adds to later events. The event
 * methods build a params map, through item where a product is involved, and pass it to send;
 * trackPurchase instead calls the tracker's own purchase method. Call initLogger before sending
 * events; reset drops the tracker and the user id together.
 */
package app.analytics;

import android.content.Context;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;

import app.startup.AppPreferences;

/**
 * The app-event side of tracking (buy now, content view, add to cart, purchase, app start): each
 * event goes to the event log through the logger that initLogger makes for the shop. Until then, and
 * after reset(), events are dropped.
 */
public final class TrackingHelper {
    private static Context appContext;
    private static EcommerceTracker logger;
    private static String userId;

    private TrackingHelper() {
    }

    public static void init(Context context) {
        // Prefers the application context so the static field holds no activity, falling back to
        // the given context when that is null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void initLogger(Context context, String shopId) {
        init(context);
        // Reuses the installed device identity; otherwise builds one here, whose cast needs the
        // stored context to be an Application.
        ImageLoaderConfig device = ImageLoaderConfig.getInstance();
        if (device == null) {
            device = new ImageLoaderConfig(new ImageLoaderConfig.Builder((android.app.Application) appContext));
        }
        logger = new EcommerceTracker(appContext, new AppPreferences(), new LogSink(), device);
    }

    public static void reset() {
        logger = null;
        userId = null;
    }

    /**
     * Only the id is kept; send adds it as user_id to each later event, and a null id stops that.
     */
    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void onAppStart(Context context) {
        send("app_start", new HashMap<>());
    }

    public static void logBuyNow(Context context, double price, int salePageId, String title, String currency) {
        HashMap<String, Object> params = item(price, salePageId, title, currency);
        send("buy_now", params);
    }

    public static void trackViewContent(Context context, double price, int salePageId, String title, String currency,
            String searchText) {
        HashMap<String, Object> params = item(price, salePageId, title, currency);
        params.put("search_string", searchText);
        send("view_content", params);
    }

    public static void trackAddToCart(Context context, double price, int salePageId, String title, String currency,
            int previousQuantity) {
        HashMap<String, Object> params = item(price, salePageId, title, currency);
        params.put("previous_quantity", previousQuantity);
        send("add_to_cart", params);
    }

    public static void trackPurchase(Context context, String contentIds, String contents, String currency,
            Number totalQty, ShoppingCartV4 cart, String orderCode) {
        if (logger == null) {
            return;
        }
        // Revenue is null when the cart has no data or no total payment, and quantity is null when
        // totalQty is null.
        Double revenue = cart.getShoppingCartData() == null || cart.getShoppingCartData().totalPayment == null
                ? null : cart.getShoppingCartData().totalPayment.doubleValue();
        logger.trackPurchase(currency, revenue, orderCode, totalQty == null ? null : totalQty.doubleValue(), null, null, cart);
    }

    private static HashMap<String, Object> item(double price, int salePageId, String title, String currency) {
        HashMap<String, Object> params = new HashMap<>();
        // The sale page id goes as a string, e.g. 123 becomes "123", while price stays a double.
        params.put("item_id", String.valueOf(salePageId));
        params.put("item_name", title);
        params.put("price", price);
        params.put("currency", currency);
        return params;
    }

    private static void send(String eventName, HashMap<String, Object> values) {
        if (logger == null) {
            return;
        }
        // ParamsBuilder is an inner class, so it is made on this tracker; user_id is put after the
        // values, so it wins on a clash.
        EcommerceTracker.ParamsBuilder builder = logger.new ParamsBuilder();
        builder.params.putAll(values);
        if (userId != null) {
            builder.params.put("user_id", userId);
        }
        builder.setEventName(eventName);
        logger.sender.send(builder.build());
    }
}
