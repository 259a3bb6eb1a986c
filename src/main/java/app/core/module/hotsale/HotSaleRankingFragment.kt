/*
 * Loads the shop's hot-sale ranking with a GraphQL query as soon as the view is created and lists
 * it in a RecyclerView. load shows the spinner and runs the query on the IO scheduler, with
 * results arriving on the main thread. show then hides the spinner, shows or hides the empty text
 * and replaces the adapter's whole list. A failed query also goes through show with an empty list,
 * so the empty text stands in for errors. Tapping a row starts the product page by class name with
 * the row's sale page id.
 */
package app.core.module.hotsale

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
import app.hotsale.HotSaleItem
import com.torlanix.R
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import e.a.d.n.price.PriceFormatHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The shop's best-seller ranking; a row opens the product page. */
class HotSaleRankingFragment : BaseFragment() {

    /**
     * load and show both use these views, so neither may run before onCreateView sets them.
     */
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: TextView
    val adapter = HotSaleAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.hot_sale_ranking_layout, container, false)
        progressBar = view.findViewById(R.id.hot_sale_ranking_progress)
        emptyView = view.findViewById(R.id.hot_sale_ranking_empty)
        view.findViewById<RecyclerView>(R.id.hot_sale_ranking_list).run {
            layoutManager = LinearLayoutManager(activity)
            // The qualifier is needed because inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@HotSaleRankingFragment.adapter
        }
        activity?.setTitle(R.string.hot_sale_ranking_title)
        // The query starts before the view is returned; its rows arrive later.
        load()
        return view
    }

    fun load() {
        progressBar.visibility = View.VISIBLE
        // Asks for at most MAX_COUNT rows. With no activity or no extra in its intent, the period
        // falls back to PERIOD.
        val query = HotSaleRankingListQuery(AppSettings.instance.shopId, MAX_COUNT, activity?.intent?.getStringExtra(EXTRA_PERIOD) ?: PERIOD)
        // filterNotNull drops null ranking entries, and null data becomes an empty list, which
        // shows the empty text.
        addDisposable(TorlaNixApiClient.graphQuery(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                show(HotSaleItem.toItems(response.data?.hotSaleRankingList.orEmpty().filterNotNull()))
            }, { show(emptyList()) }))
    }

    fun show(items: List<HotSaleItem>) {
        progressBar.visibility = View.GONE
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // Replaces the list wholesale and redraws every row; nothing is diffed.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun openProduct(item: HotSaleItem) {
        // A tap that arrives while the fragment is detached does nothing.
        val context = activity ?: return
        startActivity(Intent().setClassName(context, PRODUCT_PAGE)
            .putExtra("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", item.salePageId))
    }

    inner class HotSaleAdapter : RecyclerView.Adapter<HotSaleHolder>() {
        var items: List<HotSaleItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HotSaleHolder(LayoutInflater.from(parent.context).inflate(R.layout.hot_sale_ranking_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: HotSaleHolder, position: Int) {
            val item = items[position]
            // The rank comes from the adapter position, 1-based: the row at position 0 shows 1.
            holder.rank.text = (position + 1).toString()
            holder.title.text = item.title
            // A null price leaves the text empty rather than formatting a zero; the suggested
            // price below works the same way.
            holder.price.text = item.price?.let { PriceFormatHelper.format(it).toString() } ?: ""
            holder.suggestPrice.text = item.suggestPrice?.let { PriceFormatHelper.format(it).toString() } ?: ""
            holder.itemView.setOnClickListener { openProduct(item) }
        }
    }

    class HotSaleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rank: TextView = view.findViewById(R.id.hot_sale_rank)
        val title: TextView = view.findViewById(R.id.hot_sale_title)
        val price: TextView = view.findViewById(R.id.hot_sale_price)
        val suggestPrice: TextView = view.findViewById(R.id.hot_sale_suggest_price)
    }

    companion object {
        const val MAX_COUNT = 50
        const val PERIOD = "Week"
        /** The ranking's period ("Week" or "Day") in the screen's intent; the week when absent. */
        const val EXTRA_PERIOD = "com.torlanix.hotsale.period"
        /** The product page, named by class: it joins the build with the product area. */
        const val PRODUCT_PAGE = "com.torlanix.product.ProductPageActivity"
    }
}
