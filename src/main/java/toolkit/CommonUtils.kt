/*
 * Shows a short toast; @JvmStatic lets Java callers call CommonUtils.showToast directly.
 */
package toolkit

import android.content.Context
import android.widget.Toast

object CommonUtils {
    @JvmStatic
    fun showToast(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
