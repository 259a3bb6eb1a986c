/*
 * Hosts content in a bottom sheet inside a CoordinatorLayout, inflating its own layout and
 * attaching a BottomSheetBehavior to the content container. Callers swap in content with
 * setContentView and may register a ScrimView that hides the sheet when tapped. After state
 * restoration the sheet is forced back to hidden, whatever state was saved.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.oversea

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.cart.v4.ResourceIdRes
import app.cart.v4.ResourceLayoutRes
import app.core.module.shoppingcart.ui.checksalepage.bottomsheet.BottomSheetCallbackAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import viewbinder.bindView

class NyBottomSheetDialog(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs, 0) {
    private val container: FrameLayout by bindView(ResourceIdRes.contentContainer)
    private var scrimView: ScrimView? = null

    val bottomSheetBehavior: BottomSheetBehavior<View>
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        hide()
    }

    fun setContentView(view: View) {
        container.removeAllViews()
        container.addView(view)
    }

    fun setScrimView(view: ScrimView) {
        scrimView = view
        // Tapping the scrim dismisses the sheet
        scrimView?.setOnClickListener {
            hide()
        }
    }

    fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    init {
        // Inflation must come before container is read. BottomSheetBehavior.from needs the
        // container's CoordinatorLayout params to carry a BottomSheetBehavior and throws
        // otherwise.
        View.inflate(context, ResourceLayoutRes.bottom_sheet_dialog, this)

        bottomSheetBehavior = BottomSheetBehavior.from<View>(container)
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallbackAdapter(this))
    }

    /**
     * Collapsed counts as closed just like hidden, so only expanded, half-expanded, dragging or
     * settling states report open.
     */
    fun isOpen(): Boolean =
        bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN && bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED
}
