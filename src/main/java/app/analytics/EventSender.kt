package app.analytics

import android.content.Context
import app.startup.AppPreferences
import com.google.gson.JsonObject
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.schedulers.Schedulers

/**
 * The event-log tracker's sender: one event (the flattened params) goes to the tracking host through
 * TorlaNixApiClient's track service, stamped with the shop, the device key and the device GUID. When
 * tracking is off the client holds EmptyTrackService, so nothing leaves the app.
 */
class EventSender(context: Context, private val appPreferences: AppPreferences?,
                  private val registry: Registry?, private val advertisingIdProvider: ImageLoaderConfig) {

    private val appContext: Context = context.applicationContext ?: context

    fun send(params: Map<String, String>) {
        val service = TorlaNixApiClient.instance?.trackService ?: return
        val event = JsonObject()
        registry?.let { event.addProperty("shopId", it.shopId) }
        event.addProperty("deviceKey", advertisingIdProvider.deviceKey)
        appPreferences?.let { event.addProperty("guid", it.guid) }
        event.addProperty("package", appContext.packageName)
        for ((key, value) in params) {
            event.addProperty(key, value)
        }
        service.sendEvent(event)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { helper.LoginHelper.logError(it) })
    }
}
