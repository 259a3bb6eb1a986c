/*
 * Sidebar entry that Gson can build from JSON or code can build with a title. nextList holds its
 * child entries, and expend holds its open state, read and changed through the ISidebarItem
 * methods.
 */
package com.torlanix.data.model.sidebar;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import app.sidebar.item.ISidebarItem;

/**
 * The sidebar's activity menu entry: its title and, as children, one row per running activity.
 */
public class SideBarActivity implements ISidebarItem {
    @SerializedName("Title")
    public String title;
    /**
     * getNextList returns this list itself, so callers that add to the returned list change this
     * entry's children.
     */
    @SerializedName("NextList")
    private final ArrayList<ISidebarItem> nextList = new ArrayList<>();
    /**
     * Starts false and changes only through setExpend.
     */
    private boolean expend;

    public SideBarActivity() {
    }

    public SideBarActivity(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean getExpend() {
        return expend;
    }

    @Override
    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    @Override
    public ArrayList<ISidebarItem> getNextList() {
        return nextList;
    }
}
