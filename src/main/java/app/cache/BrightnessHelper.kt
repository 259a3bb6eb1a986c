package app.cache

import android.app.Activity

/** Sets the screen brightness of the activity's window (0..1; -1 gives the device's setting back). */
class BrightnessHelper(private val activity: Activity) {

    fun setBrightness(brightness: Float) {
        val window = activity.window ?: return
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }
}
