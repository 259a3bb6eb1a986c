package com.torlanix.data.model.search;

import com.google.gson.annotations.SerializedName;

/**
 * The price range of a search result.
 */
public class SearchPriceRange {
    @SerializedName("Min")
    public Double Min;
    @SerializedName("Max")
    public Double Max;
}
