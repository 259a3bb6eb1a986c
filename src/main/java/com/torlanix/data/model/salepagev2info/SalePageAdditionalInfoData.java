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

    public SalePageAdditionalInfoData() {
    }

    /** The sub info of the BFF extra query: the description HTML and the not-key property texts. */
    public SalePageAdditionalInfoData(app.salepage2.SalePageSubInfo subInfo) {
        if (subInfo == null) {
            return;
        }
        if (subInfo.getMoreInfo() != null) {
            saleProductDescContent = subInfo.getMoreInfo().getSaleProductDescContent();
        }
        if (subInfo.getNotKeyPropertyList() != null) {
            moreInfoList = new java.util.ArrayList<>();
            for (app.salepage2.NotKeyProperty property : subInfo.getNotKeyPropertyList()) {
                moreInfoList.add(property.getTitle() + ": " + String.join(", ", property.getContentList()));
            }
        }
    }
}
