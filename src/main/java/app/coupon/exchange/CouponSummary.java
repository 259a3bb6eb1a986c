/*
 * Models a coupon for the IECoupon interface in two uses: the first constructor builds it from the
 * exchange builder fields, and the second also layers on the cart's coupon details. Both read from
 * one mutable Builder whose public fields the caller fills in advance. The IECoupon getters expose
 * discount and location data, substituting BigDecimal.ZERO for a missing maximum discount. Fields
 * declared after the Builder are set only by the second constructor and otherwise keep their Java
 * defaults.
 */
package app.coupon.exchange;

import androidx.annotation.Nullable;

import com.torlanix.data.model.ecoupon.IECoupon;
import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

public class CouponSummary implements IECoupon {

    public TorlanixDate startTime;
    public TorlanixDate endTime;
    public int remainCount;
    public int totalCount;
    public BigDecimal pointValue;
    public BigDecimal discountPrice;
    public double discountPercent;
    public BigDecimal maxDiscountLimit;
    public String discountTypeDef;
    public boolean pointExchangeable;
    public boolean enabled;
    public String description;
    public boolean offline;
    public boolean online;
    public boolean preLoadable;
    public boolean normalCoupon;
    @Nullable
    public Integer exchangeLocationId;
    public boolean exchangeLocation;

    /**
     * Copies the builder's exchange fields and fixes exchangeLocation to false, so
     * isExchangeLocation() returns false for every summary whatever the builder holds.
     */
    public CouponSummary(Builder builder) {
        discountPrice = builder.discountPrice;
        startTime = builder.startTime;
        endTime = builder.endTime;
        remainCount = builder.remainCount;
        totalCount = builder.totalCount;
        maxDiscountLimit = builder.maxDiscountLimit;
        pointValue = builder.pointValue;
        normalCoupon = builder.normalCoupon;
        pointExchangeable = builder.pointExchangeable;
        offline = builder.offline;
        online = builder.online;
        discountTypeDef = builder.discountTypeDef;
        discountPercent = builder.discountPercent;
        description = builder.description;
        enabled = builder.enabled;
        preLoadable = builder.preLoadable;
        exchangeLocationId = builder.exchangeLocationId;
        exchangeLocation = false;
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
        // Null becomes zero so callers can do arithmetic on the limit. In the cart constructor the
        // limit comes from eCouponMaxDiscountLimit, which may be null and then reads as 0.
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
        // Derived from stock rather than from the normalCoupon field: remainCount 3 gives true,
        // while 0 or a negative count gives false.
        return remainCount > 0;
    }

    @Override
    public boolean isOffline() {
        return offline;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    public static final class Builder {

        public BigDecimal discountPrice;
        public TorlanixDate startTime;
        public TorlanixDate endTime;
        public int remainCount;
        public int totalCount;
        public BigDecimal maxDiscountLimit;
        public BigDecimal pointValue;
        public boolean normalCoupon;
        public boolean pointExchangeable;
        public boolean online;
        public boolean offline;
        public String couponName;
        public String note;
        public String title;
        public String discountTypeDef;
        public double discountPercent;
        public int limitPerUser;
        public boolean enabled;
        public String description;
        public boolean preLoadable;
        @Nullable
        public Integer exchangeLocationId;

        // The cart's coupon details (ECouponCouponDetail), for the cart's coupon picker.
        public String code;
        public String typeDef;
        public TorlanixDate usingStartDateTime;
        public TorlanixDate usingEndDateTime;
        public long id;
        public int shopId;
        public int eCouponId;
        public BigDecimal eCouponMaxDiscountLimit;
        public BigDecimal eCouponUsingMinPrice;
        public boolean hasECouponUsingMinPrice;
        public boolean isAchieveUsingMinPrice;
        public boolean isOnline;
        public boolean isOffline;
        public String eCouponTypeDef;
        public String ticketDisplayText;
        public boolean isApplicableForSomeProducts;
        public boolean isShoppingCartItemsMeetRange;
    }

    /** The member's coupon slave id (the cart selects coupons by it). */
    public long id;
    public int eCouponId;
    public int shopId;
    public String name;
    public String code;
    public String ticketDisplayText;
    public TorlanixDate usingEndDateTime;
    public BigDecimal eCouponUsingMinPrice;
    /** Some of the cart's products can use the coupon. */
    public boolean isApplicableForSomeProducts;
    /** The cart's products reach the coupon's range (its minimum spend). */
    public boolean isShoppingCartItemsMeetRange;
    public boolean canUseProduct;
    public boolean reachedCostMoney;
    /** The coupon has a minimum spend, so its rule reads "spend over ...". */
    public boolean isNormalCoupon;
    /** The coupon covers only part of the shop's products (the cart's details don't say so: off). */
    public boolean showProductText;

    /** A coupon of the cart's coupon details; name null takes the ticket text. */
    public CouponSummary(Builder builder, @Nullable String name) {
        // Runs the base constructor first, so the assignments below overwrite or extend what it
        // set.
        this(builder);
        // ORs the exchange flag with the cart flag: online false from the base fields and isOnline
        // true gives true. It can never turn a true flag back to false.
        online = online || builder.isOnline;
        offline = offline || builder.isOffline;
        // Replaces the maxDiscountLimit set by the base constructor with the cart's value, even
        // when that value is null.
        maxDiscountLimit = builder.eCouponMaxDiscountLimit;
        id = builder.id;
        eCouponId = builder.eCouponId;
        shopId = builder.shopId;
        code = builder.code;
        ticketDisplayText = builder.ticketDisplayText;
        // Falls back to the ticket text when no name is passed: with name null and
        // ticketDisplayText "Spend 100 save 10", name becomes "Spend 100 save 10".
        this.name = name != null ? name : builder.ticketDisplayText;
        usingEndDateTime = builder.usingEndDateTime;
        // A missing minimum spend is stored as zero, so later comparisons against a cart total
        // need no null check.
        eCouponUsingMinPrice = builder.eCouponUsingMinPrice == null ? BigDecimal.ZERO : builder.eCouponUsingMinPrice;
        isApplicableForSomeProducts = builder.isApplicableForSomeProducts;
        isShoppingCartItemsMeetRange = builder.isShoppingCartItemsMeetRange;
        // canUseProduct and reachedCostMoney mirror the two cart flags set just above, holding the
        // same values under other names.
        canUseProduct = builder.isApplicableForSomeProducts;
        reachedCostMoney = builder.isShoppingCartItemsMeetRange;
        // Follows whether the cart says the coupon has a minimum spend, not the builder's
        // normalCoupon field used by the base constructor.
        isNormalCoupon = builder.hasECouponUsingMinPrice;
    }
}
