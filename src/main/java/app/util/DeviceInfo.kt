package app.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** What the app keeps about this install that the cart code reads: the Gson it (de)serializes the stored cart with. */
object DeviceInfo {
    /** Keeps explicit nulls (a cleared selection stays in the stored cart JSON as null). */
    val gson: Gson = GsonBuilder().serializeNulls().create()
}
