package app.ui.action

import android.content.Context

/** A route the app runs with a context: it opens a screen or does an action (ActionRunner). */
interface ActionCallback {
    fun runAction(context: Context?)

    /** Whether the route takes over the event that triggered it. */
    fun shouldIntercept(): Boolean
}
