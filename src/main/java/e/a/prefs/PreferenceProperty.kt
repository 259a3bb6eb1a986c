/*
 * A Kotlin property delegate that stores one value in SharedPreferences under a fixed key. On
 * read, the type of the default value decides which typed getter is used; on write, the runtime
 * type of the assigned value picks the putter. Only Long, String, Int, Boolean and Float are
 * supported, and any other type throws IllegalArgumentException.
 */
package e.a.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val strategy: WriteStrategy = WriteStrategy.SYNC
) : ReadWriteProperty<Any?, T> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: @UnsafeVariance T) {
        preferences.edit().run {
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
            }
            // SYNC uses commit, which writes to storage before returning, while ASYNC uses apply,
            // which returns at once and writes in the background.
            when (strategy) {
                WriteStrategy.SYNC -> commit()
                WriteStrategy.ASYNC -> apply()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val res: Any = when (defaultValue) {
            is Long -> preferences.getLong(key, defaultValue)
            is String -> preferences.getString(key, defaultValue) ?: ""
            is Int -> preferences.getInt(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
        }

        return res as T
    }

}
