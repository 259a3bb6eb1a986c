/*
 * Supplies one ProgressBar as the custom view of a dialog that cannot be cancelled. The bar's
 * builder throws NullPointerException if the fragment has no context when it runs.
 */
package progress.dialog

import android.view.View
import android.widget.ProgressBar
import app.shop.extension.lazyInit

class ProgressDialogFragment : CustomViewDialogFragment() {

    val progressBar = lazyInit { ProgressBar(context ?: throw NullPointerException("Context is null, you should not use customView before fragment can get context")) }

    override fun getCustomView(): View {
        return progressBar.value
    }

    override fun isCancelable(): Boolean = false

    override fun initViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
