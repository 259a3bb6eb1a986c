/*
 * Reports extra sale page query failures to standard error, as an RxJava consumer.
 */
package app.salepage

import io.reactivex.functions.Consumer

object ExtraErrorLogger : Consumer<Throwable>
{
    override fun accept(error: Throwable) {
        System.err.println("bff/querySalePageExtra error: $error")
    }
}
