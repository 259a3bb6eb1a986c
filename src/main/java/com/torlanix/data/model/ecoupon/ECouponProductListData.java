/*
 * A Gson-mapped page of products with a total count, 0 when absent, and a list of shopping-cart
 * SalePageList entries, null when absent.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Data of ECouponProductListReturnCode.
 */
public class ECouponProductListData {
    @SerializedName("TotalCount")
    public int TotalCount;
    @SerializedName("SalePageList")
    public List<com.torlanix.data.model.shoppingcart.v4.SalePageList> SalePageList;
}
