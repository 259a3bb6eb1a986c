package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;

/**
 * A picture of a sale page.
 */
public class SalePageImage {
    @SerializedName("PicUrl")
    public String PicUrl;
}
