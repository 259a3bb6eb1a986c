/*
 * Wraps the shop's e-coupon endpoints in RxJava streams scheduled through RequestTransformer, and
 * each call logs its failures through the shared CouponErrorHandler's consumer before they reach
 * the subscriber. List calls fall back to empty lists, while detail, exchange, product and collect
 * calls fail unless the return code is "API0001". The static helpers classify type strings and
 * statuses case-insensitively and turn raw return codes into prices, refund toggles, notes and
 * refund results. createCouponModel merges a coupon's detail, the member's status and a given time
 * into an ECouponModel, with its state from statusOf and its label from infoOf. Successful
 * exchanges and collections push the coupon id on couponChanges, which as a PublishSubject replays
 * nothing, so only current subscribers hear of them.
 */
package app.coupon.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.R;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponListItem;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusListBody;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettingsData;
import com.torlanix.data.model.newo2o.LocationDetailListRequest;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.newo2o.RefundECouponExPointToggleResponse;
import com.torlanix.data.model.newo2o.RefundECouponExchangePointEnabled;
import com.torlanix.module.coupon.service.ExchangeCouponException;
import com.torlanix.module.coupon.service.GetCouponDetailException;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.coupon.exchange.CouponExchangePoint;
import app.coupon.exchange.CouponSummary;
import app.coupon.exchange.ECouponModel;
import app.shophome.mapper.CouponDiscountUtils;
import app.shophome.mapper.ApiClient;
import app.startup.AppPreferences;
import app.startup.RegisterDateStore;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import network.RequestTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The e-coupon calls of the coupon screens (detail, member status, exchange, refund, store
 * locations, VIP display settings) and the rules that read coupon types and states.
 */
public class CouponManager {

    /** How a coupon is exchanged; the detail presenter reads ordinal 1 as gift and 2 as points. */
    public enum ExchangeType {
        /**
         * Keep this order and these names: getExchangeType matches the names case-insensitively,
         * and callers that read ordinals would change meaning if constants moved.
         */
        Normal, Gift, Point
    }

    /** The exchange channel sent with a point exchange. */
    public enum Source {
        /**
         * The constant's name() is the channel string exchangeCoupon sends, so renaming changes
         * what the server receives.
         */
        Online, Offline
    }

    /** The text and colour a coupon's state is shown with. */
    public static final class Info {
        /**
         * A string resource id for the state label; enabled is false for used, expired and
         * not-yet-usable coupons, as set in infoOf.
         */
        public final int textRes;
        public final boolean enabled;

        public Info(int textRes, boolean enabled) {
            this.textRes = textRes;
            this.enabled = enabled;
        }
    }

    public final Context context;
    /**
     * Sent with every shop-scoped request below, so one manager serves one shop.
     */
    public final int shopId;
    /**
     * Supplies both the token passed to exchange and collect calls and the consumer that logs
     * every request failure here.
     */
    public final CouponErrorHandler errorHandler;
    public final AppPreferences preferences;
    public final RegisterDateStore registerDateStore;
    public final ApiClient apiClient;
    /** Emits the coupon id whenever a coupon of this member was taken, exchanged or refunded. */
    public final PublishSubject<Integer> couponChanges = PublishSubject.create();

    public CouponManager(Context context, int shopId, CouponErrorHandler errorHandler, AppPreferences preferences,
                         RegisterDateStore registerDateStore, ApiClient apiClient) {
        this.context = context;
        this.shopId = shopId;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
        this.registerDateStore = registerDateStore;
        this.apiClient = apiClient;
    }

    /**
     * A null type gives false here because equalsIgnoreCase(null) is false; "PointExchange" also
     * counts as a point coupon.
     */
    public static boolean isPointType(String type) {
        return "point".equalsIgnoreCase(type) || "pointexchange".equalsIgnoreCase(type);
    }

    public static boolean isPreLoadType(String type) {
        return "preload".equalsIgnoreCase(type);
    }

    public static boolean isRedeemType(String type) {
        return "redeem".equalsIgnoreCase(type) || "gift".equalsIgnoreCase(type);
    }

