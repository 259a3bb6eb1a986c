package app.referee

import com.torlanix.data.model.referee.LocationRefereeSetting
import io.reactivex.subscribers.DisposableSubscriber

/** Hands the shop's referee setting to the presenter; a failed call changes nothing. */
class RefereeSettingSubscriber(private val listener: SidebarApiManager.RefereeSettingListener) :
    DisposableSubscriber<LocationRefereeSetting>() {
    override fun onNext(t: LocationRefereeSetting) = listener.onRefereeSettingLoaded(t)
    override fun onError(t: Throwable) {}
    override fun onComplete() {}
}
