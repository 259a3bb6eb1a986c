/*
 * Shows the shop's e-coupons in a vertical column built in code. At the top is a point-exchange
 * entry whose presenter decides whether the entry shows; under it is an empty-state text and a
 * list of coupon rows. The coupon manager comes from the coupon module's component and feeds both
 * the entry presenter and the list load. Every subscription goes into one shared composite, which
 * is cleared when the view is destroyed. A tap on a row opens that coupon's detail.
 */
package coupon.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.di.CouponComponent
import app.coupon.di.CouponModule
import app.coupon.manager.CouponManager
import app.rx.observers.CompositeDisposableHelper
import app.shophome.mapper.CouponDiscountUtils
import app.ui.navigation.NavigationHelper
import com.torlanix.R
import com.torlanix.data.model.ecoupon.ECouponDetail
import coupon.exchange.PointExchangeEntryLayout
import coupon.exchange.PointExchangeEntryPresenter
import io.reactivex.observers.DisposableSingleObserver

/**
 * The shop's e-coupons, under the point-exchange entry; a tap opens the coupon's detail.
 */
class CouponListFragment : Fragment() {

    /**
     * Shared with the entry presenter, so clearing it in onDestroyView also cancels that
     * presenter's loads.
     */
    private val disposables = CompositeDisposableHelper()
    internal lateinit var adapter: CouponRowAdapter
    internal lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The same manager instance is given to both the entry presenter and load.
        val manager = (CouponModule.getInstance().component as CouponComponent).couponManagerProvider.get()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        val entry = PointExchangeEntryLayout(context)
        val entryPresenter = PointExchangeEntryPresenter(manager, entry, disposables)
        entry.setPresenter(entryPresenter)
        root.addView(entry)
        // setPresenter has to run before loadEntry, so the presenter already has a view to show or
        // hide.
        entryPresenter.loadEntry()

        emptyView = TextView(context).apply {
            setText(R.string.coupon_list_empty_title)
            visibility = View.GONE
        }
        root.addView(emptyView)

        // The tap handler captures the context from onCreateView and opens the coupon's detail
        // with the row's coupon id.
        adapter = CouponRowAdapter { row -> NavigationHelper.openCouponDetail(context, row.couponId, 0L, "arg_from_other") }
        root.addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        load(manager)
        return root
    }

    private fun load(manager: CouponManager) {
        disposables.compositeDisposable.add(manager.getCouponList()
            .subscribeWith(object : DisposableSingleObserver<List<ECouponDetail>>() {
                override fun onSuccess(coupons: List<ECouponDetail>) {
                    // If the fragment has lost its context by the time the result arrives, the
                    // result is dropped.
                    val context = context ?: return
                    // Each coupon becomes a row holding its id, its name and its discount text.
                    adapter.rows = coupons.map { CouponRow(it.Id, it.Name, CouponDiscountUtils.getDiscountText(context, it)) }
                    emptyView.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(e: Throwable) {
                    // On a failure, the empty message is shown and the rows that are already there
                    // are kept.
                    emptyView.visibility = View.VISIBLE
                }
            }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, leaves the composite usable, so a view created later can add new
        // subscriptions to it.
        disposables.compositeDisposable.clear()
    }
}
