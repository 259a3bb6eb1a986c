/*
 * Wraps each observer in a gate: setValue raises a pending flag, and the wrapper forwards the
 * value and then lowers the flag.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// Delivers each value set to observers only once
class SingleLiveEvent<T> : MutableLiveData<T>(){

    private var pending: Boolean = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // Blocks a stale value from being replayed to a newly attached observer.
            if (pending) {
                observer.onChanged(it)
                pending = false
            }
        })
    }

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }
}
