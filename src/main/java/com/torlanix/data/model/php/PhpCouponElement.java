/*
 * Full coupon record of the coupon service as Gson reads it. It holds the identity and kind, count
 * and usage limits, the member's take and use state, text fields, claim and use date windows,
 * serial-number settings, the store list and a filter string. PhpCouponList also builds it from
 * GraphQL data, filling only some of these fields.
 */
package com.torlanix.data.model.php;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A coupon of the coupon (API2) service with its limits, dates, the member's state and serial numbers.
 */
public class PhpCouponElement {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("kind")
    public String kind;
    @SerializedName("type_id")
    public int type_id;
    @SerializedName("count_limit")
    public int count_limit;
    @SerializedName("usage_limit")
    public int usage_limit;
    @SerializedName("isEnabled")
    public boolean isEnabled;
    /**
     * Boxed so an unknown state stays null; the GraphQL path in PhpCouponList maps null to false
     * instead.
     */
    @SerializedName("user_take_status")
    public Boolean user_take_status;
    @SerializedName("user_usage_status")
    public Boolean user_usage_status;
    /**
     * Boxed like the status flags, so it is null when the key is absent.
     */
    @SerializedName("user_coupon_id")
    public Integer user_coupon_id;
    @SerializedName("description")
    public String description;
    @SerializedName("store")
    public String store;
    @SerializedName("remark")
    public String remark;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("end_date")
    public String end_date;
    /**
     * PhpCouponList writes these two as yyyy-MM-dd HH:mm:ss text, or as an empty string when the
     * source date is null.
     */
    @SerializedName("use_start_date")
    public String use_start_date;
    @SerializedName("use_end_date")
    public String use_end_date;
    @SerializedName("serial_number_origin_type")
    public String serial_number_origin_type;
    @SerializedName("serial_number_limit")
    public int serial_number_limit;
    @SerializedName("serial_number_barcode_type")
    public String serial_number_barcode_type;
    @SerializedName("serial_number1")
    public String serial_number1;
    @SerializedName("serial_number2")
    public String serial_number2;
    @SerializedName("serial_number3")
    public String serial_number3;
    @SerializedName("storelist")
    public List<String> storelist;
    @SerializedName("filter")
    public String filter;
    @SerializedName("family_famiport_button_name")
    public String family_famiport_button_name;
}
