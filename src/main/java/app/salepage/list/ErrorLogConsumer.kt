/*
 * A single shared RxJava consumer that receives Throwable errors from streams.
 */
package app.salepage.list

import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.message
    }
}
