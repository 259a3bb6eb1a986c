/*
 * Sends app events to several analytics back ends: Firebase Analytics bundles through
 * firebaseTracker, a mirrored parameter map through eventLogger's sender, and Google Analytics
 * hits to every Tracker stored in LoginHelper.providerHolder. initTrackers must run before most
 * track methods, because it creates firebaseTracker, fills providerHolder with two configured
 * trackers and creates eventLogger. Only after that can the methods that use these static fields
 * run. previousViewType is state shared by trackView and trackViewItem: each of their events
 * reports the last non-popup view as view_from. Several methods simply forward to TrackingHelper,
 * LoginHelper or CrashLogger.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.Fields;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import app.startup.AppContextHolder;
import app.startup.AppPreferences;
import app.startup.SearchStrings;
import app.config.AppSettings;
import app.config.CmsConfig;
import app.core.config.LayoutTheme;
import app.header.HeaderComponent;
import app.download.CrashLogger;
import e.a.d.n.utm.UTMInfo;
import e.a.d.n.utm.UtmKey;
import app.util.DeviceInfo;
import app.search3.SalePageOrderType;
import app.search3.SearchOrderType;
import kotlin.text.StringsKt;
import helper.LoginHelper;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventTracker {
    /**
     * Created at the end of initTrackers. Each ParamsBuilder is an inner-class instance made
     * through eventLogger.new, so builders exist only once this field is set.
     */
    public static EcommerceTracker eventLogger;
    /**
     * Replaced on each initTrackers call. getAnalytics supplies the FirebaseAnalytics instance
     * that every Firebase event in this class is logged to.
     */
    public static PurchaseTracker firebaseTracker;

    /**
     * Null until the first non-popup trackView or any trackViewItem call. It is sent as view_from,
     * so the first view of a session reports a null origin.
     */
    public static String previousViewType;

    public static String currency;
    static {
        // Read once when the class loads. Every cart, wishlist, view-item and purchase event below
        // reuses this value, so a later change to the setting is not picked up.
        currency = AppSettings.Companion.getAccentColor();
    }

    public static void initContext(Context context) {
        TrackingHelper.init(context);
    }

    public static void trackSessionProperty(String key, String value) {
        LoginHelper.sendEvent(key, value);
    }

    public static void trackLayoutTemplate(String layoutName) {
            // Only the action string depends on the theme: LayoutTheme.A uses the theme-A action
            // and any other theme uses the default action. Category and label are the same in both
            // branches.
            if (AppSettings.Companion.getUnitSettings().equals(LayoutTheme.A)) {
                trackEventCategory(AppContextHolder.getContext().getString(SearchStrings.ga_category_layout_template), AppContextHolder.getContext().getString(SearchStrings.ga_action_theme_a), layoutName);
            } else {
                trackEventCategory(AppContextHolder.getContext().getString(SearchStrings.ga_category_layout_template), AppContextHolder.getContext().getString(SearchStrings.ga_action_theme_default), layoutName);
            }
    }

    public static void trackProductImpression(String productId, String productTitle, int productIndex, String category) {
        // Builds the display name as "(id)title", so id "123" with title "Shoe" becomes
        // "(123)Shoe", the same shape formatProductId produces for numeric ids.
        String productName = String.format("(%s)%s", productId, productTitle);
        // Position is the zero-based index plus one, so the first item in a list (index 0) is
        // reported at position 1.
        Product product = new Product()
            .setId(productId)
            .setName(productName)
            .setPosition(productIndex + 1);

        HitBuilders.EventBuilder productImpression = new HitBuilders.EventBuilder().addImpression(product, category);

        // The same builder is built once per tracker, so each configured Google Analytics tracker
        // receives its own copy of the impression hit. If providerHolder is empty, nothing is
        // sent.
        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).send(productImpression.build());
        }
    }

    /**
     Set login tracking events
     追蹤登入事件
     */
    public static void trackLogin(String loginMethod, String exchange_key_status, Long exchange_key_duration) {
        // The optional duration is added only when non-null, so a missing duration leaves the key
        // absent in both payloads, while status and method are always put.
        Bundle bundle = new Bundle();
        bundle.putString("method", loginMethod);
        if (exchange_key_duration != null) {
            bundle.putLong("duration", exchange_key_duration);
        }
        bundle.putString("status", exchange_key_status);
        firebaseTracker.getAnalytics().logEvent("login", bundle);

        // Repeats the Firebase fields in the builder's params map. build then yields the
        // String-to-String map that the sender accepts, so Long values such as duration are
        // converted there.
        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("method", loginMethod);
        paramsBuilder.params.put("status", exchange_key_status);
        if (exchange_key_duration != null) {
            paramsBuilder.params.put("duration", exchange_key_duration);
        }
        paramsBuilder.setEventName("login");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    /*
    * Track open notification
    * @param messageTitle
    * @param content
    * @param openType
    * @param landingPage
    * @param fcmExtraData
    */
    public static void trackNotificationOpened(String messageTitle, String content, String openType, String landingPage, HashMap<String, String> fcmExtraData) {
        Bundle bundle = new Bundle();
        bundle.putString("message_title", messageTitle);
        bundle.putString("content", content);
        bundle.putString("open_type", openType);
        bundle.putString("landing_page", landingPage);
        firebaseTracker.getAnalytics().logEvent("notification_opened", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("message_title", messageTitle);
        paramsBuilder.params.put("content", content);
        paramsBuilder.params.put("open_type", openType);
        paramsBuilder.params.put("landing_page", landingPage);
        paramsBuilder.setEventName("notification_opened");
        HashMap<String, String> params = paramsBuilder.build();
        // The notification's extra data is merged into the built map just before sending, so it
        // reaches only eventLogger and never the Firebase bundle above.
        eventLogger.putExtraData(params, fcmExtraData);
        eventLogger.sender.send(params);
    }

    public static void trackUserProperty(String key, String value) {
        LoginHelper.sendEvent(key, value);
    }

    /**
     //Analytic dynamic UTM,
     //流量分析廣告活動UTM
     */
    public static void trackCampaignUri(Uri uri) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        // A link without utm_source is credited to its own host, and one without utm_medium gets
        // "referrer", so every campaign hit carries a source and a medium.
        if (uri.getQueryParameter("utm_source") == null) {
            // Uri is immutable, so each added parameter produces a rebuilt Uri that replaces the
            // local variable.
            uri = uri.buildUpon().appendQueryParameter("utm_source", uri.getHost()).build();
        }
        if (uri.getQueryParameter("utm_medium") == null) {
            uri = uri.buildUpon().appendQueryParameter("utm_medium", "referrer").build();
        }

        String tString = uri.toString();
        // The Google Analytics builder parses the utm_ fields out of the full uri string,
        // including the defaults appended above.
        builder.setCampaignParamsFromUrl(tString);

        // The event itself carries empty category, action and label. The hit exists to deliver the
        // campaign fields to each tracker.
        builder.setCategory("")
            .setAction("")
            .setLabel("");

        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).send(builder.build());
        }

        // The crash log records the final uri, including any appended defaults, at INFO level
        // under "open_uri".
        CrashLogger crashLogger = CrashLogger.getInstance();
        String title = uri.toString();
        crashLogger.log2(Log.INFO, "open_uri", title);
    }

    public static void trackPaymentMethod(String paymentMethodName) {
        Bundle bundle = new Bundle();
        bundle.putString("payment", paymentMethodName);
        firebaseTracker.getAnalytics().logEvent("payment_method", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("payment", paymentMethodName);
        paramsBuilder.setEventName("payment_method");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    /*
     * tracker screen view
     *
     * @param screenname      Screen name of your App.
     * @param categoryViewGA  Screen category of your App, sent as custom dimension 5.
     * @param screenNameGA    Another screen name, used in the tracker title.
     */
    public static void trackScreenView(String screenname, String categoryViewGA, String screenNameGA) {
        // custom dimension 5: screen category
        HitBuilders.ScreenViewBuilder screenViewBuilderGA = new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(5, categoryViewGA);

        //Convert Google Tracker into hashmap
        Map<String, String> params = screenViewBuilderGA.build();

        // setTitle and setScreenName are stored on the tracker, so they also apply to later hits
        // from that tracker until changed or cleared by clearScreenName.
        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).setTitle(categoryViewGA + "/" + screenNameGA);
            LoginHelper.providerHolder.get(gaTracker).setScreenName(screenname);
            // A fresh builder per tracker copies the prepared fields, which carry custom dimension
            // 5, so each tracker sends its own map instance.
            HitBuilders.ScreenViewBuilder modifyEventGA = new HitBuilders.ScreenViewBuilder();
            modifyEventGA.setAll(params);
            Map<String, String> modifyParamsGA = modifyEventGA.build();
            LoginHelper.providerHolder.get(gaTracker).send(modifyParamsGA);
        }
        Map<String, String> paramsFB = new HashMap<>();
        paramsFB.put(String.valueOf(5), categoryViewGA);
    }


    /**
     * 購買注文完成時觸發
     * */
    public static void trackPurchase(Context context, ShoppingCartV4 cart, String orderCode){
        // Ids and titles come from the same nested walk over the cart, so index i in both lists
        // refers to the same item. formatProductList relies on that pairing.
        List<Integer> productIds = getProductIds(cart);
        List<String> productTitles = getProductTitles(cart);
        // For ids [12, 34] and titles [A, B], this passes "[\"12\",\"34\"]" as the id list and
        // "(12)A,(34)B" as the product list, plus the shared currency and the cart's total
        // quantity.
        TrackingHelper.trackPurchase(context, joinQuoted(productIds), formatProductList(productTitles, productIds), EventTracker.currency, cart.getShoppingCartData().getTotalQty(), cart, orderCode);

        AppSettings.Companion.getMaxItemCount();

        String revenueName = cart.getShoppingCartData().getShopName();
        // BigDecimal totals are converted to double because the ProductAction transaction setters
        // take doubles.
        double price = cart.getShoppingCartData().getTotalPayment().doubleValue();
        double shipping = cart.getShoppingCartData().getTotalFee().doubleValue();

        // One purchase action describes the whole order: orderCode as transaction id, shop name as
        // affiliation, total payment as revenue and total fee as shipping.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(orderCode)
                        .setTransactionAffiliation(revenueName)
                        .setTransactionRevenue(price)
                        .setTransactionShipping(shipping);

        HitBuilders.EventBuilder baseTrackerBuilder = new HitBuilders.EventBuilder().setProductAction(productAction);
        // Every item of every shop group becomes a Product. Its average payment is used as the
        // unit price, and its source shop category id is used as the category.
        for (SalePageGroupList shop : cart.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList item : shop.getSalePageList()) {
                String productID = item.getSalePageId().toString();
                String productTitle = String.format("(%s)%s", productID, item.getTitle());
                double productPrice = item.getAveragePayment().doubleValue();
                int productQuantity = item.getQty();
                String category = item.getSourceShopCategoryId().toString();
                Product product = new Product()
                        .setId(productID)
                        .setName(productTitle)
                        .setPrice(productPrice)
                        .setQuantity(productQuantity)
                        .setCategory(category);
                baseTrackerBuilder.addProduct(product);
            }
        }

        for (TrackerId gaTracker : LoginHelper.providerHolder.keySet()) {
            // The builder already holds the action and all products, so each tracker receives one
            // complete purchase hit.
            LoginHelper.providerHolder.get(gaTracker).send(baseTrackerBuilder.build());
        }

    }

    public static void trackEvent(String eventType, String eventName, String nextScreen) {
        LoginHelper.sendLabeledEvent(eventType,eventName, nextScreen);
    }

    /**
     * The nullable price and quantity are left out when null. The string fields are put even when
     * null, in both the Firebase bundle and the mirrored map.
     */
    public static void trackRemoveFromCart (String itemId, String itemName, Double price, String productSKUId, String productSKUName, Long quantity) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName);
        bundle.putString("item_id", itemId);
        if (price != null) {
            bundle.putDouble("price", price);
        }
        bundle.putString("currency", EventTracker.currency);
        bundle.putString("sku_id", productSKUId);
        bundle.putString("sku_name", productSKUName);
        if (quantity != null) {
            bundle.putLong("quantity", quantity);
        }
        firebaseTracker.getAnalytics().logEvent("remove_from_cart", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("item_name", itemName);
        paramsBuilder.params.put("item_id", itemId);
        if (price != null) {
            paramsBuilder.params.put("price", price);
        }
        paramsBuilder.params.put("currency", EventTracker.currency);
        paramsBuilder.params.put("sku_id", productSKUId);
        paramsBuilder.params.put("sku_name", productSKUName);
        if (quantity != null) {
            paramsBuilder.params.put("quantity", quantity);
        }
        paramsBuilder.setEventName("remove_from_cart");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    public static void trackRemoveFromWishlist(String itemId, String itemName, Double price) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        if (price != null) {
            bundle.putDouble("price", price);
        }
        bundle.putString("currency", EventTracker.currency);
        firebaseTracker.getAnalytics().logEvent("remove_from_wishlist", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("item_id", itemId);
        paramsBuilder.params.put("item_name", itemName);
        if (price != null) {
            paramsBuilder.params.put("price", price);
        }
        paramsBuilder.params.put("currency", EventTracker.currency);
        paramsBuilder.setEventName("remove_from_wishlist");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    /**
     * index is optional and is omitted from both payloads when null. The remaining three fields
     * are always put.
     */
    public static void trackSearchResultWay (String viewType, String layoutType, Integer index, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("view_type", viewType);
        bundle.putString("layout_type", layoutType);
        if (index != null) {
            bundle.putInt("index", index);
        }
        bundle.putString("title", title);
        firebaseTracker.getAnalytics().logEvent("result_way", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("view_type", viewType);
        paramsBuilder.params.put("layout_type", layoutType);
        if (index != null) {
            paramsBuilder.params.put("index", index);
        }
        paramsBuilder.params.put("title", title);
        paramsBuilder.setEventName("result_way");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    /**
     * The name has the same "(id)name" shape as impressions, so clicks and impressions line up by
     * name.
     */
    public static void trackProductClick(String productSN, String productName, BigDecimal price, Integer salePageCategoryId, String categoryName, Integer qty) {
        String formattedName = String.format("(%s)%s", productSN, productName);
        Product product = new Product()
                .setId(productSN)
                .setName(formattedName);
        // A position is set only when salePageCategoryId is given, and then as that value plus
        // one, matching the one-based positions used for impressions.
        if (salePageCategoryId != null) {
            product.setPosition(salePageCategoryId + 1);
        }
        // The click action records categoryName as the product list the click came from.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK).setProductActionList(categoryName);
        HitBuilders.EventBuilder productClick = new HitBuilders.EventBuilder().addProduct(product).setProductAction(productAction);

        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).send(productClick.build());
        }
    }


    /*追蹤Android的screen view , 用來做流量分析*/
    public static void trackScreen(String screenname, String categoryViewGA, String screenNameGA) {
        // Works like trackScreenView, except the screen-view hit carries no custom dimension.
        // Title and screen name persist on each tracker for later hits.
        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).setTitle(categoryViewGA + "/" + screenNameGA);
            LoginHelper.providerHolder.get(gaTracker).setScreenName(screenname);
            LoginHelper.providerHolder.get(gaTracker).send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void trackScreenName(String screenname) {
        LoginHelper.sendScreenView(screenname);
        // Besides the screen-view forward, the screen name is recorded in the crash log with a
        // null second argument.
        CrashLogger.getInstance().logScreen(screenname,null);
    }

    public static void setUserId(Context context, @Nullable String mbrRnId) {
        TrackingHelper.setUserId(context,mbrRnId);
    }

    public static void trackSelectContent (String contentType, String itemId, String itemName, String selectFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("select_from", selectFrom);
        firebaseTracker.getAnalytics().logEvent("select_content", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("content_type", contentType);
        paramsBuilder.params.put("item_id", itemId);
        paramsBuilder.params.put("item_name", itemName);
        paramsBuilder.params.put("select_from", selectFrom);
        paramsBuilder.setEventName("select_content");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);

    }

    public static void trackShippingMethod(String shippingName) {
        Bundle bundle = new Bundle();
        bundle.putString("shipping", shippingName);
        firebaseTracker.getAnalytics().logEvent("shipping_method", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("shipping", shippingName);
        paramsBuilder.setEventName("shipping_method");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    public static void trackSignUp(String method, String status, Long duration) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        bundle.putString("status", status);
        if (duration != null) {
            bundle.putLong("duration", duration);
        }
        firebaseTracker.getAnalytics().logEvent("sign_up", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("method", method);
        paramsBuilder.params.put("status", status);
        if (duration != null) {
            paramsBuilder.params.put("duration", duration);
        }
        paramsBuilder.setEventName("sign_up");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    public static void trackSortOrder (String sortByOrderType, String viewType) {
        String method = "";
        // Checks the sale-page order types in a fixed order and then search relevance. The first
        // match wins. An unmatched or null sortByOrderType leaves method as the empty string,
        // which is still sent.
        if(SalePageOrderType.CURATOR.getOrderType().equals(sortByOrderType)) {
            method = "curator";
        } else if (SalePageOrderType.PRICE_DESC.getOrderType().equals(sortByOrderType)) {
            method = "price_descending";
        } else if (SalePageOrderType.PRICE_ASC.getOrderType().equals(sortByOrderType)) {
            method = "price_ascending";
        } else if (SalePageOrderType.NEWEST.getOrderType().equals(sortByOrderType)) {
            method = "latest";
        } else if (SalePageOrderType.POPULARITY.getOrderType().equals(sortByOrderType)) {
            method = "popularity_view";
        } else if (SalePageOrderType.SALES.getOrderType().equals(sortByOrderType)) {
            method = "sales";
        } else if(SearchOrderType.RELEVANCE.getOrderType().equals(sortByOrderType)) {
            method = "relativity";
        }

        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        bundle.putString("view_type", viewType);
        firebaseTracker.getAnalytics().logEvent("sort", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("method", method);
        paramsBuilder.params.put("view_type", viewType);
        paramsBuilder.setEventName("sort");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);

    }

    public static void trackTiming(String categoryName, String timingVariable, String lable, Long loadingTime){

        for (TrackerId gaTracker : LoginHelper.providerHolder.keySet()) {
            // loadingTime is unboxed for setValue, so callers must pass a non-null value. The same
            // timing hit is sent to each tracker.
            Tracker tracker = LoginHelper.providerHolder.get(gaTracker);

            // build and send timing.
            tracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(categoryName)
                    .setValue(loadingTime)
                    .setVariable(timingVariable)
                    .setLabel(lable)
                    .build());
        }
    }

    public static void trackView (String viewType, String viewTitle, String viewId, boolean isPopUpView) {
        FirebaseAnalytics analytics = firebaseTracker.getAnalytics();
        // Marks the current activity's screen as viewType in Firebase before logging, so the event
        // is attributed to that screen.
        analytics.setCurrentScreen(AppContextHolder.currentActivity, viewType, null);
        Bundle bundle = new Bundle();
        bundle.putString("view_type", viewType);
        bundle.putString("view_title", viewTitle);
        bundle.putString("view_id", viewId);
        bundle.putString("view_from", previousViewType);
        // Pop-ups log "popup_view" and ordinary views log "view". Both carry the same four fields.
        if (isPopUpView) {
            firebaseTracker.getAnalytics().logEvent("popup_view", bundle);
        } else {
            firebaseTracker.getAnalytics().logEvent("view", bundle);
        }

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("view_type", viewType);
        paramsBuilder.params.put("view_title", viewTitle);
        paramsBuilder.params.put("view_id", viewId);
        paramsBuilder.params.put("view_from", previousViewType);
        if (isPopUpView) {
            paramsBuilder.setEventName("popup_view");
        } else {
            paramsBuilder.setEventName("view");
        }
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);

        // update previous view type if not pop up view.
        if (!isPopUpView) {
            // Pop-ups do not move previousViewType. For example, view A, then popup P, then view B
            // gives P and B both a view_from of A.
            previousViewType = viewType;
        }
    }

    /**
     * 每當使用者開啟或點選某項商品時觸發
     */
    public static void trackViewItem (String itemName, String itemId, double price, String viewType) {
        FirebaseAnalytics analytics = firebaseTracker.getAnalytics();
        // Unlike trackView, this method has no pop-up case and always updates previousViewType at
        // the end. A following view therefore reports this item view as its origin.
        analytics.setCurrentScreen(AppContextHolder.currentActivity, viewType, null);
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName);
        bundle.putString("item_id", itemId);
        bundle.putString("currency", EventTracker.currency);
        bundle.putDouble("price", price);
        bundle.putString("view_from", previousViewType);
        bundle.putString("view_type", viewType);
        firebaseTracker.getAnalytics().logEvent("view_item", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("item_name", itemName);
        paramsBuilder.params.put("item_id", itemId);
        paramsBuilder.params.put("currency", EventTracker.currency);
        // The primitive price is always present here, unlike the nullable prices of the cart and
        // wishlist methods.
        paramsBuilder.params.put("price", price);
        paramsBuilder.params.put("view_from", previousViewType);
        paramsBuilder.params.put("view_type", viewType);
        paramsBuilder.setEventName("view_item");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);

        // update previous view type.
        previousViewType = viewType;
    }
    public static void initLogger(Context context, String shopId) {
        TrackingHelper.initLogger(context,shopId);
    }
    /**
     * Logged to Firebase only. No mirrored map goes to eventLogger for this event.
     */
    public static void trackViewItemList (String itemListType, String itemListId, String itemListTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("item_list_type", itemListType);
        bundle.putString("item_list_id", itemListId);
        bundle.putString("item_list_title", itemListTitle);
        firebaseTracker.getAnalytics().logEvent("view_item_list", bundle);
    }

    public static void clearScreenName(){
        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            // A null screen name removes the stored name, so later hits from each tracker stop
            // carrying the previous screen.
            LoginHelper.providerHolder.get(gaTracker).setScreenName(null);
        }
    }
    /**
     * 使用者瀏覽商品清單時觸發
     * @param index 意思為這個物件在這個 List/Category 排序的位置
     * @param itemId 商品 id
     * @param itemName 商品名稱
     */
    public static void trackViewItemListContent (int index, String itemId, String itemName) {
        // Firebase only, like trackViewItemList. index is the item's place in its list and is
        // always included.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putInt("index", index);
        firebaseTracker.getAnalytics().logEvent("view_item_list_content", bundle);
    }


    // Joins the items as quoted, comma separated values inside brackets
    public static String joinQuoted(List<?> array) {
        // For [7, 42] the result is ["7","42"], and an empty list gives "[]". Each element's
        // toString is inserted between quotes as-is.
        StringBuilder toReturn = new StringBuilder("[");
        for(int i = 0; i < array.size(); i++) {
            toReturn.append("\"");
            toReturn.append(array.get(i).toString());
            toReturn.append("\"");
            // A comma is added after every element except the last, so there is no trailing
            // separator.
            if(i < (array.size() - 1)) {
                toReturn.append(",");
            }
        }
        toReturn.append("]");
        return toReturn.toString();
    }

  
  public static void trackPromotionId(int promotionId){
        CrashLogger crashLogger = CrashLogger.getInstance();
        // The id is turned into a string by concatenation with "" and written to the crash log at
        // INFO level under "promotion_id".
        crashLogger.log2(Log.INFO, "promotion_id", "" + promotionId);
    }

    // True Format "(1234567)ProductTitle"
    public static String formatProductId(String productTitle, int id) {
        // %d formats the numeric id, so id 1234567 and title "Tee" give "(1234567)Tee".
        return String.format("(%d)%s", id, productTitle);
    }

    public static void setTrackerTitle(String tracktitle) {
        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).setTitle(tracktitle);
        }
    }

    // form the strings as google analytics expect
    public static String formatProductList(List<String> titles, List<Integer> ids) {
        // Pairs titles and ids by index, so both lists must have the same length. For titles [A,
        // B] and ids [1, 2] the result is "(1)A,(2)B".
        int total = Math.max(titles.size(), ids.size());
        StringBuilder out = new StringBuilder();
        for(int i = 0; i < total; i++) {
            out.append(formatProductId(titles.get(i), ids.get(i)));
            if(i < (total - 1)) {
                out.append(",");
            }
        }
        return out.toString();
    }

    /**
     * Flattens the titles of all shop groups in group order, matching the order getProductIds
     * uses.
     */
    public static List<String> getProductTitles(ShoppingCartV4 data) {
        List<String> titles = new ArrayList<>();
        for (SalePageGroupList shop : data.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList item : shop.getSalePageList()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /**
     * Collects sale-page ids in the same group and item order as getProductTitles, so the two
     * lists stay aligned.
     */
    public static List<Integer> getProductIds(ShoppingCartV4 data) {
        List<Integer> ids = new ArrayList<>();
        for (SalePageGroupList shop : data.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList item : shop.getSalePageList()) {
                ids.add(item.getSalePageId());
            }
        }
        return ids;
    }
    

    public static String getHomeScreenName(){

        // A CMS homepage returns a single category string. Otherwise the theme action string and
        // the home-tab screen name are joined with no separator.
        if (CmsConfig.getInstance().isCmsHomepage()) {
            //如果是CMS首頁
            return AppContextHolder.getContext().getString(SearchStrings.ga_category_homepage_cms);
        } else {
            //這裡先判斷商店是屬於哪一個版型

            if (AppSettings.Companion.getUnitSettings().equals(LayoutTheme.A)) {
                return AppContextHolder.getContext().getString(SearchStrings.ga_action_theme_a) + AppContextHolder.getContext().getString(SearchStrings.ga_screen_name_shop_main_tab_home);
            } else {
                return AppContextHolder.getContext().getString(SearchStrings.ga_action_theme_default) + AppContextHolder.getContext().getString(SearchStrings.ga_screen_name_shop_main_tab_home);
            }
        }
    }

    public static void resetTracking() {
        TrackingHelper.reset();
    }

    public static void initTrackers(Application app) {
        // A new PurchaseTracker replaces any earlier one, so repeated initialisation starts fresh.
        firebaseTracker = new PurchaseTracker();

        // Clears the old map and then replaces it, so trackers from an earlier call stop receiving
        // hits.
        if (null != LoginHelper.providerHolder) {
            LoginHelper.providerHolder.clear();
        }
        LoginHelper.providerHolder = new HashMap<>();

        // Exactly two trackers are set up, first APP_TRACKER and then GLOBAL_TRACKER. Each one
        // goes through the same configuration steps in the loop.
        ArrayList<TrackerId> ids = new ArrayList<>();
        ids.add(TrackerId.APP_TRACKER);
        ids.add(TrackerId.GLOBAL_TRACKER);
        for (TrackerId gaTracker: ids) {
            Tracker tracker;
            // GoogleAnalytics.getInstance returns a shared instance, so the dry-run and dispatch
            // settings below apply to both trackers.
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);

            //是否啟用例外回報
            boolean reportExceptions = AppSettings.Companion.getTaiwanLocale();

            AppSettings.Companion.getCrashReportUrl().replaceAll("\"", "");

            //商店id
            String shopId = AppSettings.Companion.getShopId().replaceAll("\"", "");

            //Google Analytic Key
            String gaKey = AppSettings.Companion.getAnalyticsKey().replaceAll("\"", "");

            //Tracking Dispatch 時間
            int gTrackerDispatchTime = 1800;

            // With dry run off, hits are really dispatched. The dispatch period is 1800 seconds,
            // so queued hits are sent about every 30 minutes.
            analytics.setDryRun(false);
            analytics.setLocalDispatchPeriod(gTrackerDispatchTime);

            //Insert Google Analytics account number.
            if(gaTracker == TrackerId.APP_TRACKER) {
                // The app tracker is created from the shop id and the global tracker from the
                // analytics key. Double-quote characters were stripped from both values above.
                tracker = analytics.newTracker(shopId);
            } else {
                tracker = analytics.newTracker(gaKey);
            }

            if (AppSettings.Companion.getShowPrices()) {
                //事件取樣
                tracker.setSampleRate(AppSettings.Companion.getTaxRate());
            }
            // Advertising id collection is turned off whenever the device reports limited ad
            // tracking.
            tracker.enableAdvertisingIdCollection(!DeviceInfo.providerHolder.limitAdTracking);

            boolean isGlobalTracker = (gaTracker == TrackerId.GLOBAL_TRACKER);

            // Only the global tracker gets a renamed app, "All_" followed by the app name, so its
            // data can be told apart from the app tracker's.
            if (isGlobalTracker) {
                //All
                String newPrefix = "All";
                String allPrefix = "_";
                tracker.setAppName(newPrefix + allPrefix + app.getString(SearchStrings.app_name));
            }

            if(reportExceptions) {
                // report uncaught exceptions through the tracker
                ExceptionReporter expReporter = new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(), app);
                // The reporter wraps whatever handler is current. Run twice, the second reporter
                // wraps the first, so an uncaught exception passes through both before reaching
                // the earlier handler.
                Thread.setDefaultUncaughtExceptionHandler(expReporter);
            }

            String loginStatus;

            AppPreferences pref = new AppPreferences();
            // The member code and GUID come from a fresh AppPreferences instance, while the
            // logged-in flag comes from the theme header.
            String memberCode = pref.getMemberCode();
            HeaderComponent header = AppContextHolder.themeConfig.getHeader();
            // Dimension 1 holds the member code when the header reports a login, and the GUID
            // otherwise. loginStatus becomes "1" or "0" to match.
            if(header != null && header.isLoggedIn()){
                //登入後
                tracker.set(Fields.customDimension(1), memberCode);
                loginStatus = "1";
            } else {
                tracker.set(Fields.customDimension(1), pref.getGuid());
                loginStatus = "0";
            }

            String userIdType;
            String userId;
            // The id type follows the member code, not the header. An empty code gives "//GUID//0"
            // or "//GUID//1". A code such as "M1" gives "M1//MID//1", and USER_ID is set only in
            // this case, even if the header reports a logout, as in "M1//MID//0".
            if("".equals(memberCode)){
                userIdType = "GUID";
                //如果是GUID後面加上登入狀態資訊 "0" or "1":   1 代表已登入, 0 代表未登入
                userId = "//" + userIdType + "//" + loginStatus ;
            }else {
                //如果是MID後面加上登入狀態資訊 "0" or "1": 1 代表已登入, 0 代表未登入
                userId = memberCode + "//" + "MID" + "//" + loginStatus;
                // 對應到GA的UID欄位
                tracker.set(Fields.USER_ID, memberCode);

                userIdType = "MID";
            }

            // Dimensions 2, 3 and 4 carry the id type, the login flag and the combined user id,
            // and are attached to every later hit from this tracker.
            tracker.set(Fields.customDimension(2), userIdType);
            tracker.set(Fields.customDimension(3), loginStatus);
            tracker.set(Fields.customDimension(4), userId);
            LoginHelper.providerHolder.put(gaTracker,tracker);

        }

       // Created only after both trackers are stored. Every method that uses ParamsBuilder depends
       // on this assignment.
       eventLogger = new EcommerceTracker(app, new AppPreferences(), new LogSink(), ImageLoaderConfig.getInstance());
    }

    public static void onAppStart(Context context){
        TrackingHelper.onAppStart(context);
    }

    public static void trackCartUpdate( Context context, double price, int quantity, int salePageId, String salePageTitle, int previousQuantity ) {
        // The cart change is forwarded to TrackingHelper with the shared currency and the previous
        // quantity, and then recorded in the crash log.
        TrackingHelper.trackAddToCart(context, price, salePageId, salePageTitle, currency, previousQuantity);

        CrashLogger.getInstance().logAddToCart(salePageId,salePageTitle);
    }

    /**
     * quantity and price are optional and are omitted from both payloads when null. view_type
     * records the screen where the item was added.
     */
    public static void trackAddToCart(Long quantity, String itemId, String itemName, Double price, String skuId, String skuTitle, String viewType) {
        Bundle bundle = new Bundle();
        if (quantity != null) {
            bundle.putLong("quantity", quantity);
        }
        bundle.putString("item_name", itemName);
        bundle.putString("item_id", itemId);
        if (price != null) {
            bundle.putDouble("price", price);
        }
        bundle.putString("currency", EventTracker.currency);
        bundle.putString("sku_id", skuId);
        bundle.putString("sku_name", skuTitle);
        bundle.putString("view_type", viewType);
        firebaseTracker.getAnalytics().logEvent("add_to_cart", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        if (quantity != null) {
            paramsBuilder.params.put("quantity", quantity);
        }
        paramsBuilder.params.put("item_name", itemName);
        paramsBuilder.params.put("item_id", itemId);
        if (price != null) {
            paramsBuilder.params.put("price", price);
        }
        paramsBuilder.params.put("currency", EventTracker.currency);
        paramsBuilder.params.put("sku_id", skuId);
        paramsBuilder.params.put("sku_name", skuTitle);
        paramsBuilder.params.put("view_type", viewType);
        paramsBuilder.setEventName("add_to_cart");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    /**
     * The id goes in both raw and formatted: setId gets "42" and setName gets "(42)Title" for id
     * 42.
     */
    public static void trackAddProduct(double price, int salepageID, String salepageTitle, int quantity) {
        Product product = new Product()
                .setId(String.valueOf(salepageID))
                .setName(formatProductId(salepageTitle, salepageID))
                .setPrice(price)
                .setQuantity(quantity);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD);

        HitBuilders.EventBuilder hitBuilderEvent = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);

        // One add-to-cart hit per tracker, followed by the same crash-log entry that
        // trackCartUpdate writes.
        for (TrackerId gaTracker : LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).send(hitBuilderEvent.build());
        }

        CrashLogger.getInstance().logAddToCart(salepageID,salepageTitle);
    }

    /**
     * price is optional in both payloads. currency always comes from the shared static value.
     */
    public static void trackAddToWishlist(String itemId, String itemName, Double price, String viewType) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        if (price != null) {
            bundle.putDouble("price", price);
        }
        bundle.putString("currency", EventTracker.currency);
        bundle.putString("view_type", viewType);
        firebaseTracker.getAnalytics().logEvent("add_to_wishlist", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("item_id", itemId);
        paramsBuilder.params.put("item_name", itemName);
        if (price != null) {
            paramsBuilder.params.put("price", price);
        }
        paramsBuilder.params.put("currency", EventTracker.currency);
        paramsBuilder.params.put("view_type", viewType);
        paramsBuilder.setEventName("add_to_wishlist");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    public static void trackAppOpen (String openType) {
        Bundle bundle = new Bundle();
        bundle.putString("open_type", openType);
        firebaseTracker.getAnalytics().logEvent("app_open", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("open_type", openType);
        paramsBuilder.setEventName("app_open");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    public static void trackCampaignParams(Uri uri) {
        // dynamic UTM
        if ( uri.getQuery() != null ) {
            // Nothing is logged when the uri has no query or getUtmInfo returns null.
            UTMInfo utmInfo = getUtmInfo(uri);

            if (utmInfo != null) {
                Bundle bundle = new Bundle();
                // Firebase receives seven of the parsed UTM fields. The click-id fields that
                // getUtmInfo also parses are not included here.
                bundle.putString("campaign", utmInfo.getUtmCampaign());
                bundle.putString("medium", utmInfo.getUtmMedium());
                bundle.putString("source", utmInfo.getUtmSource());
                bundle.putString("content", utmInfo.getUtmContent());
                bundle.putString("term", utmInfo.getUtmTerm());
                bundle.putString("aclid", utmInfo.getUtmACLID());
                bundle.putString("cp1", utmInfo.getUtmCP1());
                firebaseTracker.getAnalytics().logEvent("campaign_parameters", bundle);

                // eventLogger receives the raw query as "dl" with a leading "?", sent directly
                // without ParamsBuilder, so this map carries no event name.
                if (!uri.getQuery().isEmpty()) {
                    String query = uri.getQuery();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("dl", "?" + query);
                    eventLogger.sender.send(params);
                }
            }
        }
    }

    // Reads the UTM parameters from the query part of the uri; null when there are none
    private static UTMInfo getUtmInfo(Uri uri) {
        // Parsing is lenient: any unrecognised or malformed part is skipped rather than rejected.
        UTMInfo utmInfo = new UTMInfo();
        String tempUrl = uri.toString();
        // An empty uri string cannot hold parameters, so the method returns null.
        if (tempUrl.length() == 0) {
            return null;
        }
        // Keeps only the text after the first "?". With several "?" characters, only the segment
        // between the first and second is used, so "a?b?c" yields "b".
        if (StringsKt.contains(tempUrl, "?", false) && StringsKt.split(tempUrl, new String[]{"?"}, false, 0).size() > 1) {
            tempUrl = StringsKt.split(tempUrl, new String[]{"?"}, false, 0).get(1);
        }
        // An encoded "=" (%3D) means the whole query was itself encoded. It is decoded first, so
        // "utm_source%3Dx%26utm_medium%3Dy" becomes "utm_source=x&utm_medium=y".
        if (StringsKt.contains(tempUrl, "%3D", false)) {
            try {
                tempUrl = URLDecoder.decode(tempUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } else if (!StringsKt.contains(tempUrl, "=", false)) {
            return null;
        }
        // Each "&" part must split into exactly two pieces. "flag" or "a=b=c" are ignored, unknown
        // keys are dropped, and a repeated key keeps its last value.
        for (String param : StringsKt.split(tempUrl, new String[]{"&"}, false, 0)) {
            List<String> pair = StringsKt.split(param, new String[]{"="}, false, 0);
            if (pair.size() == 2) {
                String key = pair.get(0);
                String value = pair.get(1);
                if (key.equals(UtmKey.UTM_CAMPAIGN.getKey())) {
                    utmInfo.setUtmCampaign(value);
                } else if (key.equals(UtmKey.UTM_SOURCE.getKey())) {
                    utmInfo.setUtmSource(value);
                } else if (key.equals(UtmKey.UTM_MEDIUM.getKey())) {
                    utmInfo.setUtmMedium(value);
                } else if (key.equals(UtmKey.UTM_CONTENT.getKey())) {
                    utmInfo.setUtmContent(value);
                } else if (key.equals(UtmKey.UTM_TERM.getKey())) {
                    utmInfo.setUtmTerm(value);
                } else if (key.equals(UtmKey.ACLID.getKey())) {
                    utmInfo.setUtmACLID(value);
                } else if (key.equals(UtmKey.CP1.getKey())) {
                    utmInfo.setUtmCP1(value);
                } else if (key.equals(UtmKey.DCLID.getKey())) {
                    utmInfo.setUtmDCLID(value);
                } else if (key.equals(UtmKey.GCLID.getKey())) {
                    utmInfo.setUtmGCLID(value);
                } else if (key.equals(UtmKey.UTM_ID.getKey())) {
                    utmInfo.setUtmID(value);
                } else if (key.equals(UtmKey.ANID.getKey())) {
                    utmInfo.setUtmANID(value);
                } else if (key.equals(UtmKey.GMOB_T.getKey())) {
                    utmInfo.setUtmGMOB_T(value);
                }
            }
        }
        // fall back to the host when no source was given
        if (utmInfo.getUtmSource().length() == 0) {
            // With no utm_source given, the host is used instead, or "" when the uri has no host.
            // This matches the default in trackCampaignUri.
            String host = uri.getHost();
            utmInfo.setUtmSource(host == null ? "" : host);
        }
        return utmInfo;
    }

    public static void trackCheckoutProgress(int eventId, String action) {
        Bundle bundle = new Bundle();
        bundle.putInt("checkout_step", eventId);
        bundle.putString("checkout_step_title", action);
        firebaseTracker.getAnalytics().logEvent("checkout_progress", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        // The step number goes in through putInt, since params holds the title as a string while
        // the builder handles the int.
        paramsBuilder.putInt("checkout_step", eventId);
        paramsBuilder.params.put("checkout_step_title", action);
        paramsBuilder.setEventName("checkout_progress");
        HashMap<String, String> params = paramsBuilder.build();
        eventLogger.sender.send(params);
    }

    public static void trackCheckout(ShoppingCartV4 shoppingCartV4) {
        // checkout step 1
        ///define product action which indicate exactly what custom action is bing invoked by the event
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        // Checkout is reported as step 1 here. Steps 2 and 3 are sent separately through
        // LoginHelper.sendCheckoutStep.
        productAction.setCheckoutStep(1);

        HitBuilders.EventBuilder hitBuilderEvent = new HitBuilders.EventBuilder().setProductAction(productAction);
        // The products mirror those in trackPurchase but without a category.
        for (SalePageGroupList shop : shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList item : shop.getSalePageList()) {
                String productID = item.getSalePageId().toString();
                String productTitle = String.format("(%s)%s", productID, item.getTitle());
                double productPrice = item.getAveragePayment().doubleValue();
                int productQuantity = item.getQty();

                Product product = new Product()
                        .setId(productID)
                        .setName(productTitle)
                        .setPrice(productPrice)
                        .setQuantity(productQuantity);
                hitBuilderEvent.addProduct(product);
            }
        }

        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            LoginHelper.providerHolder.get(gaTracker).send(hitBuilderEvent.build());
        }
    }

    public static void trackOrderSummary(ShoppingCartV4 cart, String orderCode) {
        double totalCost = cart.getShoppingCartData().getTotalPayment().doubleValue();
        double totalShipping = cart.getShoppingCartData().getTotalFee().doubleValue();
        // couponCode is always computed, but it is passed on only when a coupon is selected.
        String couponCode = String.valueOf(cart.getShoppingCartData().getSelectedECouponSlaveId());


        // A selected coupon id above zero sends its string form as the coupon. Zero or a negative
        // id sends null, so for id 0 no coupon is reported to either tracker.
        if(cart.getShoppingCartData().getSelectedECouponSlaveId() > 0){
            firebaseTracker.trackPurchase(EventTracker.currency, totalCost, orderCode, null, totalShipping, couponCode);
            eventLogger.trackPurchase(EventTracker.currency, totalCost, orderCode, null, totalShipping, couponCode, cart);
        } else {
            firebaseTracker.trackPurchase(EventTracker.currency, totalCost, orderCode, null, totalShipping, null);
            eventLogger.trackPurchase(EventTracker.currency, totalCost, orderCode, null, totalShipping, null, cart);
        }
    }

    public static void trackCheckoutStep2(ShoppingCartV4 shoppingCartV4) {
        LoginHelper.sendCheckoutStep(shoppingCartV4, 2);
    }

    public static void trackCheckoutStep3(ShoppingCartV4 shoppingCartV4) {
        LoginHelper.sendCheckoutStep(shoppingCartV4, 3);
    }

    ////////  Custom data tracking  //////
    public static void trackEventAction(String eventKey, String eventValue) {
        // The crash log stores key and value joined by "_", so "tab" and "home" give "tab_home".
        LoginHelper.sendEvent(eventKey, eventValue);

        CrashLogger crashLogger = CrashLogger.getInstance();
        crashLogger.log2(Log.INFO, "event", eventKey + "_" + eventValue);
    }

    public static void trackEventCategory(String category, String action, String label) {
        // Sends the labelled event through LoginHelper and logs the same three fields to the crash
        // log.
        LoginHelper.sendLabeledEvent(category, action, label);

        CrashLogger crashLogger = CrashLogger.getInstance();
        crashLogger.logEvent(category, action, label);
    }

    public static void trackEventWithMap(String category, String action, String label, Map<String, String> map) {
        for (TrackerId gaTracker: LoginHelper.providerHolder.keySet()) {
            // setAll runs after category, action and label are set, so map entries that use the
            // same hit fields override those three values.
            LoginHelper.providerHolder.get(gaTracker).send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setAll(map)
                    .build());
        }

        CrashLogger crashLogger = CrashLogger.getInstance();
        crashLogger.logEvent(category, action, label);
    }

    /**
     * Fixed at 1. Nothing in this class changes it.
     */
    public static int getSchemaVersion() {
        return 1;
    }

    /** A message of the coupon screens, as an event to every tracker and the crash log. */
    public static void trackMessage(String message) {
        trackEventAction("message", message);
    }

    /** A share (method: the button used) of an item, to Firebase and the event logger. */
    public static void trackShare(String method, String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("content_type", contentType);
        firebaseTracker.getAnalytics().logEvent("share", bundle);

        EcommerceTracker.ParamsBuilder paramsBuilder = eventLogger.new ParamsBuilder();
        paramsBuilder.params.put("method", method);
        paramsBuilder.params.put("item_id", itemId);
        paramsBuilder.params.put("item_name", itemName);
        paramsBuilder.params.put("content_type", contentType);
        paramsBuilder.setEventName("share");
        // Builds and sends in one step. The map mirrors the four Firebase share fields under the
        // event name "share".
        eventLogger.sender.send(paramsBuilder.build());
    }
}
