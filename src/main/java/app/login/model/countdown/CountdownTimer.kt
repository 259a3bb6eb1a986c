package app.login.model.countdown

import android.os.Handler

class CountdownTimer(val durationMillis: Int) : Handler() {
    /** Number of seconds remaining for the countdown.  */
    var remainingSeconds = 0

    init {
        // Whole seconds only, because integer division drops the remainder: 59999 ms gives 59.
        remainingSeconds = durationMillis / 1000
        reset()
    }

    fun reset() {
        remainingSeconds = durationMillis / 1000
    }
}
