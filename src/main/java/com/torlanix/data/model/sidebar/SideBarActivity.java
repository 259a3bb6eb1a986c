package com.torlanix.data.model.sidebar;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The sidebar's activity menu entry.
 */
public class SideBarActivity {
    @SerializedName("Title")
    public String title;
    @SerializedName("NextList")
    public java.util.ArrayList<Object> nextList;

    public SideBarActivity() {
    }

    public SideBarActivity(String title) {
        this.title = title;
    }
}
