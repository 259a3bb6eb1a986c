package app.main.core.util.route

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log

/** Starts an intent (an app link such as "scheme://"), if some screen takes it. */
class IntentRoute(private val intent: Intent) {

    fun start(activity: Activity?) {
        activity ?: return
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("IntentRoute", "no screen for " + intent.data, e)
        }
    }

    companion object {
        /** The app link of a scheme (its host part). */
        @JvmField
        val uriFormat = "%s://"
    }
}
