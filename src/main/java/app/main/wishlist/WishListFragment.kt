/*
 * Shows the member's favourite products in a list. Each resume reloads them from the favourites
 * query for the current shop, and show hands the results to the inner adapter. onCreateView must
 * run before load, because load and show use the lateinit progressBar and emptyView that it sets.
 * A failed request hides both the spinner and the empty note and keeps the rows already shown.
 */
package app.main.wishlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.config.AppSettings
import app.favorite.FavoriteItem
import com.torlanix.R
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import e.a.d.n.price.PriceFormatHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The bottom navigation's wish-list tab: the member's favourite products; a row opens the product page. */
class WishListFragment : BaseFragment() {

    lateinit var progressBar: ProgressBar
    lateinit var emptyView: TextView
    /**
     * The adapter is created with the fragment, not with the view, so it keeps its items when the
     * view is recreated; onCreateView attaches it to each new RecyclerView.
     */
    val adapter = WishListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.wish_list_layout, container, false)
        progressBar = view.findViewById(R.id.wish_list_progress)
        emptyView = view.findViewById(R.id.wish_list_empty)
        view.findViewById<RecyclerView>(R.id.wish_list).run {
            layoutManager = LinearLayoutManager(activity)
            // Inside run, a bare adapter would name the RecyclerView's own property, so the
            // fragment's adapter needs the qualified this.
            adapter = this@WishListFragment.adapter
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    fun load() {
        progressBar.visibility = View.VISIBLE
        // The query runs on the io scheduler and delivers on the main thread, where the views can
        // be changed. Null entries are dropped, and a null result becomes an empty list, which
        // shows the empty note.
        addDisposable(TorlaNixApiClient.getFavoriteList(FavoriteListQuery(AppSettings.instance.shopId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                show(FavoriteItem.toItems(response.data?.favorite?.filterNotNull()).orEmpty())
            }, {
                // On error the empty note is hidden as well, so a failed load does not look like
                // an empty wish list.
                progressBar.visibility = View.GONE
                emptyView.visibility = View.GONE
            }))
    }

    fun show(items: List<FavoriteItem>) {
        progressBar.visibility = View.GONE
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    inner class WishListAdapter : RecyclerView.Adapter<WishListHolder>() {
        var items: List<FavoriteItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            WishListHolder(LayoutInflater.from(parent.context).inflate(R.layout.wish_list_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: WishListHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            // A null price sets empty text, so a recycled row does not keep the previous item's
            // price.
            holder.price.text = item.price?.let { PriceFormatHelper.format(it).toString() } ?: ""
            holder.itemView.setOnClickListener {
                // activity is null once the fragment is detached, and the click then does nothing.
                val context = activity ?: return@setOnClickListener
                startActivity(Intent().setClassName(context, PRODUCT_PAGE)
                    .putExtra("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", item.salePageId))
            }
        }
    }

    class WishListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.wish_list_title)
        val price: TextView = view.findViewById(R.id.wish_list_price)
    }

    companion object {
        const val PRODUCT_PAGE = "com.torlanix.product.ProductPageActivity"
    }
}
