package app.referee

import com.torlanix.data.model.referee.IsHasRefereeInfo
import io.reactivex.subscribers.DisposableSubscriber

/** Hands whether this device or member already has a referee to the presenter; a failed call changes nothing. */
class HasRefereeSubscriber(private val listener: SidebarApiManager.HasRefereeListener) :
    DisposableSubscriber<IsHasRefereeInfo>() {
    override fun onNext(t: IsHasRefereeInfo) = listener.onHasRefereeLoaded(t)
    override fun onError(t: Throwable) {}
    override fun onComplete() {}
}
