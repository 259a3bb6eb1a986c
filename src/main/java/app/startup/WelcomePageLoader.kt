/*
 * Loads the welcome page data by running three queries and zipping their results through
 * WelcomePageCombiner into one WelcomeComposeData. The login status query runs only when mobile
 * auth is enabled. Otherwise an empty status string is emitted in its place.
 */
package app.startup

import app.config.AppSettings
import app.welcome.model.RemoteConfigWelcomePageData
import app.welcome.model.WelcomeComposeData
import com.torlanix.graphql.api.LoginStateQuery
import com.torlanix.graphql.api.remoteConfig.Android_getRemoteConfig_welcomePageQuery
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

class WelcomePageLoader {


    fun loadWelcomePage(enableAuthByMobile: Boolean): Flowable<WelcomeComposeData> {
        val loginStateQueryObservable: Flowable<String> =
            if (enableAuthByMobile) {
                TorlaNixApiClient
                    .query(LoginStateQuery())
                    .map(LoginStatusMapper)
            } else {
                Flowable.just("")
            }

        // An error in the remote config query is replaced with a default
        // RemoteConfigWelcomePageData, so it never fails the zip. Errors from the other two
        // queries reach the subscriber.
        val remoteConfigObservable: Flowable<RemoteConfigWelcomePageData> =
            TorlaNixApiClient
                .fetchQuery(
                    Android_getRemoteConfig_welcomePageQuery(
                        AppSettings.instance.maxItemCount
                    )
                )
                .map(RemoteConfigMapper)
                .onErrorReturnItem(RemoteConfigWelcomePageData())

        // zip pairs items by position and emits once every source has produced one.
        return Flowable
            .zip(
                loginStateQueryObservable,
                TorlaNixApiClient.fetchQuery(
                    Android_welcomePageApiQuery(
                        AppSettings.instance.maxItemCount,
                        AppSettings.instance.appVersion,
                        "AndroidApp",
                        "Mobile"
                    )
                ),
                remoteConfigObservable,
                WelcomePageCombiner
            )
    }

}
