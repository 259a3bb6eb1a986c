package com.torlanix.searchview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A panel that drops down below a tab bar over the list: its first child is the content (the
 * filter or order panel). open on an open panel closes it again.
 */
class DropdownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnFinishListener {
        fun onFinish()
    }

    interface ToggleListener {
        fun onOpen()
        fun onClose()
        fun onToggle()
    }

    var isOpen: Boolean = false
        private set

    private var toggleListener: ToggleListener? = null
    private var layoutAction: (() -> Unit)? = null

    val content: View
        get() = getChildAt(0)

    init {
        visibility = View.GONE
        // A tap on the dimmed area below the content closes the panel.
        setOnClickListener { close(null) }
    }

    /** Moves the panel down by offsetY, the height of the tab bar it drops from. */
    fun setOffset(offsetY: Int) {
        (layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = offsetY
            layoutParams = it
        }
    }

    fun setToggleListener(listener: ToggleListener?) {
        toggleListener = listener
    }

    /**
     * Runs action once the panel is closed: at once when it is closed already, else when it
     * closes.
     */
    fun setLayoutAction(action: () -> Unit) {
        if (isOpen) {
            layoutAction = action
        } else {
            layoutAction = null
            action()
        }
    }

    fun open(listener: OnFinishListener?) {
        toggleListener?.onToggle()
        if (isOpen) {
            close(listener)
            return
        }
        isOpen = true
        visibility = View.VISIBLE
        content.visibility = View.VISIBLE
        toggleListener?.onOpen()
        listener?.onFinish()
    }

    fun close(listener: OnFinishListener?) {
        if (isOpen) {
            isOpen = false
            visibility = View.GONE
            toggleListener?.onClose()
            layoutAction?.let {
                layoutAction = null
                it()
            }
        }
        listener?.onFinish()
    }
}
