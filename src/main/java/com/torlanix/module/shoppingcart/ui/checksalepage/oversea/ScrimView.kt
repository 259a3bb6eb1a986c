/*
 * A scrim that passes each touch event to a GestureDetector, backed by a ScrimGestureListener that
 * is given this view.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.oversea

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.core.module.shoppingcart.ui.checksalepage.bottomsheet.ScrimGestureListener

class ScrimView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val gestureDetector = GestureDetector(context, ScrimGestureListener(this))

    // Consumes every touch so nothing below the scrim receives it
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The detector's return value is ignored, so consuming the touch does not depend on
        // whether a gesture was recognised.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
