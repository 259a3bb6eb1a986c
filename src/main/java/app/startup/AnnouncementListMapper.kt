/*
 * Converts an announcement query response into a list of AnnouncementAction objects and serves as
 * an RxJava mapping function. If any link of the data chain is missing, it returns an empty list
 * instead of null.
 */
package app.startup

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.graphql.api.AppAnnouncementQuery
import io.reactivex.functions.Function

object AnnouncementListMapper : Function<Response<*>, @JvmSuppressWildcards List<AnnouncementAction>> {
    override fun apply(t: Response<*>): List<AnnouncementAction> =
        (t.data as AppAnnouncementQuery.Data?)?.welcomePage?.appAnnouncementList?.actions
            ?.map { action: AppAnnouncementQuery.Action? ->
                AnnouncementAction().apply {
                    // A null action or a null code falls back to 0.
                    setCode(action?.code?.toInt() ?: 0)
                    setMessage(action?.message)
                    setAnnouncementId(action?.announcementId?.toString())
                    setFrequency(action?.frequency)
                }
            } ?: arrayListOf()
}
