package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;

/**
 * A gift given with a sale page.
 */
public class SalePageGift {
    @SerializedName("SalePageId")
    public int SalePageId;
    @SerializedName("Title")
    public String Title;
    @SerializedName("PicUrl")
    public String PicUrl;
}
