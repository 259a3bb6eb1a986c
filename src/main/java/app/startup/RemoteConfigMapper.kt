/*
 * Reads the brand-identity flag from a remote config response into RemoteConfigWelcomePageData.
 */
package app.startup

import app.welcome.model.RemoteConfigWelcomePageData
import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.remoteConfig.Android_getRemoteConfig_welcomePageQuery
import io.reactivex.functions.Function

object RemoteConfigMapper : Function<Response<*>, RemoteConfigWelcomePageData> {
    override fun apply(t: Response<*>): RemoteConfigWelcomePageData {
        return (t.data as Android_getRemoteConfig_welcomePageQuery.Data?)
            ?.remoteConfig
            ?.asAndroidRemoteConfig
            ?.let {
                // When the data, the remote config or the asAndroidRemoteConfig part is missing,
                // the default-constructed RemoteConfigWelcomePageData is returned instead.
                RemoteConfigWelcomePageData(it.isBrandIdentityFixed)
            } ?: RemoteConfigWelcomePageData()
    }
}
