/*
 * Joins the announcement list and the force-logout list into one AnnouncementData, serving as an
 * RxJava BiFunction.
 */
package app.startup

import app.announcement.AnnouncementData
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion
import io.reactivex.functions.BiFunction

object AnnouncementLogoutCombiner :
    BiFunction<@JvmSuppressWildcards List<AnnouncementAction>, Any, AnnouncementData> {
    /**
     * The second argument is typed Any and is cast to List, and only the ForceLogoutVersion
     * elements are kept.
     */
    override fun apply(
        announcementList: List<AnnouncementAction>,
        forceLogoutList: Any
    ) = AnnouncementData(announcementList, (forceLogoutList as List<*>).filterIsInstance<ForceLogoutVersion>())
}
