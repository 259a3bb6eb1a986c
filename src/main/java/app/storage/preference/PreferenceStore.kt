package app.storage.preference

import android.content.Context
import android.content.SharedPreferences
import app.login.MemberDataStore

/** The signed-in member's stored data (name, card type, barcode) as MemberDataStore saves it after login. */
class PreferenceStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(MemberDataStore.PREFS, Context.MODE_PRIVATE)
}
