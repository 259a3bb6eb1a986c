/*
 * After a successful email-setting update, closes the language screen by pressing back on the
 * hosting activity.
 */
package e.a.notifylang

import app.core.activity.BaseDrawerActivity
import app.rx.observers.ApiSubscriber
import com.torlanix.data.model.notify.UpdateEmailNotification

internal class UpdateEmailObserver constructor(val fragment: SwitchLangFragment) : ApiSubscriber<UpdateEmailNotification>() {

    override fun onNext(data: UpdateEmailNotification) {
        val activity = fragment.context as BaseDrawerActivity
        activity.onBackPressed()
    }
}
