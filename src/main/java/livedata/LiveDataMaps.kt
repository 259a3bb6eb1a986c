package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/** A LiveData of each value of this one passed through mapper (the product card's parts). */
fun <X, Y> LiveData<X>.map(mapper: (X) -> Y): LiveData<Y> = Transformations.map(this) { mapper(it) }
