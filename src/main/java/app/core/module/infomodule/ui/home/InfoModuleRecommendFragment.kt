/*
 * Fetches the shop's editor picks with a GraphQL query when the view is created, turns each into
 * an InfoModuleRecommendWrapper and lists them. load turns the spinner on and runs the query on
 * the IO scheduler, with results arriving on the main thread. show then hides the spinner, shows
 * or hides the empty text and replaces the adapter's list. A failed query shows an empty list. A
 * tap builds a detail URL from the shop's web host and the item's type and id, and opens it in
 * WebViewContentActivity.
 */
package app.core.module.infomodule.ui.home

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
import app.cms.info.InfoModule
import app.cms.info.InfoModuleRecommendWrapper
import app.config.AppSettings
import app.webview.BaseWebViewFragment
import com.torlanix.R
import com.torlanix.graphql.api.infoModule.InfoModuleRecommendQuery
import com.torlanix.graphql.api.type.InfoModuleType
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.web.WebViewContentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The shop's recommended articles, albums and videos; a row opens its detail page. */
class InfoModuleRecommendFragment : BaseFragment() {

    /**
     * Set in onCreateView; load and show use them, so neither may run before then.
     */
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: TextView
    val adapter = InfoModuleAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.info_module_recommend_layout, container, false)
        progressBar = view.findViewById(R.id.info_module_progress)
        emptyView = view.findViewById(R.id.info_module_empty)
        view.findViewById<RecyclerView>(R.id.info_module_list).run {
            layoutManager = LinearLayoutManager(activity)
            // The qualifier is needed because inside run, a bare adapter would mean the
            // RecyclerView's property.
            adapter = this@InfoModuleRecommendFragment.adapter
        }
        activity?.setTitle(R.string.info_module_recommend_title)
        load()
        return view
    }

    fun load() {
        progressBar.visibility = View.VISIBLE
        // Null data gives an empty list and null picks are dropped; each remaining pick goes
        // through toWrapper before show.
        addDisposable(TorlaNixApiClient.graphQuery(InfoModuleRecommendQuery(AppSettings.instance.shopId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                show(response.data?.editorPickList.orEmpty().filterNotNull().map { toWrapper(it) })
            }, { show(emptyList()) }))
    }

    /**
     * Takes InfoModule, so any wrapper works, not only the ones toWrapper makes.
     */
    fun show(items: List<InfoModule>) {
        progressBar.visibility = View.GONE
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /** Opens the item's detail page: Article/Detail/{id}, Album/Detail/{id} or Video/Detail/{id} on the shop's web host. */
    fun open(item: InfoModule) {
        // A tap while the fragment has no activity is ignored.
        val context = activity ?: return
        startActivity(Intent(context, WebViewContentActivity::class.java)
            .putExtra(BaseWebViewFragment.ARG_URL, detailUrl(item)))
    }

    inner class InfoModuleAdapter : RecyclerView.Adapter<InfoModuleHolder>() {
        /**
         * Replaced as a whole by show, followed by a full redraw.
         */
        var items: List<InfoModule> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            InfoModuleHolder(LayoutInflater.from(parent.context).inflate(R.layout.info_module_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: InfoModuleHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.subTitle.text = item.subTitle
            holder.date.text = item.publishedDate
            // Shows the type as the raw text toWrapper kept, which is also the path segment
            // detailUrl uses.
            holder.type.text = item.type
            holder.itemView.setOnClickListener { open(item) }
        }
    }

    class InfoModuleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.info_module_title)
        val subTitle: TextView = view.findViewById(R.id.info_module_subtitle)
        val date: TextView = view.findViewById(R.id.info_module_date)
        val type: TextView = view.findViewById(R.id.info_module_type)
    }

    companion object {
        /**
         * Every null text becomes an empty string and a null id becomes 0, so the wrapper holds no
         * nulls. videoUrl takes firmUrl only for VIDEO picks and stays empty for every other type.
         */
        @JvmStatic
        fun toWrapper(pick: InfoModuleRecommendQuery.EditorPickList): InfoModuleRecommendWrapper =
            InfoModuleRecommendWrapper(
                title = pick.title.orEmpty(),
                subTitle = pick.subTitle.orEmpty(),
                publishedDate = pick.publishedDate.orEmpty(),
                type = pick.type?.rawValue.orEmpty(),
                videoUrl = if (pick.type == InfoModuleType.VIDEO) pick.firmUrl.orEmpty() else "",
                imageUrl = pick.coverImageUrl.orEmpty(),
                id = pick.pubContentId ?: 0
            )

        /**
         * Joins https, the configured web host, the item's type text and its id, with /Detail/
         * between type and id. A pick whose id was null ends in /Detail/0.
         */
        @JvmStatic
        fun detailUrl(item: InfoModule): String =
            "https://" + AppSettings.instance.webServerHostName + "/" + item.type + "/Detail/" + item.id
    }
}
