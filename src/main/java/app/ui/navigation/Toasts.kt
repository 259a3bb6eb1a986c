package app.ui.navigation

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the text briefly (a short toast). */
fun Context.toastShort(@StringRes textId: Int) {
    Toast.makeText(this, textId, Toast.LENGTH_SHORT).show()
}
