/*
 * Models a coupon offered for collection or point exchange, built from a Builder whose public
 * fields the caller sets before build(). The constructor copies a subset of the builder's values.
 * Fields it does not touch, such as slaveId, location, canUse and detailStatus, keep Java defaults
 * or their declared initialisers until other code assigns them. The point, pre-load and redeem
 * checks ask CouponManager about both type and couponCategory. The IECoupon getters serve discount
 * calculations, with a missing maximum discount read as zero.
 */
package app.coupon.exchange;

import androidx.annotation.Nullable;

import com.torlanix.data.model.ecoupon.IECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.newo2o.LocationListDataList;

import app.coupon.manager.CouponManager;
import app.shophome.mapper.CouponDiscountUtils;

import java.math.BigDecimal;

public class ECouponModel implements IECoupon {
    public boolean online;
    public boolean offline;
    /**
     * Boxed, but the constructor fills it from the builder's primitive long, so it is non-null
     * after construction (0 when unset).
     */
    public Long serialId;
    /**
     * These initialisers are overwritten by the constructor, which copies usedCount and remark
     * from the builder, where they also default to 0 and the empty string.
     */
    public int usedCount = 0;
    public String remark = "";
    public String couponName;
    public int maxPerUser;
    public String description;
    public String shortDescription;
    public String imageUrl;
    public String couponCategory;
    public String exchangeTip;
    public String expireDescription;
    public int minPerUser;
    public double discountPercent;
    @Nullable
    public Integer exchangeLocationId;
    public String discountTypeDef;
    public String id;
    public String name;
    public String type;
    public boolean hasNormalCoupon;
    public BigDecimal pointValue;
    public boolean pointExchangeable;
    public BigDecimal discountPrice;
    public int limitCount;
    public double discountValue;
    public String discountText;
    public TorlanixDate collectEndTime;
    public TorlanixDate useEndTime;
    public TorlanixDate useStartTime;
    public TorlanixDate collectStartTime;
    public boolean exchangeLocation;
    public CouponStatus status;
    @Nullable
    public LocationListDataList location;
    /** The member's own copy of the coupon once taken or exchanged; 0 before. */
    public long slaveId;
    public TorlanixDate usingStartDateTime;
    public String note = "";
    public boolean canUse;
    public boolean canCheckout;
    public boolean isAvailable;
    public boolean isExchanged;
    public boolean isGiftExchange;
    public boolean isPointExchange;
    public CouponManager.Info statusInfo;

    public BigDecimal maxDiscountLimit;
    public int quantity;