    /**
     * Unlike the other type checks, null and the empty string count as normal here, so a coupon
     * without a type is treated as normal.
     */
    public static boolean isNormalType(String type) {
        return type == null || type.isEmpty() || "normal".equalsIgnoreCase(type) || "general".equalsIgnoreCase(type);
    }

    public static boolean isUsedStatus(ECouponModel.CouponStatus status) {
        return status == ECouponModel.CouponStatus.USED;
    }

    /**
     * Both the use-period and collect-period end count as expired; statusOf itself only ever
     * produces AFTER_USE_TIME.
     */
    public static boolean isExpiredStatus(ECouponModel.CouponStatus status) {
        return status == ECouponModel.CouponStatus.AFTER_USE_TIME || status == ECouponModel.CouponStatus.AFTER_COLLECT_TIME;
    }

    /** Unknown names are a normal exchange. */
    public static ExchangeType getExchangeType(String name) {
        // Matching ignores case, so "point" gives Point; a null name matches nothing and falls
        // through to Normal.
        for (ExchangeType type : ExchangeType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return ExchangeType.Normal;
    }

    /** The discount as shown on a coupon: the percent template or the amount with currency. */
    public static String formatDiscountText(Context context, CouponSummary coupon) {
        return CouponDiscountUtils.getDiscountText(context, coupon);
    }

    /** The member's coupon price from the answer's data; no or unreadable data is zero. */
    public static BigDecimal toPrice(ReturnCode price) {
        try {
            // Whitespace is trimmed first, so " 12.50 " gives 12.50; an empty or non-numeric
            // string throws and becomes zero below.
            return price == null || price.Data == null ? BigDecimal.ZERO : new BigDecimal(price.Data.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A response without data means refund is enabled. */
    public static RefundECouponExchangePointEnabled toRefundEnabled(RefundECouponExPointToggleResponse response) {
        // A missing response or missing data defaults to refund enabled, so a failed toggle lookup
        // never hides the refund.
        if (response == null || response.getData() == null) {
            return new RefundECouponExchangePointEnabled(true);
        }
        return response.getData();
    }

    /** The note the server gives for a gift sale page; none gives an empty note. */
    public static String toGiftSalePageNote(ReturnCode isGiftSalePage) {
        return isGiftSalePage == null || isGiftSalePage.Data == null ? "" : isGiftSalePage.Data;
    }

    /** A refund completes only on the success code; any other code fails with the server message. */
    public static Completable checkRefundResult(ReturnCode returnCode) {
        // A null return code fails too, with an empty message rather than a null one.
        if (returnCode != null && "API0001".equals(returnCode.ReturnCode)) {
            return Completable.complete();
        }
        return Completable.error(new Exception(returnCode == null ? "" : returnCode.Message));
    }

    public Single<ECouponDetail> getCouponDetail(int couponId, long slaveId) {
        // The server's message is kept in both failures; singleOrError then fails if the request
        // emits no item.
        return detail(couponId, slaveId).map(response -> {
            if (!"API0001".equals(response.ReturnCode)) {
                throw new GetCouponDetailException(GetCouponDetailException.Type.MESSAGE, response.Message);
            }
            // A success code without a detail object is reported as EMPTY rather than MESSAGE,
            // letting callers tell "not found" from a server refusal.
            if (response.Data == null || response.Data.ECouponDetail == null) {
                throw new GetCouponDetailException(GetCouponDetailException.Type.EMPTY, response.Message);
            }
            return response.Data.ECouponDetail;
        }).singleOrError();
    }

    /** The member's state of this coupon; a member without one gets an empty status. */
    public Single<ECouponMemberECouponStatusList> getMemberCouponStatus(int couponId, long slaveId) {
        // A positive slave id means the member holds the coupon, so its status is read from the
        // detail answer; otherwise the status-list endpoint is asked about this single coupon.
        if (slaveId > 0) {
            return detail(couponId, slaveId).map(response -> response.Data != null && response.Data.MemberECouponStatus != null
                    ? response.Data.MemberECouponStatus : new ECouponMemberECouponStatusList()).singleOrError();
        }
        // If the status request completes without an item, single() supplies an empty status
        // instead of failing.
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService
                .getMemberECouponStatusList(new ECouponStatusListBody(shopId, Collections.singletonList(couponId))))
                .doOnError(errorHandler.errorConsumer)
                .map(CouponManager::firstStatus)
                .single(new ECouponMemberECouponStatusList());
    }

    /**
     * The request asks about one coupon id, so only the first entry is read and the rest are
     * ignored.
     */
    private static ECouponMemberECouponStatusList firstStatus(ECouponStatusList list) {
        if (list.Data == null || list.Data.isEmpty()) {
            return new ECouponMemberECouponStatusList();
        }
        return list.Data.get(0);
    }

    /**
     * Shared by getCouponDetail and getMemberCouponStatus; each call makes its own request,
     * nothing is cached.
     */
    private Flowable<ECouponIncludeDetail> detail(int couponId, long slaveId) {
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService.getECouponDetail(couponId, slaveId))
                .doOnError(errorHandler.errorConsumer);
    }

    /**
     * Null data and a request that completes without an item both give an empty list, so callers
     * never see null.
     */
    public Single<List<LocationListDataList>> getLocationList(List<Integer> locationIds) {
        return RequestTransformer.schedule(TorlaNixApiClient.instance.webApiService
                .getLocationDetailList(new LocationDetailListRequest(shopId, locationIds)))
                .doOnError(errorHandler.errorConsumer)
                .map(response -> response.getData() == null ? new ArrayList<LocationListDataList>() : response.getData())
                .single(new ArrayList<>());
    }

    /**
     * Exchanges the coupon; the success code gives the new slave id and the server's message,
     * any other code fails with an {@link ExchangeCouponException} carrying that message.
     */
    public Flowable<CouponExchangePoint> exchangeCoupon(int couponId, Integer locationId, String outerLocationCode,
                                                      String locationName, String exchangeType) {
        // Online only when neither a location id nor an outer code is given; for example
        // locationId 5 with a null code is sent as Offline.
        String channel = locationId == null && outerLocationCode == null ? Source.Online.name() : Source.Offline.name();
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService.exchangePointCoupon(shopId, couponId,
                errorHandler.token, locationId, outerLocationCode, locationName, channel))
                .doOnError(errorHandler.errorConsumer)
                .map(response -> toExchangePoint(response, couponId));
    }

    /**
     * Runs inside map, so the thrown exception reaches the subscriber as an error and no change is
     * announced.
     */
    private CouponExchangePoint toExchangePoint(ExchangePointCouponReturnCode response, int couponId)
            throws ExchangeCouponException {
        if (!"API0001".equals(response.ReturnCode)) {
            throw new ExchangeCouponException(response.Message == null ? "" : response.Message);
        }
        // Emitted before the result is returned, so couponChanges subscribers hear of the exchange
        // before the caller's subscriber gets the result.
        couponChanges.onNext(couponId);
        // A null server message becomes an empty string, matching the failure branch above.
        return new CouponExchangePoint(response.Message == null ? "" : response.Message, response.getECouponSlaveId());
    }

    /** The shop's e-coupons. */
    public Single<List<ECouponDetail>> getCouponList() {
        // Same fallback as the other list calls: no data or no emitted item gives an empty list.
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService.getECouponList(shopId))
                .doOnError(errorHandler.errorConsumer)
                .map(response -> response.Data == null ? new ArrayList<ECouponDetail>() : response.Data)
                .single(new ArrayList<>());
    }

