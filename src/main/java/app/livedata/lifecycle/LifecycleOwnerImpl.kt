/*
 * Gives a standalone LifecycleOwner whose state moves only when outside code drives the public
 * registry.
 */
package app.livedata.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleOwnerImpl : LifecycleOwner {

    val registry by lazy{ LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = registry
}
