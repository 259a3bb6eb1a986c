/*
 * Passes extra-query data through unchanged, as an RxJava mapping function whose input and output
 * types are the same.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import io.reactivex.functions.Function

object ExtraDataUnwrapper : Function<Android_salePage_extraQuery.Data, Android_salePage_extraQuery.Data>
{
    override fun apply(it: Android_salePage_extraQuery.Data): Android_salePage_extraQuery.Data = it
}