    /** The member's e-coupons of one type ("ECoupon" or "GiftECoupon"). */
    public Single<List<ECouponListItem>> getMemberCouponList(String type) {
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService.getMemberECouponList(shopId, type))
                .doOnError(errorHandler.errorConsumer)
                .map(response -> response.Data == null ? new ArrayList<ECouponListItem>() : response.Data)
                .single(new ArrayList<>());
    }

    /** The member's VIP display settings; point exchange is offered only where they allow it. */
    public Single<VIPMemberDisplaySettingsData> getDisplaySettings() {
        // singleOrError needs the request to emit exactly one item; a request that completes empty
        // fails with an error.
        return RequestTransformer.schedule(TorlaNixApiClient.getMemberDisplaySettings(shopId))
                .doOnError(errorHandler.errorConsumer)
                .map(settings -> settings.Data)
                .singleOrError();
    }

    /**
     * Builds the coupon as the detail screen shows it, with its state at the given time: used,
     * before or after its use period, taken, exchangeable by points or available.
     */
    public ECouponModel createCouponModel(ECouponDetail detail, ECouponMemberECouponStatusList status, Date now, String from) {
        ECouponModel.Builder builder = new ECouponModel.Builder();
        builder.id = String.valueOf(detail.Id);
        builder.quantity = detail.Id;
        builder.name = detail.Name;
        builder.couponName = detail.Name;
        builder.type = detail.TypeDef;
        builder.couponCategory = detail.TypeDef;
        builder.discountTypeDef = detail.DiscountTypeDef;
        builder.discountPercent = detail.DiscountPercent;
        // A missing discount price becomes zero so the model always carries a number.
        builder.discountPrice = detail.DiscountPrice == null ? BigDecimal.ZERO : detail.DiscountPrice;
        builder.maxDiscountLimit = detail.getECouponMaxDiscountLimit();
        builder.imageUrl = detail.PicUrl;
        // Without a point cost the builder keeps its own default point value.
        if (detail.ExchangePointCost != null) {
            builder.pointValue = detail.ExchangePointCost;
        }
        builder.useStartTime = detail.StartDateTime;
        builder.useEndTime = detail.EndDateTime;
        builder.online = detail.IsOnline;
        // Online and offline are always opposites here; a coupon is never marked as both.
        builder.offline = !detail.IsOnline;
        // Without a member status the coupon's own use window stays and the coupon counts as not
        // taken.
        if (status != null) {
            builder.hasNormalCoupon = status.HasNormalCoupon;
            builder.exchangeLocationId = status.ExchangeLocationId;
            builder.exchangeLocation = status.IsExchangeLocation;
            // The member's own use window overrides the coupon's, so a taken coupon is judged and
            // shown by the dates it was issued with.
            if (status.UsingStartDateTime != null) {
                builder.useStartTime = status.UsingStartDateTime;
            }
            if (status.UsingEndDateTime != null) {
                builder.useEndTime = status.UsingEndDateTime;
            }
        }
        // Must run after the window overrides above, since statusOf reads useStartTime and
        // useEndTime from the builder.
        builder.status = statusOf(builder, status, now);
        builder.statusInfo = infoOf(builder.status);
        ECouponModel model = builder.build();
        // A slave id of 0 stands for not taken, the same test statusOf makes with its
        // greater-than-zero check.
        model.slaveId = status == null ? 0 : status.ECouponSlaveId;
        model.usingStartDateTime = builder.useStartTime;
        // Only a held coupon can be used, whether collected or exchanged; canCheckout further
        // needs it to be an online coupon.
        model.canUse = builder.status == ECouponModel.CouponStatus.COLLECTED
                || builder.status == ECouponModel.CouponStatus.EXCHANGED;
        model.canCheckout = model.canUse && detail.IsOnline;
        // Anything not used or expired counts as available, including not-yet-usable, takeable and
        // point-exchangeable coupons.
        model.isAvailable = !isUsedStatus(builder.status) && !isExpiredStatus(builder.status);
        model.isExchanged = builder.status == ECouponModel.CouponStatus.EXCHANGED;
        return model;
    }

    /**
     * The checks run in priority order: used beats expired, and expired beats not-yet-usable. For
     * example a taken coupon not in use, with now after its end time, gives AFTER_USE_TIME; an
     * untaken point coupon before its start time skips the start check, which needs a taken
     * coupon, and gives CAN_POINT_EXCHANGE.
     */
    private static ECouponModel.CouponStatus statusOf(ECouponModel.Builder coupon, ECouponMemberECouponStatusList status, Date now) {
        long time = now.getTime();
        boolean taken = status != null && status.ECouponSlaveId > 0;
        if (taken && status.IsUsing) {
            return ECouponModel.CouponStatus.USED;
        }
        // The end-time check applies to taken and untaken coupons alike, so an ended coupon can no
        // longer be taken.
        if (coupon.useEndTime != null && time > coupon.useEndTime.getTimeLong()) {
            return ECouponModel.CouponStatus.AFTER_USE_TIME;
        }
        if (taken && coupon.useStartTime != null && time < coupon.useStartTime.getTimeLong()) {
            return ECouponModel.CouponStatus.BEFORE_USE_TIME;
        }
        if (taken) {
            // A held coupon counts as exchanged when its slave was taken through the point channel
            // or the coupon itself is a point type; otherwise it is collected.
            return "Point".equalsIgnoreCase(status.ECouponSlaveExchangeChannelType) || isPointType(coupon.type)
                    ? ECouponModel.CouponStatus.EXCHANGED : ECouponModel.CouponStatus.COLLECTED;
        }
        if (isPointType(coupon.type)) {
            return ECouponModel.CouponStatus.CAN_POINT_EXCHANGE;
        }
        return ECouponModel.CouponStatus.AVAILABLE;
    }

    private static Info infoOf(ECouponModel.CouponStatus status) {
        // Every status not listed, AVAILABLE included, falls to the enabled take button.
        switch (status) {
            case USED:
                return new Info(R.string.btn_coupon_used, false);
            case AFTER_USE_TIME:
            case AFTER_COLLECT_TIME:
                return new Info(R.string.coupon_list_item_status_invalidate, false);
            case BEFORE_USE_TIME:
                return new Info(R.string.coupon_detail_no_action_reason_before_time, false);
            case COLLECTED:
            case EXCHANGED:
                return new Info(R.string.btn_coupon_use, true);
            case CAN_POINT_EXCHANGE:
                return new Info(R.string.coupon_detail_status_point_exchange, true);
            default:
                return new Info(R.string.btn_coupon_take, true);
        }
    }

    /** A message dialog whose OK button runs the listener. */
    public AlertDialog createMessageDialog(Context context, String message, DialogInterface.OnClickListener onOk) {
        // Not cancelable, so the dialog closes only through its OK button, which runs the given
        // listener.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onOk)
                .create();
    }

    /** One page of the products the coupon applies to, in a category (0 for all). */
    public Single<com.torlanix.data.model.ecoupon.ECouponProductListData> getCouponProducts(int couponId, int categoryId,
                                                                                           int startIndex, int maxCount) {
        // categoryId 0 asks for all categories; startIndex and maxCount choose the page, for
        // example 20 and 20 for the second page of twenty.
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService
                .getECouponProductList(shopId, couponId, categoryId, startIndex, maxCount))
                .doOnError(errorHandler.errorConsumer)
                .map(response -> {
                    // A success code without data fails as well, with the server message or an
                    // empty one, rather than handing back null.
                    if (!"API0001".equals(response.ReturnCode) || response.Data == null) {
                        throw new Exception(response.Message == null ? "" : response.Message);
                    }
                    return response.Data;
                }).singleOrError();
    }

    /** The category tree of the products the coupon applies to, with their counts. */
    public Single<List<com.torlanix.data.model.category.Category>> getCouponCategories(int couponId) {
        // Falls back to an empty list on null data or when the request completes without an item.
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService
                .getECouponProductCategoryList(shopId, couponId))
                .doOnError(errorHandler.errorConsumer)
                .map(response -> response.Data == null
                        ? new ArrayList<com.torlanix.data.model.category.Category>() : response.Data)
                .single(new ArrayList<>());
    }

    /** Takes the coupon for the member; a refusal fails with the server's message. */
    public Completable collectCoupon(int couponId) {
        // The handler's token is sent with the coupon id for the collect request.
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService
                .setMemberECouponByECouponId(couponId, errorHandler.token))
                .doOnError(errorHandler.errorConsumer)
                .flatMapCompletable(returnCode -> {
                    // Any code other than success fails as a CollectCouponException with reason
                    // Other, the server message and empty data.
                    if (!"API0001".equals(returnCode.ReturnCode)) {
                        return Completable.error(new com.torlanix.module.coupon.service.CollectCouponException(
                                com.torlanix.module.coupon.service.CollectCouponException.Reason.Other,
                                returnCode.Message == null ? "" : returnCode.Message,
                                new com.torlanix.module.coupon.service.CollectCouponException.Data()));
                    }
                    // Announced only after a successful collect, so couponChanges subscribers can
                    // reload this coupon's state.
                    couponChanges.onNext(couponId);
                    return Completable.complete();
                });
    }
}
