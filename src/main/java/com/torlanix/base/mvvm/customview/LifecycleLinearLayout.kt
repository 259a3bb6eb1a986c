package com.torlanix.base.mvvm.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import app.livedata.lifecycle.LifecycleOwnerImpl

/**
 * LinearLayout that drives its own lifecycle owner from attach, visibility and window focus changes.
 */
abstract class LifecycleLinearLayout constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), DefaultLifecycleObserver {

    // Created on first use; this view observes the owner's registry
    private val lazyViewLifecycleOwner = lazy {
        LifecycleOwnerImpl().apply {
            // The layout observes its own owner, so DefaultLifecycleObserver overrides in
            // subclasses receive these events.
            this.registry.addObserver(this@LifecycleLinearLayout)
        }
    }

    /**
     * Open so subclasses can supply their own owner; the default is built on first access.
     */
    open val viewLifecycleOwner: LifecycleOwnerImpl
        get() = lazyViewLifecycleOwner.value

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val owner = viewLifecycleOwner
        owner.hashCode()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val owner = viewLifecycleOwner
        owner.hashCode()
        // Every detach sends ON_STOP, so a later reattach can start the owner again.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Also called when an ancestor's visibility changes, and possibly before attach.
     */
    @CallSuper
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Field is not yet initialized when called from the superclass constructor.
        if (lazyViewLifecycleOwner == null) return

        val owner = viewLifecycleOwner
        // INVISIBLE and GONE both pause.
        if (visibility == VISIBLE) {
            owner.hashCode()
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            owner.hashCode()
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    @CallSuper
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        val owner = viewLifecycleOwner
        // Focus and visibility both drive resume and pause, so the latest of the two wins: a
        // visible view that loses window focus is paused.
        if (hasWindowFocus) {
            owner.hashCode()
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            owner.hashCode()
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }
}
