/*
 * Each public static method fetches the singleton through client() and forwards its arguments to
 * one service field or Apollo client, so the instance and its fields must be filled before the
 * first call. Several methods are plain aliases that return another method's Flowable unchanged.
 * REST calls return the service's Flowable directly, sometimes serialising a body or the answer
 * with the shared Gson on the way. GraphQL queries go through call(), which wraps an Apollo
 * callback in a Flowable under a chosen cache policy.
 */
package com.torlanix.retrofit;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.google.gson.Gson;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue;
import com.torlanix.data.model.layout.LayoutTemplateReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.notify.AppPushProfile;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail;
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode;
import com.torlanix.data.model.promotion.v3.PromotionEngineMatchedCartSalePageListReturnCode;
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.AppCdnService;
import com.torlanix.retrofit.apiservice.BuyExtraService;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.DynamicApiService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.MailSettingService;
import com.torlanix.retrofit.apiservice.MemberService;
import com.torlanix.retrofit.apiservice.PromotionService;
import com.torlanix.retrofit.apiservice.ShoppingCartService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * The one door to the back end: NyApp fills the services and the two Apollo clients of the
 * singleton, and the static calls below go to the service (or GraphQL client) that serves them.
 */
public class TorlaNixApiClient {
    /**
     * Passed as the source argument only by getSalePageInfo; other callers supply their own
     * source.
     */
    private static final String SOURCE = "AndroidApp";
    /**
     * One Gson serves every call here, both to build request bodies and to turn answers back into
     * JSON text; Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Read on every static call, so replacing it redirects later calls; a Flowable already
     * returned keeps the service it was built from.
     */
    public static TorlaNixApiClient instance;

    /** GraphQL at /pythia/graphql; null when the shop has no GraphQL host. */
    public ApolloClient graphQLClient;
    /** GraphQL at /pythia-cdn/graphql (cached answers); null when the shop has no GraphQL host. */
    public ApolloClient graphQLCdnClient;

    /**
     * The services are filled after construction; a static call whose service is still null throws
     * NullPointerException when called, before any Flowable exists.
     */
    public WebApiService webApiService;
    public Api2Service api2Service;
    public ECouponService eCouponService;
    public CdnService cdnService;
    public LoginApiService loginApiService;
    public TrackService trackService;
    public DynamicApiService dynamicApiService;
    public AppCdnService appCdnService;
    // Web API services of the cart, promotion and member screens (same host as webApiService).
    public ShoppingCartService shoppingCartService;
    public BuyExtraService buyExtraService;
    public PromotionService promotionService;
    public MailSettingService mailSettingService;
    public MemberService memberService;

    private static TorlaNixApiClient client() {
        // Fails with a message naming the cause instead of a bare NullPointerException on the
        // field access.
        if (instance == null) {
            throw new IllegalStateException("TorlaNixApiClient is used before NyApp has set it up");
        }
        return instance;
    }

    // ---- Shopping cart ----

    /** The number of items in the cart, as text. */
    public static Flowable<String> getCount(int shopId) {
        // The count comes back as text; parsing it is left to the caller.
        return client().shoppingCartService.getCount(shopId);
    }

    /**
     * Alias of getCount with the same arguments and result.
     */
    public static Flowable<String> getShoppingCartCount(int shopId) {
        return getCount(shopId);
    }

    public static Flowable<ReturnCode> addToShoppingCart(int shopId, int salePageId, int saleProductSKUId, int qty,
                                                         String optionalTypeDef, int optionalTypeId) {
        return client().shoppingCartService.addItem(shopId, salePageId, saleProductSKUId, qty,
                optionalTypeDef, optionalTypeId);
    }

    /**
     * Alias of addToShoppingCart.
     */
    public static Flowable<ReturnCode> getAddToShoppingCart(int shopId, int salePageId, int saleProductSKUId, int qty,
                                                            String optionalTypeDef, int optionalTypeId) {
        return addToShoppingCart(shopId, salePageId, saleProductSKUId, qty, optionalTypeDef, optionalTypeId);
    }

    /** Adds one item and gives the answer as its JSON ({"ReturnCode", "Message", ...}). */
    public static Observable<String> addShoppingCartItem(int shopId, int salePageId, int saleProductSKUId, int qty,
                                                         String optionalTypeDef, int optionalTypeId) {
        // The ReturnCode answer is serialised back to JSON with Gson, using the field names its
        // class declares, and toObservable drops backpressure for callers that use Observable.
        return addToShoppingCart(shopId, salePageId, saleProductSKUId, qty, optionalTypeDef, optionalTypeId)
                .map(GSON::toJson)
                .toObservable();
    }

