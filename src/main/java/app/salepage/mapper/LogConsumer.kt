/*
 * Ignores the incoming sale result and calls CountRepository.loadCount with null each time one
 * arrives.
 */
package app.salepage.mapper

import app.cache.CountRepository
import io.reactivex.functions.Consumer

object LogConsumer : Consumer<SaleResult> {
    override fun accept(unused: SaleResult) {
        CountRepository.loadCount(null)
    }
}
