/*
 * Sets the spacing around each RecyclerView row from resource dimensions: every row gets left,
 * right and a small bottom margin, the first row also gets a top space, and the row at position
 * itemCount - 1 gets the larger space as its bottom.
 */
package app.coupon.storelist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coupon.filter.R
import app.startup.TorlaNixApp

class CouponItemDecoration : RecyclerView.ItemDecoration() {

    var itemCount = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val itemPosition = parent.getChildAdapterPosition(view) + 0

        if (itemPosition == 0) {
            outRect.top = TorlaNixApp.getAppResources().getDimension(R.dimen.middle_space).toInt()
        }

        outRect.left = TorlaNixApp.getAppResources().getDimension(R.dimen.middle_margin_left).toInt()
        outRect.right = TorlaNixApp.getAppResources().getDimension(R.dimen.middle_margin_right).toInt()
        outRect.bottom = TorlaNixApp.getAppResources().getDimension(R.dimen.small_margin_bottom).toInt()

        // Replaces the small bottom margin set above, so this only works while itemCount matches
        // the adapter's row count.
        if (itemPosition == itemCount - 1) {
            outRect.bottom = TorlaNixApp.getAppResources().getDimension(R.dimen.middle_space).toInt()
        }
    }
}
