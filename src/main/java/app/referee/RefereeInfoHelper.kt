package app.referee

import com.torlanix.data.model.referee.IsHasRefereeInfo

/** The referee (recommending salesperson) info of the signed-in member. */
object RefereeInfoHelper {

    /** Told of each loaded referee result. */
    interface RefereeInfoListener {
        fun onRefereeInfoLoaded(isHasRefereeInfo: IsHasRefereeInfo)
    }
}
