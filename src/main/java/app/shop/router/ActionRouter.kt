/*
 * Builds an explicit intent for the target given to create, adds extras when set, and starts it
 * from the given activity; a null activity starts nothing.
 */
package app.shop.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Starts an activity of the app with the extras given.
 */
class ActionRouter private constructor(private val target: Class<out Activity>) {
    var extras: Bundle? = null

    fun start(activity: Activity?) {
        activity ?: return
        val intent = Intent(activity, target)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun create(target: Class<out Activity>): ActionRouter = ActionRouter(target)
    }
}
