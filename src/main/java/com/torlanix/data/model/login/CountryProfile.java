/*
 * Holds one country option for phone sign-in: its id, names, dialing code, alias and a pattern
 * string. It is Parcelable by round-tripping itself through Gson JSON. writeToParcel stores the
 * whole object as a single string and CREATOR parses that string back, so the JSON keys come from
 * the SerializedName annotations.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One country a member can register a cell phone in.
 */
public class CountryProfile implements Parcelable {
    @SerializedName("Id")
    public int Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("EnglishName")
    public String EnglishName;
    @SerializedName("CountryCode")
    public String CountryCode;
    @SerializedName("AliasCode")
    public String AliasCode;
    @SerializedName("Pattern")
    public String Pattern;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getAliasCode() {
        return AliasCode;
    }

    public String getPattern() {
        return Pattern;
    }

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<CountryProfile> CREATOR = new Creator<CountryProfile>() {
        @Override
        public CountryProfile createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel wrote, so any extra write there
            // needs a matching read here, in the same order.
            return new Gson().fromJson(in.readString(), CountryProfile.class);
        }

        @Override
        public CountryProfile[] newArray(int size) {
            return new CountryProfile[size];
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
