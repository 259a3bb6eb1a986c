package binding

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A child view of this view, looked up by id on first read (after the layout is inflated) and kept. */
@Suppress("UNCHECKED_CAST")
fun <V : View, T : View> V.bindView(id: Int): ReadOnlyProperty<V, T> = object : ReadOnlyProperty<V, T> {
    private var view: T? = null

    override fun getValue(thisRef: V, property: KProperty<*>): T =
        view ?: (thisRef.findViewById<View>(id) as T? ?: error("View ${property.name} not found")).also { view = it }
}