    /** Sets the quantity of one cart item (0 takes it out of the cart). */
    public static Flowable<ReturnCode> updateShoppingCartItem(int shopId, int salePageId, int saleProductSKUId,
                                                              int qty, String optionalTypeDef, int optionalTypeId) {
        // Unlike add and delete, the update sends one JSON body instead of separate arguments.
        ShoppingCartUpdateQtyValue value = new ShoppingCartUpdateQtyValue();
        value.ShopId = shopId;
        value.SalePageId = salePageId;
        value.SaleProductSKUId = saleProductSKUId;
        value.Qty = qty;
        value.OptionalTypeDef = optionalTypeDef;
        value.OptionalTypeId = optionalTypeId;
        // Example: shop 12, page 34, SKU 56, qty 2 and a null OptionalTypeDef give
        // {"ShopId":12,"SalePageId":34,"SaleProductSKUId":56,"Qty":2,"OptionalTypeId":...}; Gson
        // omits null fields by default.
        return client().shoppingCartService.updateShoppingCartQty(GSON.toJson(value));
    }

    public static Flowable<ReturnCode> deleteShoppingCartItem(int shopId, int salePageId, int saleProductSKUId,
                                                              int salePageGroupSeq, String actionText, int actionType) {
        // Deletion identifies the item by page, SKU and group sequence, plus an action text and
        // type, all forwarded unchanged.
        return client().shoppingCartService.deleteItem(shopId, salePageId, saleProductSKUId, salePageGroupSeq,
                actionText, actionType);
    }

    public static Flowable<ReturnCode> requestPayProcess(String cartData) {
        // Goes to webApiService, not shoppingCartService, with cartData passed as given.
        return client().webApiService.requestPayProcess(cartData);
    }

    // ---- Sale pages ----

    public static Flowable<SalePageV2Info> getSalePageV2Info(int shopId, String salePageId,
                                                             boolean isDefaultLayoutMode, String source) {
        // All three sale page calls use the same CDN endpoint; this one sends the layout flag and
        // leaves apiVersion null.
        return client().cdnService.getSalePageV2Info(shopId, salePageId, isDefaultLayoutMode, null, source);
    }

    public static Flowable<SalePageV2Info> getSalePage(int shopId, String salePageId, String apiVersion,
                                                       String source) {
        // Sends apiVersion and leaves the layout flag null.
        return client().cdnService.getSalePageV2Info(shopId, salePageId, null, apiVersion, source);
    }

    public static Flowable<SalePageV2Info> getSalePageInfo(int salePageId, int shopId) {
        // The int id becomes text (1234 gives "1234"), the source is fixed to SOURCE, and both
        // optional arguments are null.
        return client().cdnService.getSalePageV2Info(shopId, String.valueOf(salePageId), null, null, SOURCE);
    }

    public static Flowable<SalePageRealTimeData> getSalePageRealTimeData(int salePageId) {
        return client().webApiService.getSalePageRealTimeData(salePageId);
    }

    public static Flowable<ArrayList<SellingQty>> getSellingQty(List<Integer> saleProductSKUIdList) {
        return client().webApiService.getSellingQty(saleProductSKUIdList);
    }

    public static Flowable<ArrayList<SellingQty>> getSellingQtyListNew(List<Integer> saleProductSKUIdList) {
        // Alias of getSellingQty.
        return getSellingQty(saleProductSKUIdList);
    }

    /** Asks to be told when the sale page is back in stock. */
    public static Flowable<ReturnCode> getTraceInfo(int salePageId, int shopId) {
        return client().webApiService.addTrace(salePageId, shopId);
    }

    public static Flowable<String> addFavorite(int salePageId, int shopId) {
        // The favourite calls answer with raw text, not a parsed model.
        return client().webApiService.addFavorite(salePageId, shopId);
    }

    public static Flowable<String> removeFavorite(int salePageId, int shopId) {
        return client().webApiService.removeFavorite(salePageId, shopId);
    }

    public static Flowable<LayoutTemplateReturnCode> getLayoutTemplates(int shopId, String label) {
        return client().webApiService.getLayoutTemplates(shopId, label);
    }

    // ---- Promotions ----

    public static Flowable<PromotionEngineDetail> getPromotionEngineDetail(int shopId, int promotionId,
                                                                           String apiVersion, String source) {
        return client().promotionService.getPromotionEngineDetail(shopId, promotionId, apiVersion, source);
    }

