package viewbinder

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val x: TextView by bindView(R.id.x)` inside a view (or `by itemView.bindView(...)` in a view
 * holder): the child is looked up once, on first read.
 */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<Any?, V> = LazyViewBinding { findViewById<V>(id) }

private class LazyViewBinding<V : View>(private val finder: () -> V?) : ReadOnlyProperty<Any?, V> {
    private var view: V? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): V =
        view ?: (finder() ?: throw IllegalStateException("View for '${property.name}' not found")).also { view = it }
}
