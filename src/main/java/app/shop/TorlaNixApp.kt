package app.shop

import android.app.Application
import android.content.Context
import app.startup.AppContextHolder

/** The running app: its application and the context the app's screens and resources use (localized after a language switch). */
object TorlaNixApp {
    @JvmStatic
    fun getApplication(): Application = AppContextHolder.application

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.context

    /** Replaces the app's context, e.g. with one in the newly chosen language. */
    @JvmStatic
    fun setAppContext(context: Context) {
        AppContextHolder.context = context
    }
}
