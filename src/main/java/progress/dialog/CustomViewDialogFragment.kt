package progress.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * A dialog without title or frame that shows the view the subclass gives.
 */
abstract class CustomViewDialogFragment : DialogFragment() {

    abstract fun getCustomView(): View

    /** Called once the dialog holds the custom view. */
    abstract fun initViews()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = getCustomView()
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        initViews()
        return dialog
    }
}
