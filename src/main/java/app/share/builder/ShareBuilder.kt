/*
 * Joins an optional description and link into one text and shares it through the system chooser.
 */
package app.share.builder

import android.content.Context
import android.content.Intent

/** Shares a text and a link through the system's share sheet. */
class ShareBuilder {
    var description: String? = null
    var link: String? = null

    /**
     * Null parts are dropped, so with only a link the text is the link alone.
     */
    fun build(): Share = Share(listOfNotNull(description, link).joinToString(" "))

    class Share(val text: String) {
        fun share(context: Context?) {
            context ?: return
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
