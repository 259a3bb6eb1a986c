package com.torlanix.product.firstscreen.model;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepagev2info.Promotion;

/**
 * One row of the product page's "applicable activities": a gift, a coupon or a promotion, shown as
 * its tag and its title.
 */
public class ProductApplicableActivityDetailModel {
    public final String tag;
    public final String title;
    public final int id;

    public ProductApplicableActivityDetailModel(SalePageGift gift) {
        this("Gift", gift.Title, gift.SalePageId);
    }

    public ProductApplicableActivityDetailModel(ECouponDetail coupon, String tag) {
        this(tag, coupon == null ? null : coupon.Name, coupon == null ? 0 : coupon.Id);
    }

    public ProductApplicableActivityDetailModel(Promotion promotion, String tag) {
        this(tag, promotion.title, promotion.id);
    }

    public ProductApplicableActivityDetailModel(String tag, String title, int id) {
        this.tag = tag;
        this.title = title;
        this.id = id;
    }
}
