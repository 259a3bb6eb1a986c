/*
 * Makes postValue and setValue public, so outside callers can update a value whose type T excludes
 * null.
 */
package e.a.d.o.livedata

class MutableNonNullLiveData<T : Any>(value: T) : NonNullLiveData<T>(value) {
    @Suppress("PublicApiImplicitType")
    public override fun postValue(value: T) {
        super.postValue(value)
    }

    @Suppress("PublicApiImplicitType")
    public override fun setValue(value: T) {
        super.setValue(value)
    }
}
