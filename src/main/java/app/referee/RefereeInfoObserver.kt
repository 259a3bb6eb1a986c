/*
 * Passes each IsHasRefereeInfo value it receives straight to the listener's onRefereeInfoLoaded.
 */
package app.referee

import app.rx.observers.ApiSubscriber
import com.torlanix.data.model.referee.IsHasRefereeInfo

class RefereeInfoObserver(private val listener: RefereeInfoHelper.RefereeInfoListener) : ApiSubscriber<IsHasRefereeInfo>() {

    override fun onNext(isHasRefereeInfo: IsHasRefereeInfo) {
        listener.onRefereeInfoLoaded(isHasRefereeInfo)
    }

}
