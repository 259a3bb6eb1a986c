package com.torlanix.data.model.cms.attribute.customsidebar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sidebar the shop set up in the CMS: which menus are on, the activity menu texts and the
 * shop's own link list (two levels).
 */
public class CmsSidebarInfo {
    @SerializedName("attributes")
    public Attributes attributes;

    public static class Attributes {
        @SerializedName("customLinkListMenuSwitch")
        public MenuSwitch customLinkListMenuSwitch;
        @SerializedName("categoryMenuSwitch")
        public MenuSwitch categoryMenuSwitch;
        @SerializedName("activityMenuSwitch")
        public MenuSwitch activityMenuSwitch;
        @SerializedName("activityMenu")
        public ActivityMenu activityMenu;
        @SerializedName("customLinkListMenu")
        public CustomLinkListMenu customLinkListMenu;
    }

    public static class MenuSwitch {
        @SerializedName("isTurnOn")
        public boolean isTurnOn;
    }

    public static class ActivityMenu {
        @SerializedName("title")
        public String title;
        @SerializedName("caption")
        public String caption;
    }

    public static class CustomLinkListMenu {
        @SerializedName("title")
        public Title title;
        @SerializedName("customSideBarFirstLevel")
        public List<CustomSideBarItem> customSideBarFirstLevel;
    }

    public static class Title {
        @SerializedName("text")
        public String text;
    }

    /** A link of the shop's list; first-level links may hold a child list. */
    public static class CustomSideBarItem {
        @SerializedName("text")
        public String text;
        @SerializedName("linkUrl")
        public String linkUrl;
        @SerializedName("childList")
        public List<CustomSideBarItem> childList;
    }
}
