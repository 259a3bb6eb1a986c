package tracking

import android.app.Activity
import app.analytics.EventTracker

/** Tracks the screens that show a coupon by its serial (label: the screen's name and the coupon's number). */
class SerialTrackerFactory private constructor() {

    fun track(activity: Activity?, label: String) {
        activity ?: return
        EventTracker.trackScreenName(label)
    }

    companion object {
        private val INSTANCE = SerialTrackerFactory()

        @JvmStatic
        fun getInstance(): SerialTrackerFactory = INSTANCE
    }
}
