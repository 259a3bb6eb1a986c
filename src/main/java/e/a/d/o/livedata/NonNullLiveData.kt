/*
 * LiveData seeded with a non-null value, whose getValue throws if it reads null.
 */
package e.a.d.o.livedata

import androidx.lifecycle.LiveData

open class NonNullLiveData<T : Any> constructor(value: T) : LiveData<T>(value) {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T {
        return super.getValue()!!
    }
}
