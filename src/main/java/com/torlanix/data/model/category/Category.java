/*
 * A Gson model that can also be put into a Parcel: writeToParcel writes the whole object as one
 * JSON string, and CREATOR reads that string back with Gson, so the Parcel form follows the
 * SerializedName keys. childList holds Category objects of the same shape, so a category is
 * written and read in one string together with its whole subtree.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop category with its sale page count and child categories.
 */
public class Category implements ICategory, Parcelable {
    @SerializedName("Id")
    public int categoryId;
    @SerializedName("Name")
    public String name;
    @SerializedName("Count")
    public int count;
    @SerializedName("ParentId")
    public int parentId;
    @SerializedName("IsCuratorable")
    public boolean isCuratorable;
    /**
     * Null when the JSON has no ChildList key, so callers must check it before walking the
     * children.
     */
    @SerializedName("ChildList")
    public java.util.ArrayList<Category> childList;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getCount() {
        return count;
    }

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Category.class);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
