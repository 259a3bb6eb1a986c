/*
 * Lazily created singleton over a separate preferences file that holds the first-registration date
 * as a formatted string. getRegisterDateMillis parses that string and returns epoch milliseconds.
 * It falls back to a fixed default date string when none is stored, and returns 0 when parsing
 * fails.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 記錄初次註冊的時間
 */
public class RegisterDateStore {
    public static RegisterDateStore instance ;
    public SharedPreferences prefs;

    public RegisterDateStore() {
        prefs = AppContextHolder.context.getSharedPreferences(
                "com.torlanix.app.migration", Context.MODE_PRIVATE);
    }

    public static RegisterDateStore getInstance() {
        if (instance == null) {
            instance = new RegisterDateStore();
        }
        return instance;
    }

    public long getRegisterDateMillis() {
        String dateString = prefs.getString("appRegisterDate", "2013/07/01 00:00");
        long returnValue = 0;

        try {
            // The pattern comes from a string resource, so stored strings and the default must
            // match it. RegisterSubscriber writes the date using the same resource.
            SimpleDateFormat sdf = new SimpleDateFormat(app.startup.AppContextHolder.getAppContext().getString(app.startup.SearchStrings.date_format_yyyy_mm_dd_hh_mm));
            Date date = sdf.parse(dateString);
            returnValue = date.getTime();
        } catch (ParseException e) {
            e.getStackTrace();
        }
        return returnValue;
    }
}
