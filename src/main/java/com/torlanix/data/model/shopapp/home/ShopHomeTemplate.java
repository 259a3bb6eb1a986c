package com.torlanix.data.model.shopapp.home;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The shop home template read from the bundled theme json.
 */
public class ShopHomeTemplate {
    @SerializedName("ThemeName")
    public String themeName;
    @SerializedName("ModuleList")
    public java.util.List<String> moduleList;
}
