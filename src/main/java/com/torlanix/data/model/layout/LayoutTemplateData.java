package com.torlanix.data.model.layout;

import com.google.gson.annotations.SerializedName;

/**
 * A layout template (banner) of a page: its title and picture.
 */
public class LayoutTemplateData {
    @SerializedName("Title")
    public String title;
    @SerializedName("LinkUrl")
    public String linkUrl;
    @SerializedName("PicturePath")
    public PicturePath picturePath;

    public String getTitle() {
        return title;
    }

    public PicturePath getPicturePath() {
        return picturePath;
    }
}
