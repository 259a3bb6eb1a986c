/*
 * Holds a shared LiveData count; loadCount fetches it for the configured id, and CountObserver
 * posts the value.
 */
package app.cache

import androidx.lifecycle.MutableLiveData
import app.startup.provider.ApplicationProvider
import com.torlanix.retrofit.TorlaNixApiClient

object CountRepository {

    val count = MutableLiveData<Int>()

    fun loadCount(callback: CountCallback?) {
        TorlaNixApiClient.getCount(ApplicationProvider.getInstance().getConfig().id).subscribeWith(CountObserver(callback))
    }

    interface CountCallback {
        fun onSuccess()
    }
}