    public static Flowable<PromotionEngineSalePageList> getPromotionEngineSalePageList(
            int shopId, int promotionId, int categoryId, int startIndex, int maxCount, String tagIds) {
        // Arguments are forwarded unchanged and in the same order.
        return client().promotionService.getPromotionEngineSalePageList(shopId, promotionId, categoryId, startIndex,
                maxCount, tagIds);
    }

    // ---- Members, sign-in and push ----

    public static Flowable<VipMemberDataRoot> getVipMemberData(int shopId, boolean isLocationMember) {
        return client().webApiService.getVipMemberData(shopId, isLocationMember);
    }

    public static Flowable<VIPMemberDisplaySettings> getMemberDisplaySettings(int shopId) {
        return client().webApiService.getMemberDisplaySettings(shopId);
    }

    public static Flowable<ReturnCode> getMemberRightInfo(int shopId) {
        return client().webApiService.getMemberRightInfo(shopId);
    }

    public static Flowable<ReturnCode> registerDevice(String token, String device) {
        return client().webApiService.registerDevice(token, device);
    }

    public static Flowable<ReturnCode> registerGcmToken(String guid, String token, String device,
                                                        String advertisingId) {
        // Forwarded unchanged; the device and advertising id are not checked here.
        return client().webApiService.registerGcmToken(guid, token, device, advertisingId);
    }

    public static Flowable<ReturnCode> updateAppPushProfile(AppPushProfile profile) {
        return client().webApiService.updateAppPushProfile(profile);
    }

    public static Flowable<LoginReturnCode> getPhoneDialVerifyStatus(String verifyType) {
        return client().loginApiService.getPhoneDialVerifyStatus(verifyType);
    }

    public static Flowable<LoginReturnCode> loginFacebookMember(String token, int shopId, String source,
                                                                String device, String appVer) {
        return client().loginApiService.loginFacebookMember(token, shopId, source, device, appVer);
    }

    public static Flowable<LoginThirdPartyReturnCode> getThirdPartyToken(int shopId, String accessToken,
                                                                         String source, String device, String appVer) {
        // Forwards to the service's register-status call that takes the access token.
        return client().loginApiService.getThirdpartyMemberRegisterStatusWithToken(shopId, accessToken, source,
                device, appVer);
    }

    public static Flowable<LoginReturnCode> loginThirdParty(String authSessionToken, int shopId, String source,
                                                            String device, String appVer) {
        return client().loginApiService.loginThirdpartyMember(authSessionToken, shopId, source, device, appVer);
    }

    public static Flowable<LoginReturnCode> loginThirdPartyByToken(String authSessionToken, int shopId, String source,
                                                                   String device, String appVer) {
        // Alias of loginThirdParty(String, int, ...).
        return loginThirdParty(authSessionToken, shopId, source, device, appVer);
    }

    /** Trades the third party's access token for the shop's sign-in session token. */
    public static Flowable<LoginThirdPartyReturnCode> loginThirdParty(int shopId, String accessToken, String source,
                                                                      String device, String appVer) {
        // This overload and loginThirdParty(String, int, ...) are told apart only by their
        // argument types: (12, "token", ...) lands here and asks for the register status, while
        // ("session", 12, ...) signs in through loginThirdpartyMember.
        return getThirdPartyToken(shopId, accessToken, source, device, appVer);
    }

    public static Flowable<LoginReturnCode> resendVerifyCode(String countryCode, int countryProfileId,
                                                             String cellPhone, int shopId, String memberType,
                                                             String verifyType) {
        return client().loginApiService.resendVerifyCode(countryCode, countryProfileId, cellPhone, shopId,
                memberType, verifyType);
    }

    // ---- Coupons (API2 host) ----

    public static Flowable<PhpCouponList> couponDetail(int couponId) {
        // Each coupon call goes to api2Service; with EmptyApi2Service in that field they complete
        // without values.
        return client().api2Service.couponDetail(couponId);
    }

    public static Flowable<PhpCouponTakeStatus> takeCoupon(int couponId) {
        return client().api2Service.takeCoupon(couponId);
    }

    public static Flowable<PhpCouponUseStatus> getCouponSerialNumber(int couponId) {
        return client().api2Service.getCouponSerialNumber(couponId);
    }

    public static Flowable<PhpCouponUseStatus> useCoupon(int couponId, double latitude, double longitude) {
        return client().api2Service.useCoupon(couponId, latitude, longitude);
    }

    public static Flowable<ReturnCode> getPrice(int shopId) {
        return client().webApiService.getPrice(shopId);
    }

