/*
 * Parses each emitted string into CountRepository.count, then notifies the optional callback; a
 * non-numeric string throws first, so the callback is skipped.
 */
package app.cache

import app.rx.observers.ApiSubscriber

class CountObserver(private val callback: CountRepository.CountCallback?) : ApiSubscriber<String>() {

    override fun onNext(num: String) {
        CountRepository.count.postValue(Integer.parseInt(num))
        callback?.onSuccess()
    }
}
