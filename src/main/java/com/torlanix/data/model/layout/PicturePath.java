package com.torlanix.data.model.layout;

import com.google.gson.annotations.SerializedName;

/**
 * The picture of a layout template.
 */
public class PicturePath {
    @SerializedName("FullUrl")
    public String fullUrl;

    public String getFullUrl() {
        return fullUrl;
    }
}
