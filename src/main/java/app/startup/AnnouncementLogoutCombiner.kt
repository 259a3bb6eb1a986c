package app.startup

import app.announcement.AnnouncementData
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion
import io.reactivex.functions.BiFunction

/**
 * Pairs the announcement and forced-logout lists into one result for a zip.
 */
object AnnouncementLogoutCombiner :
    BiFunction<List<AnnouncementAction>, List<ForceLogoutVersion>, AnnouncementData> {
    override fun apply(
        announcementList: List<AnnouncementAction>,
        forceLogoutList: List<ForceLogoutVersion>
    ) = AnnouncementData(announcementList, forceLogoutList)
}
