package binding

import android.view.View
import kotlin.properties.ReadOnlyProperty
import viewbinder.bindView as childView

/** A child view of this view, looked up by id on first read (after the layout is inflated) and kept. */
fun <V : View, T : View> V.bindView(id: Int): ReadOnlyProperty<V, T> = childView<T>(id)
