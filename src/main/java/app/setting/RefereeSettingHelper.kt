package app.setting

import android.app.Application
import android.content.Context

/** Whether the shop's referee setting asks for a login first (kept from the last referee profile). */
class RefereeSettingHelper(val application: Application) {
    private val prefs get() = application.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)

    fun setRequireLogin(requireLogin: Boolean) {
        prefs.edit().putBoolean("com.torlanix.referee.require.login", requireLogin).apply()
    }

    fun isRequireLogin(): Boolean = prefs.getBoolean("com.torlanix.referee.require.login", false)
}
