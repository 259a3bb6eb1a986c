package app.core.common.cache

import android.content.Context
import android.content.SharedPreferences

/**
 * The ids of the member's favourite sale pages, kept on the device: one preference key per id.
 * Favourite buttons read it for their checked state and update it after the server call.
 */
class CouponDetailPresenter(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private var cachedIds: Set<String>? = null

    val ids: Set<String>
        get() = cachedIds ?: sharedPreferences.all.keys.toSet().also { cachedIds = it }

    fun addFavoriteId(salePageId: Int) {
        sharedPreferences.edit().putBoolean(salePageId.toString(), true).apply()
        notifyChanged()
    }

    /** Drops the cached ids after the preferences were changed, so the next read sees the change. */
    fun notifyChanged() {
        cachedIds = null
    }

    companion object {
        private const val PREF_NAME = "com.torlanix.favorite.ids"
    }
}
