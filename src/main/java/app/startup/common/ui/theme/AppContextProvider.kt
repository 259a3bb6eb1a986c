package app.startup.common.ui.theme

import android.content.Context
import app.startup.AppContextHolder

/**
 * The application's context for code that styles views with the app's theme resources.
 */
object AppContextProvider {
    fun get(): Context = AppContextHolder.getAppContext()
}
