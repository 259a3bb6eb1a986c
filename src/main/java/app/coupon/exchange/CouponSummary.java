package app.coupon.exchange;

import androidx.annotation.Nullable;

import com.torlanix.data.model.ecoupon.IECoupon;
import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

/**
 * Like CouponDetail, its Builder has no build() method, so create instances with new
 * CouponSummary(builder).
 */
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
     * The builder's BigDecimal fields have no defaults, so discountPrice and pointValue can be
     * null here. Only maxDiscountLimit gets a ZERO fallback, in its getter.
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
        // Always false for summaries, because the builder has no exchange-location flag.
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

    /**
     * Derived from remaining stock, not from the normalCoupon field. For example, remainCount 3
     * gives true, while 0 or a negative count gives false.
     */
    @Override
    public boolean isHasNormalCoupon() {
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

    }
}
