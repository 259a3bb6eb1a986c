/*
 * Maps an app-state query response to AppNotificationData by copying the web API status and the
 * offline message.
 */
package app.startup

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.openapp.AppNotificationData
import com.torlanix.graphql.api.AppStateQuery
import io.reactivex.functions.Function

object AppStatusMapper : Function<Response<*>, AppNotificationData> {
    override fun apply(t: Response<*>): AppNotificationData = AppNotificationData().apply {
        // Both fields stay null when any link of the response chain is null.
        Status = (t.data as AppStateQuery.Data?)?.appState?.webAPIStatus?.status
        OfflineMessage = (t.data as AppStateQuery.Data?)?.appState?.webAPIStatus?.offlineMessage
    }
}
