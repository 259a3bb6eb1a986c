/*
 * Extracts the login member status from a login-state query response, or returns an empty string
 * when any part is missing.
 */
package app.startup

import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.LoginStateQuery
import io.reactivex.functions.Function

object LoginStatusMapper : Function<Response<*>, String> {
    override fun apply(t: Response<*>): String {
        return (t.data as LoginStateQuery.Data?)?.welcomePage?.loginMemberStatus?.status.orEmpty()
    }
}
