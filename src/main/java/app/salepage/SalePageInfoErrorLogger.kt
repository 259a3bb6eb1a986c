/*
 * Logs base sale page info query errors to standard error, tagged with the query name.
 */
package app.salepage

import io.reactivex.functions.Consumer

object SalePageInfoErrorLogger : Consumer<Throwable>
{
    override fun accept(error: Throwable) {
        System.err.println("bff/querySalePageInfo error: $error")
    }
}
