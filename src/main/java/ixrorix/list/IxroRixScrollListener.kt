package ixrorix.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.ixrorix.viewholder.IxroRixRecyclerView

class IxroRixScrollListener(
    private val recyclerView: IxroRixRecyclerView,
    private val context: Context
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // A dy of zero counts as scrolling up. The tab bar comes from the constructor's
        // IxroRixRecyclerView, not the callback argument.
        if (dy > 0) {
            //scroll down
            this@IxroRixScrollListener.recyclerView.tabBarHolder.onScrollDown(context)
        } else {
            //scroll up
            this@IxroRixScrollListener.recyclerView.tabBarHolder.onScrollUp(context)
        }
    }
}
