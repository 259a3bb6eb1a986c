/*
 * Turns a forced-logout version query response into ForceLogoutVersion objects, each holding a
 * message and a version. If the data chain is missing, it returns an empty list.
 */
package app.startup

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import io.reactivex.functions.Function

object ForcedLogoutVersionMapper : Function<Response<*>, @JvmSuppressWildcards List<ForceLogoutVersion>> {
    override fun apply(t: Response<*>): List<ForceLogoutVersion> =
        (t.data as AppForcedLogoutVersionListQuery.Data?)?.welcomePage?.forcedLogoutVersionList
            ?.versionList?.map { version: AppForcedLogoutVersionListQuery.VersionList? ->
                ForceLogoutVersion().apply {
                    // A null entry in the version list still yields an object, with both fields
                    // null.
                    Message = version?.message
                    Version = version?.version
                }
            } ?: arrayListOf()
}
