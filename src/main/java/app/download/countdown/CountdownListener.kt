package app.download.countdown

/** A view that shows a running countdown; told the current time on each tick. */
interface CountdownListener {
    fun updateCountdown(currentMillis: Long)
}
