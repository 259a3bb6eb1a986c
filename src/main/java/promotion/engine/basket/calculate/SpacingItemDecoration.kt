/*
 * Adds bottom spacing under the rows whose layout positions are listed in positions.
 */
package promotion.engine.basket.calculate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.startup.AppContextHolder
import app.ui.navigation.NavigationHelper

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    val positions: MutableList<Int> = mutableListOf()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)

        if (positions.contains(position)) {
            // A listed position gets 6dp of space below it, converted to pixels with the app's
            // display metrics. Other rows keep the offsets RecyclerView passes in.
            outRect.set(0, 0, 0, NavigationHelper.dpToPx(6f, AppContextHolder.getAppResources().displayMetrics))
        }
    }
}
