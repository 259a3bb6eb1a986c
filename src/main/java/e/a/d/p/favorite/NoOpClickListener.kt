package e.a.d.p.favorite

import android.view.View

/**
 * A [android.view.View.OnClickListener] that performs no operation when clicked.
 */
object NoOpClickListener : View.OnClickListener {
    /**
     * One shared instance; the view may be null and is ignored.
     */
    override fun onClick(v: View?) {}
}
