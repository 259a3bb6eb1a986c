/*
 * Acts as an identity RxJava mapping for realtime sale page query data: it returns the same object
 * it receives, with no conversion.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import io.reactivex.functions.Function

object RealtimeDataUnwrapper : Function<Android_salePage_realtime_infoQuery.Data, Android_salePage_realtime_infoQuery.Data>
{
    override fun apply(it: Android_salePage_realtime_infoQuery.Data): Android_salePage_realtime_infoQuery.Data = it
}
