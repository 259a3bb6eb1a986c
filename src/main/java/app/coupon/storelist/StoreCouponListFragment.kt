/*
 * Shows coupons in one of two modes taken from the arguments: mode 0 loads store coupons through a
 * GraphQL query, and mode 1 loads the user's own coupons through a REST call. onCreate reads the
 * mode, onCreateView builds the adapter and spacing decoration, and every onResume fetches again
 * and passes the result to updateCouponList. That method rebuilds the adapter rows, keeps the
 * decoration's row count in step, and switches between the list and an empty view. In mode 0,
 * "appfirstdownload" coupons are also filtered by login state and two preference flags.
 */
package app.coupon.storelist

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.config.AppSettings
import app.coupon.filter.CouponStrings
import app.coupon.filter.R
import helper.LoginHelper
import app.ui.navigation.NavigationHelper
import app.rx.observers.ApiSubscriber
import app.startup.SearchStrings
import app.util.Helpers
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.graphql.api.coupon.CouponListPageQuery
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.views.TorlanixEmptyView
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

class StoreCouponListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by updateCouponList whenever a fetch completes.
     */
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: TorlanixEmptyView

    lateinit var adapter: CouponListAdapter
    /**
     * This one instance is attached to the RecyclerView, so updateCouponList can change its
     * itemCount.
     */
    val itemDecoration = CouponItemDecoration()

    /**
     * 0 selects the store list and 1 the user's coupons; it is copied into the adapter before any
     * holder is created.
     */
    var couponType = 0
    var clickListener: CouponListAdapter.CouponClickListener = object : CouponListAdapter.CouponClickListener {
        override fun onCouponClick(item: PhpCouponItem) {
            val couponType = couponType
            val coupon = item.coupon
            // In mode 1 every click opens the detail. In mode 0 it only opens while count_limit
            // exceeds usage_limit, so a coupon with count_limit 100 and usage_limit 100 ignores
            // the click.
            if (couponType == 1 || coupon.count_limit > coupon.usage_limit) {
                //我的優惠卷 || 還能領取
                NavigationHelper.openCouponDetail(activity, item.id, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let { args ->
            couponType = args.getInt("com.torlanix.module.coupon.ui.my.store.coupon.type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.coupon_list_layout, container, false)

        progressBar = view.findViewById(R.id.coupon_list_progressbar)
        emptyView = view.findViewById(R.id.coupon_list_empty)

        view.findViewById<RecyclerView>(R.id.coupon_list_recyclerview).run {
            // The mode and listener are set before the adapter is attached, because the adapter
            // passes them into holders as it creates them.
            CouponListAdapter(requireContext()).also {
                it.couponType = couponType
                it.clickListener = clickListener
                this@StoreCouponListFragment.adapter = it
            }
            layoutManager = LinearLayoutManager(activity)
            adapter = this@StoreCouponListFragment.adapter
            addItemDecoration(itemDecoration)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        progressBar.visibility = View.VISIBLE
        when (couponType) {
            0 -> {
                // Asks for at most maxItemCount coupons; CouponListMapper turns the GraphQL
                // response into a PhpCouponList.
                addDisposable(TorlaNixApiClient.graphQuery(CouponListPageQuery(AppSettings.instance.maxItemCount))
                    .map(CouponListMapper)
                    .subscribeWith(LoginHelper.toSubscriber<PhpCouponList> {
                        val preferencesManager = PreferenceManager.getDefaultSharedPreferences(context)
                        // Defaults to true, so first-download coupons are kept unless the flag was
                        // saved as false.
                        val firstDownloadKey = preferencesManager.getBoolean("com.is.show.firstdownload", true)
                        if (!firstDownloadKey) {
                            it.feed = filterFirstDownloadCoupons(it)
                        }
                        if (LoginHelper.isLoggedIn()) {
                            val isfirstdownload = preferencesManager.getBoolean("com.coupon.is.firstdownload.picked", false)
                            // Coupons of any other kind are kept. An "appfirstdownload" coupon
                            // stays only if the user has taken it or the picked flag is still
                            // false; once picked is true, such a coupon with user_take_status
                            // false is dropped.
                            val userTakeStatus = it.feed.filter {
                                if (LoginHelper.normalize(it.coupon.kind) == "appfirstdownload") {
                                    if (LoginHelper.normalize(it.coupon.kind) == "appfirstdownload") {
                                        it.coupon.user_take_status || !isfirstdownload
                                    } else {
                                        false
                                    }
                                } else {
                                    true
                                }
                            }
                            it.feed = ArrayList(userTakeStatus)
                        } else {
                            // When logged out and already picked, every first-download coupon is
                            // removed.
                            if (preferencesManager.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                                it.feed = filterFirstDownloadCoupons(it)
                            }
                        }
                        updateCouponList(this, it)
                    }))
            }
            1 -> {
                // Each emitted value is treated as a PhpCouponList and shown without any
                // first-download filtering.
                addDisposable(
                    Helpers.composeFlowable(TorlaNixApiClient.instance.api2Service.getMyCoupon(AppSettings.instance.maxItemCount))
                    .subscribeWith(object : ApiSubscriber<Any?>() {
                        override fun onNext(value: Any?) {
                            value as PhpCouponList
                            updateCouponList(this@StoreCouponListFragment, value)
                        }
                    })
                )
            }
        }
    }

    /**
     * Wraps couponListPage when data, page and couponListPage are all present, and otherwise
     * returns a default PhpCouponList.
     */
    private object CouponListMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            response as Response<*>
            return if ((response.data as CouponListPageQuery.Data?)?.page?.couponListPage != null) {
                val phpCouponList = PhpCouponList((response.data as CouponListPageQuery.Data).page!!.couponListPage!!)
                phpCouponList
            } else {
                PhpCouponList()
            }
        }
    }

    /**
     * Builds a new list without the coupons whose normalized kind is "appfirstdownload"; the input
     * feed is not changed.
     */
    fun filterFirstDownloadCoupons(result: PhpCouponList): ArrayList<PhpCouponItem> {
        return ArrayList<PhpCouponItem>(
                result.feed.filter {
                    LoginHelper.normalize(it.coupon.kind) != "appfirstdownload"
                }
        )
    }

    companion object {

        /**
         * Replaces every adapter row on each call. For example, three coupons with one used give
         * the rows unused, unused, section, used, plus a More row in mode 1, so itemCount becomes
         * 4 or 5.
         */
        fun updateCouponList(fragment: StoreCouponListFragment, phpCouponItems: PhpCouponList) {
            fragment.progressBar.visibility = View.GONE

            val items = phpCouponItems.feed
            // A null or empty feed clears the list; only modes 0 and 1 then fill in and show the
            // empty view.
            if (items.isNullOrEmpty()) {
                fragment.adapter.items.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.itemDecoration.itemCount = 0
                when (fragment.couponType) {
                    0 -> {
                        fragment.emptyView.setTitle(CouponStrings.coupon_list_empty_title)
                        fragment.emptyView.setSubTitle(CouponStrings.empty_string_please_wait)
                        // The store list hides the empty-view button, while the my-coupons case
                        // points it at the store.
                        fragment.emptyView.emptyButton.visibility = View.GONE
                        fragment.emptyView.visibility = View.VISIBLE
                    }
                    1 -> {

                        fragment.emptyView.setTitle(SearchStrings.empty_mycoupon_title)
                        fragment.emptyView.setSubTitle(SearchStrings.empty_string_limit)
                        fragment.emptyView.setOnEmptyBtnClickListener(EmptyCouponClickListener)
                        fragment.emptyView.visibility = View.VISIBLE
                    }
                }

            } else {
                fragment.emptyView.visibility = View.GONE
                fragment.adapter.items.clear()
                fragment.adapter.notifyDataSetChanged()

                // Unused coupons come first and used ones after, each group keeping feed order.
                val notUsed = items.filter { item -> !item.coupon.user_usage_status }.map { CouponItemWrapper(it) }
                val used = items.filter { item -> item.coupon.user_usage_status }.map { CouponItemWrapper(it) }

                val allItems = ArrayList<CouponListItem>()

                allItems.addAll(notUsed)

                // The section row is added only when at least one used coupon follows it.
                if (used.isNotEmpty()) {
                    allItems.add(SectionItemModel())
                    allItems.addAll(used)
                }

                if (fragment.couponType == 1) {
                    allItems.add(MoreItemModel())
                }

                fragment.adapter.items.addAll(allItems)
                fragment.adapter.notifyDataSetChanged()
                // Kept equal to the adapter's row count so CouponItemDecoration gives the last row
                // the larger bottom space.
                fragment.itemDecoration.itemCount = allItems.size
            }
        }

    }
}
