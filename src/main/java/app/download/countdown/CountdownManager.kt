package app.download.countdown

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Ticks once a second on the main thread while listeners are registered. Listeners are held weakly, so a
 * card that is gone drops out.
 */
class CountdownManager {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<WeakReference<CountdownListener>>()
    private val tick = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            listeners.removeAll { it.get() == null }
            listeners.toList().forEach { it.get()?.updateCountdown(now) }
            if (listeners.isNotEmpty()) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun register(listener: WeakReference<CountdownListener>) {
        val start = listeners.isEmpty()
        listeners.add(listener)
        if (start) {
            handler.postDelayed(tick, 1000L)
        }
    }

    fun unregister(listener: WeakReference<CountdownListener>) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            handler.removeCallbacks(tick)
        }
    }

    /** Stops ticking and forgets every listener (the screen is gone). */
    fun clear() {
        listeners.clear()
        handler.removeCallbacks(tick)
    }
}
