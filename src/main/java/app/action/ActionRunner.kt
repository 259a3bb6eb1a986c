/*
 * Adapts an ActionProvider2 to ActionCallback: it runs the action only when a non-null Context
 * arrives, and it never intercepts.
 */
package app.action

import android.content.Context
import app.ui.action.ActionCallback

class ActionRunner(private val actionProvider: ActionProvider2): ActionCallback {

    override fun runAction(context: Context?) {
        context?.let {
            (actionProvider.action)(it)
        }
    }

    override fun shouldIntercept(): Boolean {
        return false
    }
}