    // ---- GraphQL ----

    /** A query on the GraphQL host, answered from the cache when it holds the answer. */
    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> query(
            Query<D, T, V> query) {
        // When graphQLClient is null, call() returns an error Flowable rather than throwing.
        return call(client().graphQLClient, query, ApolloResponseFetchers.CACHE_FIRST);
    }

    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> queryGraphQL(
            Query<D, T, V> query) {
        // Alias of query.
        return query(query);
    }

    /** {@link #query} answered on the main thread, where its callers' subscribers touch views. */
    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> graphQuery(
            Query<D, T, V> query) {
        // Only delivery moves to the main thread; the request itself is still run by Apollo.
        return query(query).observeOn(AndroidSchedulers.mainThread());
    }

    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> getFavoriteList(
            Query<D, T, V> favoriteListQuery) {
        // Uses NETWORK_ONLY, so the favourite list is never read from the cache.
        return fetchGraphQL(favoriteListQuery);
    }

    /** A query on the GraphQL CDN host (/pythia-cdn/graphql). */
    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> queryCdn(
            Query<D, T, V> query) {
        // Fails through onError when graphQLCdnClient is null, just as the other GraphQL calls do.
        return call(client().graphQLCdnClient, query, ApolloResponseFetchers.CACHE_FIRST);
    }

    /** A query always sent to the GraphQL host, never answered from the cache. */
    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> fetchGraphQL(
            Query<D, T, V> query) {
        return call(client().graphQLClient, query, ApolloResponseFetchers.NETWORK_ONLY);
    }

    /** A query sent to the GraphQL host first, answered from the cache only when that fails. */
    public static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> fetchQuery(
            Query<D, T, V> query) {
        return call(client().graphQLClient, query, ApolloResponseFetchers.NETWORK_FIRST);
    }

    private static <D extends Operation.Data, T, V extends Operation.Variables> Flowable<Response<T>> call(
            ApolloClient apolloClient, Query<D, T, V> query, ResponseFetcher fetcher) {
        // GraphQL calls report a missing client through onError, unlike REST calls, which throw at
        // call time.
        if (apolloClient == null) {
            return Flowable.error(new IllegalStateException("The shop has no GraphQL host"));
        }
        // Each subscription runs the lambda again and so sends its own request;
        // BackpressureStrategy.LATEST keeps only the newest response when the subscriber lags.
        return Flowable.create(emitter -> {
            ApolloCall<T> call = apolloClient.query(query).responseFetcher(fetcher);
            // Disposing the subscription cancels the Apollo call.
            emitter.setCancellable(call::cancel);
            call.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    // A response is forwarded as it arrives; the stream ends only on the COMPLETED
                    // status event, not here.
                    emitter.onNext(response);
                }

                @Override
                public void onFailure(ApolloException e) {
                    // tryOnError drops the error if the stream is already cancelled or finished,
                    // instead of passing it to the global RxJava error handler.
                    emitter.tryOnError(e);
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    // Other status events, such as the start of a cache or network fetch, are
                    // ignored.
                    if (event == ApolloCall.StatusEvent.COMPLETED) {
                        emitter.onComplete();
                    }
                }
            });
        }, BackpressureStrategy.LATEST);
    }

    /** The web API service (the sidebar's referee calls). */
    public WebApiService getWebService() {
        // An instance method, unlike the rest; it returns the field as it stands, which may be
        // null.
        return webApiService;
    }

    /** Whether the shop account (login id and password) is a member of the shop (its id as text). */
    public static Flowable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(String loginId, String password, String shopId) {
        // The shop id text is parsed here, so text such as "12a" throws NumberFormatException
        // before any Flowable exists; this is the only call here composed with a transformer.
        return client().loginApiService.getThirdpartyMemberRegisterStatus(loginId, password, Integer.parseInt(shopId)).compose(new app.widget.SchedulerTransformer<>());
    }

    public static Flowable<PromotionEngineMatchedCartSalePageListReturnCode> getMatchedCartSalePageList(int shopId, int promotionId,
                                                                                                      String source) {
        // Forwarded unchanged to promotionService.
        return client().promotionService.getMatchedCartSalePageList(shopId, promotionId, source);
    }

    public static Flowable<PromotionEngineIsMatchedUserScopesReturnCode> isMatchedUserScopes(int shopId, int promotionId) {
        // Forwarded unchanged to promotionService.
        return client().promotionService.isMatchedUserScopes(shopId, promotionId);
    }
}
