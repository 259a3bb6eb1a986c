package com.torlanix.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A date as the Web API sends it: the text "/Date(1500000000000+0800)/", that is the epoch
 * milliseconds and the zone offset. The JSON value is that text.
 */
@JsonAdapter(TorlanixDate.Adapter.class)
public class TorlanixDate implements Parcelable {
    private static final Pattern DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    /** The text as sent, e.g. "/Date(1500+0800)/". */
    public String value;
    /** The epoch milliseconds as text. */
    public String time;
    /** The zone offset as text, e.g. "+0800" or "0". */
    public String zone;

    public TorlanixDate(String value, String time, String zone) {
        this.value = value;
        this.time = time;
        this.zone = zone;
    }

    /** Reads the "/Date(ms+zone)/" text; a text in another form keeps time and zone empty. */
    public static TorlanixDate parse(String value) {
        if (value == null) {
            return null;
        }
        Matcher matcher = DATE.matcher(value);
        if (matcher.find()) {
            String zone = matcher.group(2);
            return new TorlanixDate(value, matcher.group(1), zone == null ? "0" : zone);
        }
        return new TorlanixDate(value, "", "");
    }

    /** The epoch milliseconds, or 0 when the date holds none. */
    public long getTimeLong() {
        String text = time;
        if (text == null || text.isEmpty()) {
            TorlanixDate parsed = parse(value);
            text = parsed == null ? null : parsed.time;
        }
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        try {
            return new java.math.BigDecimal(text).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TorlanixDate && ((TorlanixDate) o).getTimeLong() == getTimeLong();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getTimeLong()).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(time);
        dest.writeString(zone);
    }

    public static final Creator<TorlanixDate> CREATOR = new Creator<TorlanixDate>() {
        @Override
        public TorlanixDate createFromParcel(Parcel in) {
            return new TorlanixDate(in.readString(), in.readString(), in.readString());
        }

        @Override
        public TorlanixDate[] newArray(int size) {
            return new TorlanixDate[size];
        }
    };

    /** Gson reads and writes the date as its "/Date(...)/" text. */
    public static final class Adapter extends TypeAdapter<TorlanixDate> {
        @Override
        public void write(JsonWriter out, TorlanixDate date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(date.value != null && !date.value.isEmpty()
                        ? date.value : "/Date(" + date.getTimeLong() + ")/");
            }
        }

        @Override
        public TorlanixDate read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return parse(in.nextString());
        }
    }
}
