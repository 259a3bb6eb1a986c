package app.core.module.shoppingcart.ui.checksalepage.bottomsheet

import android.view.View
import com.torlanix.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Follows the oversea shipping sheet's state: the sheet and the scrim beside it are shown while
 * the sheet is open and gone once it is hidden.
 */
class BottomSheetCallbackAdapter(private val sheet: View) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val visibility = if (newState == BottomSheetBehavior.STATE_HIDDEN) View.GONE else View.VISIBLE
        sheet.visibility = visibility
        sheet.rootView.findViewById<View>(R.id.scrimView)?.visibility = visibility
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        sheet.rootView.findViewById<View>(R.id.scrimView)?.alpha = 1f + minOf(0f, slideOffset)
    }
}
