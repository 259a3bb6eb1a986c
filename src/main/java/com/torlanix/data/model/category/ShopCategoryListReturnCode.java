/*
 * Gson fills Data with the top-level categories, each carrying its own children in childList; Data
 * is null when the answer has no Data key.
 */
package com.torlanix.data.model.category;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of GetShopCategoryList: the shop's category tree.
 */
public class ShopCategoryListReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public java.util.ArrayList<Category> Data;
}
