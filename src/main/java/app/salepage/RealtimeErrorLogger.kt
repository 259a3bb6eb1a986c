/*
 * Writes realtime sale page info query failures to standard error from an RxJava error callback.
 */
package app.salepage

import io.reactivex.functions.Consumer

object RealtimeErrorLogger : Consumer<Throwable>
{
    override fun accept(error: Throwable) {
        System.err.println("bff/querySalePageRealtimeInfo error$error")
    }
}
