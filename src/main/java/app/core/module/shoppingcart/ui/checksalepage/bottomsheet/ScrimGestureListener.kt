package app.core.module.shoppingcart.ui.checksalepage.bottomsheet

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Turns a tap on the scrim behind the oversea shipping sheet into a click on the scrim, so the
 * click listener the sheet sets on it (hide) runs.
 */
class ScrimGestureListener(private val scrimView: View) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean = scrimView.performClick()
}
