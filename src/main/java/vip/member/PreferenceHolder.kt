package vip.member

import android.content.Context
import android.content.SharedPreferences
import app.startup.provider.ApplicationProvider
import app.util.DeviceInfo
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings

/**
 * The member zone's saved data: one preferences file (the one logout clears), holding JSON
 * values read back with the app's Gson.
 */
class PreferenceHolder {

    val preferences: SharedPreferences = ApplicationProvider.getInstance().getContext()
        .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE)

    fun getJson(key: String): String? = preferences.getString(key, null)

    fun <T> fromJson(json: String?, type: Class<T>): T = DeviceInfo.gson.fromJson(json, type)

    /** Keeps the VIP display settings that came with the login's coupon download. */
    fun saveSettings(settings: VIPMemberDisplaySettings?) {
        preferences.edit()
            .putString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaysettings", DeviceInfo.gson.toJson(settings))
            .apply()
    }
}
