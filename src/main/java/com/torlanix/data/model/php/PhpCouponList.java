/*
 * Holds a coupon feed. The empty constructor starts an empty list for Gson or callers to fill. The
 * second constructor maps a GraphQL coupon-list page, row by row, into the same PhpCouponItem,
 * PhpCouponElement, PhpCouponContent and PhpCouponShop shape that the JSON feed uses.
 */
package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The coupon feed of the coupon (API2) service: the shop's coupons or the member's.
 */
public class PhpCouponList {
    @SerializedName("feed")
    public List<PhpCouponItem> feed;

    public PhpCouponList() {
        feed = new java.util.ArrayList<>();
    }

    /** The shop's coupon feed as the GraphQL coupon list page gives it (dates in the feed's text form). */
    public PhpCouponList(com.torlanix.graphql.api.coupon.CouponListPageQuery.CouponListPage page) {
        // Runs the empty constructor first, so feed is a list even when the page has no rows.
        this();
        if (page.getFeed() == null) {
            return;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        for (com.torlanix.graphql.api.coupon.CouponListPageQuery.Feed row : page.getFeed()) {
            // Rows without a coupon are dropped, so the feed can be shorter than the page.
            if (row == null || row.getCoupon() == null) {
                continue;
            }
            com.torlanix.graphql.api.coupon.CouponListPageQuery.Coupon c = row.getCoupon();
            PhpCouponItem item = new PhpCouponItem();
            // The row id must be numeric text: "42" gives 42 and null gives 0, but text like "a1"
            // throws NumberFormatException out of the constructor. The coupon reuses this row id.
            item.id = row.getId() == null ? 0 : Integer.parseInt(row.getId());
            item.coupon = new PhpCouponElement();
            item.coupon.id = item.id;
            item.coupon.name = c.getName();
            item.coupon.type = c.getType();
            item.coupon.kind = c.getKind();
            // True for "true" in any letter case or for "1"; "0", "false" and null give false.
            item.coupon.isEnabled = Boolean.parseBoolean(c.isEnabled()) || "1".equals(c.isEnabled());
            item.coupon.count_limit = c.getCountLimit() == null ? 0 : Integer.parseInt(c.getCountLimit());
            item.coupon.usage_limit = c.getUsageLimit() == null ? 0 : Integer.parseInt(c.getUsageLimit());
            item.coupon.user_take_status = Boolean.TRUE.equals(c.getUserTakeStatus());
            item.coupon.user_usage_status = Boolean.TRUE.equals(c.getUserUsageStatus());
            // The value is taken as epoch milliseconds and formatted in the device time zone, so 0
            // becomes 1970-01-01 00:00:00 on a UTC device.
            item.coupon.use_start_date = c.getUseStartDate() == null ? "" : format.format(new java.util.Date(c.getUseStartDate().toLong()));
            item.coupon.use_end_date = c.getUseEndDate() == null ? "" : format.format(new java.util.Date(c.getUseEndDate().toLong()));
            item.content = new PhpCouponContent();
            item.content.uuid = row.getContent() == null ? null : row.getContent().getUuid();
            item.shop = new PhpCouponShop();
            item.shop.title = row.getShop() == null ? null : row.getShop().getTitle();
            feed.add(item);
        }
    }
}
