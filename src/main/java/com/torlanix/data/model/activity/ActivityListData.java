package com.torlanix.data.model.activity;

import com.google.gson.annotations.SerializedName;

/**
 * An activity (campaign) of the shop as the sidebar lists it.
 */
public class ActivityListData {
    @SerializedName("ActivityId")
    public int activityId;
    @SerializedName("Title")
    public String title;
    @SerializedName("PicUrl")
    public String picUrl;
    @SerializedName("LinkUrl")
    public String linkUrl;
    @SerializedName("ActivityName")
    public String activityName;
}
