/*
 * Keeps up to ten recent search queries as one Gson-encoded JSON array string in private shared
 * preferences, oldest first and newest last. Each read parses the whole string into a new list,
 * and each write replaces the whole string.
 */
package app.search2

import android.content.Context
import app.util.DeviceInfo
import e.a.prefs.PreferenceProperty
import com.google.gson.reflect.TypeToken

class SearchHistoryStore(context: Context) {

    private val sharedPreferencesLazy = lazy { context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) }
    private var historyMergedString : String by PreferenceProperty(sharedPreferencesLazy.value, HISTORY_KEY, "")

    private class HistoryTypeToken : TypeToken<ArrayList<String>>()

    fun getHistory() : ArrayList<String> {
        return DeviceInfo.gson.fromJson(historyMergedString, HistoryTypeToken().type) ?: arrayListOf()
    }

    fun addQuery(query: String){
        val tempList = getHistory()
        if (tempList.contains(query)) tempList.remove(query)
        tempList.add(query)
        // Example: a full list of ten plus a new query reaches eleven, so the oldest entry at
        // index 0 is dropped. Adding a query that is already stored only moves it to the end.
        if (tempList.size > 10) tempList.removeAt(0)

        val toPreference = DeviceInfo.gson.toJson(tempList)
        historyMergedString = toPreference
    }

    fun clear() {
        historyMergedString = DeviceInfo.gson.toJson(arrayListOf<String>())
    }

    companion object {
        private const val SHARED_PREF_NAME = "com.torlanix.searchview.searchResult"
        private const val HISTORY_KEY = "historyItem"
    }
}
