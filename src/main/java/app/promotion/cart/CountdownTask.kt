package app.promotion.cart

import java.util.TimerTask

/** Each tick of the page's timer updates the promotion's countdown on the main thread. */
class CountdownTask(private val fragment: PromotionDetailFragment) : TimerTask() {
    override fun run() {
        fragment.handler.post(fragment.refreshRunnable)
    }
}
