package app.main.router

import android.content.Context
import android.content.Intent

/** A screen to open, as an intent ready to start. */
class RouteAction(private val intent: Intent) {

    fun navigate(context: Context?) {
        context ?: return
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
