/*
 * Builds the Intent that starts MainActivity in a new task and lets callers chain extras and data
 * onto that same Intent.
 */
package app.startup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torlanix.MainActivity
import java.lang.ref.WeakReference

class MainIntentBuilder(activityRef: WeakReference<FragmentActivity>) {

    /**
     * The activity is read once from the weak reference, at construction. If it is already gone,
     * the intent is null and both with-methods do nothing.
     */
    val activity: FragmentActivity? = activityRef.get()

    val intent: Intent?
        get() = this.loadingIntent.value

    fun withExtras(bundle: Bundle?): MainIntentBuilder {
        if (bundle != null)
            this.intent?.putExtras(bundle)
        return this
    }

    fun withData(data: Uri?): MainIntentBuilder {
        this.intent?.data = data
        return this
    }

    /**
     * The Intent is created on first access, so withExtras and withData both act on the same
     * instance.
     */
    val loadingIntent: Lazy<Intent?> = lazy {
        activity?.run {
            Intent(this, MainActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
        }
    }
}
