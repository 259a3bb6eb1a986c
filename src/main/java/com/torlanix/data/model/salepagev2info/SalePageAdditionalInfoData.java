package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Data of SalePageAdditionalInfo: the descriptive HTML and the more-info list.
 */
public class SalePageAdditionalInfoData {
    @SerializedName("SaleProductDescContent")
    public String saleProductDescContent;
    @SerializedName("MoreInfoList")
    public List<String> moreInfoList;
}
