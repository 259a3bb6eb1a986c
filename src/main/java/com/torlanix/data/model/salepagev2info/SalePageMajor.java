package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;

/**
 * A major (shipping) entry of a sale page; ShippingTypeDef 7 and 8 mark special shipping.
 */
public class SalePageMajor {
    @SerializedName("ShippingTypeDef")
    public int ShippingTypeDef;
    @SerializedName("Title")
    public String Title;
    /** The SKU levels (e.g. colour, then size), each with its options. */
    @SerializedName("SKUList")
    public java.util.List<SKU> SKUList;

    public static class SKU {
        @SerializedName("Title")
        public String Title;
        @SerializedName("PropertyList")
        public java.util.List<Property> PropertyList;
    }

    public static class Property {
        @SerializedName("Name")
        public String Name;
        @SerializedName("PropertyNameSet")
        public String PropertyNameSet;
    }
}
