package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A push (or O2O) message, or a link turned into one: where it leads (TargetType and its fields) and what it shows.
 */
public class NotifyMessage implements Parcelable {
    @SerializedName("Title")
    public String Title;
    @SerializedName("Message")
    public String Message;
    @SerializedName("TargetType")
    public String TargetType;
    @SerializedName("TargetTypeCode")
    public String TargetTypeCode;
    @SerializedName("CustomField1")
    public String CustomField1;
    @SerializedName("CustomField2")
    public String CustomField2;
    @SerializedName("Cbd")
    public java.util.HashMap<String, String> Cbd;

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), NotifyMessage.class);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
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
