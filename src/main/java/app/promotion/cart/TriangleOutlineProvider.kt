/*
 * Gives a view a downward-pointing triangle outline: the top edge spans the full width and the
 * apex sits at the bottom centre, for example (20, 20) on a 40×20 view.
 */
package app.promotion.cart

import android.graphics.Outline
import android.graphics.Path
import android.view.View
import android.view.ViewOutlineProvider

class TriangleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(view.width.toFloat(), 0f)
        path.lineTo(view.width.toFloat() / 2, view.height.toFloat())
        path.lineTo(0f, 0f)
        outline.setConvexPath(path)
    }
}
