package com.torlanix.data.model.sidebar;

import com.google.gson.annotations.SerializedName;

/**
 * The sidebar's activity menu entry.
 */
public class SideBarActivity {
    @SerializedName("Title")
    public String title;

    public SideBarActivity() {
    }

    public SideBarActivity(String title) {
        this.title = title;
    }
}