    // Builds one default instance when the class is loaded.
    static {
        new Builder().build();
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Values the constructor copies from the builder's status field; this class does not compute a
     * status itself.
     */
    public enum CouponStatus {
        USED, COLLECTED, EXCHANGED, AVAILABLE,
        FIRST_DOWNLOAD_NOT_QUALIFIED, FIRST_DOWNLOAD_DEVICE_COLLECTED,
        NO_MORE_COUPONS, BEFORE_USE_TIME, AFTER_USE_TIME, BEFORE_COLLECT_TIME, AFTER_COLLECT_TIME,
        CAN_POINT_EXCHANGE, POINT_NOT_ENOUGH, COUPON_CANNOT_GET_POINT_INFO, PRE_LOAD, UNKNOWN
    }

    /**
     * Assigns the builder's references directly, so the TorlanixDate and statusInfo objects are
     * shared with the builder rather than copied.
     */
    public ECouponModel(ECouponModel.Builder builder) {
        id = builder.id;
        discountPrice = builder.discountPrice;
        type = builder.type;
        useStartTime = builder.useStartTime;
        useEndTime = builder.useEndTime;
        collectStartTime = builder.collectStartTime;
        collectEndTime = builder.collectEndTime;
        quantity = builder.quantity;
        name = builder.name;
        description = builder.description;
        imageUrl = builder.imageUrl;
        limitCount = builder.limitCount;
        maxDiscountLimit = builder.maxDiscountLimit;
        couponCategory = builder.couponCategory;
        hasNormalCoupon = builder.hasNormalCoupon;
        status = builder.status;
        pointValue = builder.pointValue;
        pointExchangeable = builder.pointExchangeable;
        online = builder.online;
        offline = builder.offline;
        discountValue = builder.discountValue;
        discountText = builder.discountText;
        discountPercent = builder.discountPercent;
        discountTypeDef = builder.discountTypeDef;
        couponName = builder.couponName;
        shortDescription = builder.shortDescription;
        expireDescription = builder.expireDescription;
        serialId = builder.serialId;
        usedCount = builder.usedCount;
        remark = builder.remark;
        maxPerUser = builder.maxPerUser;
        minPerUser = builder.minPerUser;
        exchangeTip = builder.exchangeTip;
        exchangeLocationId = builder.exchangeLocationId;
        exchangeLocation = builder.exchangeLocation;
        statusInfo = builder.statusInfo;
        note = builder.note;
    }


    /**
     * Derived from the type strings, not from the pointExchangeable field copied in the
     * constructor. It is true when CouponManager.isPointType accepts either couponCategory or
     * type.
     */
    public boolean isPointExchangeable() {
        return CouponManager.isPointType(couponCategory) || CouponManager.isPointType(type);
    }

    /**
     * True if CouponManager.isPreLoadType accepts type or couponCategory; type is checked first,
     * and the second call is skipped when it matches.
     */
    public boolean isPreLoadable() {
        return CouponManager.isPreLoadType(type) || CouponManager.isPreLoadType(couponCategory);
    }

    /**
     * Delegates to CouponDiscountUtils.isValidType on discountTypeDef, the same value
     * getDiscountTypeDef() returns.
     */
    public boolean isDiscountTypeValid() {
        return CouponDiscountUtils.isValidType(discountTypeDef);
    }

    /**
     * True when CouponManager.isRedeemType accepts either the type or the category.
     */
    public boolean isRedeemable() {
        return CouponManager.isRedeemType(type) || CouponManager.isRedeemType(couponCategory);
    }

    /**
     * A coupon counts as a code coupon only if its type passes all three tests: not a normal type,
     * not "code" in any letter case, and not a pre-load type. So type "CODE" gives false. The
     * second test calls toLowerCase on type, so type must be non-null whenever isNormalType
     * rejects it.
     */
    public boolean isCodeCoupon() {
        String t = type;
        return !CouponManager.isNormalType(t)
                && !t.toLowerCase().equals("code")
                && !CouponManager.isPreLoadType(t);
    }

    @Override
    public double getDiscountPercent() {
        return discountPercent;
    }

    @Override
    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    @Override
    public String getDiscountTypeDef() {
        return discountTypeDef;
    }

    @Override
    public BigDecimal getECouponMaxDiscountLimit() {
        // Null reads as zero. The builder defaults this field to BigDecimal.ZERO, so null appears
        // only when the builder's value was set to null.
        return maxDiscountLimit == null ? BigDecimal.ZERO : maxDiscountLimit;
    }

    @Nullable
    @Override
    public Integer getExchangeLocationId() {
        return exchangeLocationId;
    }

    @Override
    public boolean isExchangeLocation() {
        return exchangeLocation;
    }

    @Override
    public boolean isHasNormalCoupon() {
        // Returns the stored flag from the builder, unlike CouponSummary, which derives it from
        // remainCount.
        return hasNormalCoupon;
    }

    @Override
    public boolean isOffline() {
        return offline;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    /**
     * Mutable parameter holder: set fields, then call build(). BigDecimal amounts start at zero
     * and note and remark at empty strings, so a model built from an untouched builder carries
     * zeros rather than nulls there. Other reference fields start null.
     */
    public static final class Builder {
        public String id;
        public BigDecimal discountPrice = BigDecimal.ZERO;
        public String type;
        public TorlanixDate useStartTime;
        public TorlanixDate useEndTime;
        public TorlanixDate collectStartTime;
        public TorlanixDate collectEndTime;
        public int quantity;
        public String name;
        public String description;
        public String imageUrl;
        public int limitCount;
        public BigDecimal maxDiscountLimit = BigDecimal.ZERO;
        public int limitPerUser;
        public String couponCategory;
        public boolean hasNormalCoupon;
        public CouponStatus status;
        public boolean recommended;
        public boolean enabled;
        public String tag;
        public String label;
        public String exchangeTip;
        public int sortIndex;
        public String title;
        public String note = "";
        public int displayOrder;
        public long timestamp;
        public boolean deviceCollected;
        public boolean firstDownloadQualified;
        public boolean visible;
        public boolean canDownload;
        public BigDecimal pointValue = BigDecimal.ZERO;
        public boolean pointExchangeable;
        public boolean online;
        public boolean offline;
        public double discountValue;
        public String discountText;
        public double discountPercent;
        public String discountTypeDef;
        public String couponName;
        public String shortDescription;
        public String expireDescription;
        public String couponCode;
        public long serialId;
        public int usedCount = 0;
        public String remark = "";
        public int maxPerUser;
        public int minPerUser;
        @Nullable
        public Integer exchangeLocationId;
        public boolean exchangeLocation;
        public CouponManager.Info statusInfo;

        public ECouponModel build() {
            // Each call returns a new model from the builder's current values, so one builder can
            // produce several models.
            return new ECouponModel(this);
        }
    }

    /** The member tier the coupon is for (shown on its card); null for every member. */
    public String memberLevelName;

    /** The card's title: the coupon's name. */
    public String getTitle() {
        return name;
    }

    /** The points the coupon costs (0 when it has no point value). */
    public double getExchangePoint() {
        // Converts to double, so fractional points survive: pointValue 150.5 gives 150.5, and null
        // gives 0.
        return pointValue == null ? 0 : pointValue.doubleValue();
    }

    /** The end of the coupon's use period. */
    public TorlanixDate getEndDateTime() {
        return useEndTime;
    }

    /** The shop's name, shown when the coupon is shared. */
    public String shopName;
    /** What the member can still do with the coupon on its product list; null before it is known. */
    public Status detailStatus;

    /** The coupon's state as the product list's collect button shows it. */
    public enum Status {
        USED, OUT_OF_STOCK, FIRST_DOWNLOAD_OUT_OF_STOCK, COLLECTIVE_GIVEAWAY, GIVEAWAY, EXCHANGE_POINT, PREMIUM,
        ENABLE_OUT_TOTAL_USE, ENABLE_OUT_TOTAL_TAKE, INVALID, INVALID_FOREVER, INVALID_MEMBER_TAG_PREMIUM,
        TIME_LIMITATION, DISABLE_ALL_SLAVE_TIME_NOT_ARRIVE, DISABLE_ALL_SLAVE_TIME_TAKE_LIMITATION,
        DISABLE_ALL_SLAVE_TIME_EXPIRED
    }
}
