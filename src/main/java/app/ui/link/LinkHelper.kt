package app.ui.link

import android.content.Context
import app.ui.navigation.NavigationHelper

/** Opens a link: an app scheme page, or a web page for any other address. */
object LinkHelper {

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) {
            return
        }
        NavigationHelper.navigate(context, null, url, null)
    }
}
