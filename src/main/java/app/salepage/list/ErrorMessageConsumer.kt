/*
 * Rx error consumer that reads the throwable's message without storing, logging or rethrowing it.
 */
package app.salepage.list

import io.reactivex.functions.Consumer

object ErrorMessageConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.message
    }
}
