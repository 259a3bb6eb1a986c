package app.coupon.item

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.view.Menu
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.analytics.SearchItemClickListener
import app.analytics.SearchPagingData
import app.categorytree.wrapper.CategoryWrapper
import app.core.common.menu.share.ShareListener
import app.coupon.exchange.ECouponModel
import app.salepage.ui.model.SalePage2
import app.ui.navigation.NavigationHelper

/** The coupon product list's rows: a product opens its page, the category row opens the category tree. */
class CouponItemListener(private val fragment: CouponProductFragment) : CouponProductAdapter.Listener {
    override fun onProductClick(product: SalePage2, position: Int) {
        NavigationHelper.openSalePage(fragment.context, product.salePageId)
    }

    override fun onCategoryClick(category: CategoryWrapper) {
        fragment.categoryDialog?.dialog?.show()
    }

    override fun onCouponClick(coupon: ECouponModel) {
        NavigationHelper.openCouponDetail(fragment.context, fragment.couponId, coupon.slaveId, fragment.fromSource)
    }

    override fun onCouponCollect(coupon: ECouponModel) {
        fragment.presenter.collect()
    }

    /** An in-store coupon: its detail page lists the stores. */
    override fun onMoreClick() {
        NavigationHelper.openCouponDetail(fragment.context, fragment.couponId, 0L, fragment.fromSource)
    }
}

/** Product cards take one column of the grid; the coupon, category and empty rows take the whole width. */
class CouponSpanSizeLookup(private val fragment: CouponProductFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter.items[position] is DefaultViewTypedItem) 1 else 2
}

/** A small gap around each product card. */
class CouponItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (4 * view.resources.displayMetrics.density).toInt()
        if (parent.getChildViewHolder(view).itemViewType == CouponProductAdapter.ViewType.PRODUCT.position) {
            outRect.set(space, space, space, space)
        }
    }
}

/** Product cards shown and tapped on the coupon product list, for the list-view tracking. */
class CouponItemClickListener(private val fragment: CouponProductFragment) : SearchItemClickListener<SalePage2> {
    override fun onItemClick(item: SalePage2, position: Int) {
        fragment.pendingEvent.trackItemClick(item, position, object : SearchPagingData.ItemClickListener<SalePage2> {
            override fun trackItem(item: SalePage2, position: Int) {
                EventTracker.trackProductClick(item.salePageId.toString(), item.title, item.price, null, null, null)
            }
        })
    }

    /** A shown card is not a tap: nothing is tracked. */
    override fun onItemExposed(item: SalePage2, position: Int) {}
}

/** The login dialog's OK: open the login page; the list reloads when the member comes back. */
class LoginDialogClickListener(private val fragment: CouponProductFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.needRefresh = true
        NavigationHelper.openLogin(fragment.context)
    }
}

/** The share button of the menu shares the coupon. */
class DialogConfirmListener(
    private val activity: Activity,
    private val fragment: CouponProductFragment,
    private val menu: Menu
) : ShareListener {
    override fun onShare() {
        CouponShareAction(activity as FragmentActivity, fragment, menu).execute()
    }
}
