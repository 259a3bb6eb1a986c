/*
 * Holds the e-coupon list and promotion list returned for discount events.
 */
package com.torlanix.data.model.shopapp.home

data class DiscountEventListData (
    val ECouponList: ArrayList<ECoupon>,
    val PromotionList: ArrayList<Promotion>
)
