/*
 * Shows the drawer's sidebar as one RecyclerView whose rows are the ISidebarItem values in the
 * adapter's sidebarList, and turns a tap on a row into expand, collapse or navigation. onCreate
 * builds a SidebarPresenter with this view and a new SidebarApiManager. onCreateView then asks the
 * presenter to build the list and fetch the data, and the start, stop and pause callbacks are
 * forwarded to it. A tapped row is resolved to the item it stands for and opened by type: category
 * pages and the coupon list by activity class name, CMS links in a WebViewFragment, and other
 * destinations by reflection.
 */
package app.referee

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.TorlaNixApp
import app.base.BaseFragment
import app.base.config.AppConfig
import app.base.utils.navigator.LoginNavigator
import app.config.AppSettings
import app.core.base.BaseActivity
import app.main.member.zone.MemberZoneFragment
import app.router.FragmentRouter
import app.sidebar.item.ISidebarItem
import app.sidebar.item.SidebarCategoryItem
import app.sidebar.item.SidebarCategoryTitle
import app.sidebar.item.SidebarChildItem
import app.sidebar.item.SidebarCustomChildItem
import app.sidebar.item.SidebarCustomItem
import app.sidebar.item.SidebarInfoModuleItem
import app.sidebar.item.SidebarLineItem
import app.sidebar.item.SidebarMemberZoneItem
import app.sidebar.item.SidebarNavigateItem
import app.sidebar.item.SidebarRefereeItem
import app.sidebar.item.SidebarSectionTitle
import app.web.WebViewFragment
import com.torlanix.R
import com.torlanix.data.model.sidebar.SideBarActivity
import com.torlanix.data.model.sidebar.SideBarParentChooseItem
import helper.LoginHelper
import kotlinx.coroutines.launch
import progress.dialog.ProgressDialogFragment

/**
 * The drawer's list: member zone, activities, categories (expand/collapse), CMS links, the
 * recommendation, store and about sections. The presenter fills the list; a row opens its screen.
 */
class SidebarFragment : BaseFragment(), ISidebarView {

    /**
     * This class only reads presenter, so it has to be assigned by the time onCreateView runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SidebarPresenter
    val adapter = SidebarAdapter()
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var recyclerView: RecyclerView
    var isEmployeeColumnVisible = false
    val progressDialog = ProgressDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SidebarPresenter(this, SidebarApiManager())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated root is cast straight to RecyclerView, so the layout's root element must be
        // one.
        recyclerView = inflater.inflate(R.layout.sidebar_layout, container, false) as RecyclerView
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // This runs on every view creation, so a recreated view rebuilds its list and fetches
        // again.
        presenter.initSidebarList()
        presenter.fetchSidebarData()
        return recyclerView
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter is stopped and paused before the super calls, while the fragment is still
        // in its started or resumed state.
        presenter.stop()
        super.onStop()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1233 with RESULT_OK rechecks the referee state; any other code or a
        // cancelled result is ignored.
        if (requestCode == 1233 && resultCode == Activity.RESULT_OK) {
            presenter.checkRefereeIfLogin()
        }
    }

    /** A tapped row: a parent opens or closes its children, any other row opens its screen. */
    fun onItemClick(position: Int) {
        val item = adapter.sidebarList[position]
        val viewType = adapter.getItemViewType(position)
        // A row with children toggles instead of navigating. expend is its expanded flag: collapse
        // gets the number of child rows to take out, and expand gets the children themselves.
        if (item.nextList.isNotEmpty()) {
            if (item.expend) presenter.collapse(position, item.nextList.size, viewType)
            else presenter.expand(position, item.nextList, viewType)
            // The toggled parent becomes the chosen row and is saved with the first visible
            // position. The child position is -1, which matches no row in onBindViewHolder, and
            // the offset is 0.
            adapter.parentChooseItem.saveChoose(position)
            presenter.saveChooseState(adapter.parentChooseItem, -1, linearLayoutManager.findFirstVisibleItemPosition(), 0)
            return
        }
        // Child rows wrap the item they stand for, so the wrapped item is opened; any other row
        // opens itself.
        val target = if (item is SidebarChildItem) item.item else if (item is SidebarCustomChildItem) item.item else item
        open(target)
        (activity as? BaseActivity)?.let { it.drawerView?.let { drawer -> it.drawerLayout?.closeDrawer(drawer) } }
    }

    /**
     * Does nothing once the fragment is detached and context is null. A row type not listed, such
     * as a section title, does nothing either.
     */
    fun open(item: ISidebarItem) {
        val context = context ?: return
        when (item) {
            is SidebarMemberZoneItem ->
                if (LoginHelper.isLoggedIn()) FragmentRouter.create(MemberZoneFragment::class.java).open(context)
                else LoginNavigator.openLoginForResult(this, null, null, 1234)
            is SidebarCategoryItem -> startActivity(Intent().setClassName(context, CATEGORY_PAGE)
                .putExtra("com.torlanix.extra.categoryId", item.category.categoryId))
            is SidebarCustomItem -> FragmentRouter.create(WebViewFragment::class.java).apply {
                // The link's URL reaches WebViewFragment as an argument under the url extra key.
                bundle = Bundle().apply { putString("com.torlanix.extra.url", item.link.linkUrl) }
            }.open(context)
            is SidebarInfoModuleItem -> TorlaNixApp.getIApplication().infoModuleHelper?.open(context, item.type)
            is SidebarRefereeItem -> presenter.fetchRefereeSetting()
            is SidebarLineItem -> startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://line.me/R/ti/p/" + AppSettings.instance.value("feature.Line.value"))))
            is SidebarNavigateItem -> navigate(item)
        }
    }

    /**
     * Three destination names are handled directly. Any other destination must be a fully
     * qualified class name: an Activity subclass is started with the item's bundle as extras, and
     * anything else is opened as a fragment through FragmentRouter. Class.forName throws
     * ClassNotFoundException when the name matches no class.
     */
    private fun navigate(item: SidebarNavigateItem) {
        val context = context ?: return
        when (item.destination) {
            "ShareDialog", "ShareWithBadge" -> lifecycleScope.launch { presenter.createShortLink() }
            "CouponListDestinationStore" -> startActivity(Intent().setClassName(context, COUPON_LIST))
            "BarcodeDialog" -> FragmentRouter.create(MemberZoneFragment::class.java).open(context)
            else -> {
                // lifecycleScope above ties the short-link coroutine to the fragment, so it is
                // cancelled when the fragment is destroyed.
                val target = Class.forName(item.destination)
                if (Activity::class.java.isAssignableFrom(target)) {
                    startActivity(Intent(context, target).putExtras(item.bundle))
                } else {
                    FragmentRouter.create(item.destination).apply { bundle = item.bundle }.open(context)
                }
            }
        }
    }

    /**
     * Rows are highlighted where their position equals parentChooseItem.choosePosition or
     * childChoosePosition; -1 highlights nothing.
     */
    inner class SidebarAdapter : RecyclerView.Adapter<SidebarHolder>() {
        var sidebarList: ArrayList<ISidebarItem> = ArrayList()
        var parentChooseItem = SideBarParentChooseItem()
        var childChoosePosition = -1

        override fun getItemCount() = sidebarList.size

        /**
         * Only type 1 (titles) gets a different layout, and only type 4 (child rows) a deeper
         * indent; all other types share sidebar_item and differ only in how they are matched here.
         */
        override fun getItemViewType(position: Int): Int = when (sidebarList[position]) {
            is SidebarMemberZoneItem -> 0
            is SidebarSectionTitle, is SidebarCategoryTitle -> 1
            is SidebarCategoryItem -> 10
            is SideBarActivity -> 11
            is SidebarCustomItem -> 18
            is SidebarChildItem, is SidebarCustomChildItem -> 4
            else -> 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SidebarHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == 1) R.layout.sidebar_section_item else R.layout.sidebar_item, parent, false))

        override fun onBindViewHolder(holder: SidebarHolder, position: Int) {
            val item = sidebarList[position]
            holder.title.text = when (item) {
                is SidebarMemberZoneItem -> getString(if (LoginHelper.isLoggedIn()) R.string.sidebar_member_zone else R.string.sidebar_login)
                is SidebarLineItem -> getString(R.string.sidebar_item_line)
                is SidebarRefereeItem -> getString(R.string.referee)
                else -> item.title
            }
            holder.itemView.isSelected = position == parentChooseItem.choosePosition || position == childChoosePosition
            // Child rows are indented 96 against 48 for other rows; setPadding takes raw pixels,
            // not dp.
            holder.itemView.setPadding(if (getItemViewType(position) == 4) 96 else 48, 24, 24, 24)
            if (getItemViewType(position) != 1) {
                // Titles get no click listener. The adapter position is read at click time, and a
                // negative one (NO_POSITION during a layout change) is dropped, so a stale index
                // never reaches onItemClick.
                holder.itemView.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onItemClick(it) } }
            }
        }
    }

    class SidebarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.sidebar_item_title)
    }

    companion object {
        /**
         * These screens are opened by class name through Intent.setClassName, so a name that
         * matches no activity only shows up when the row is tapped.
         */
        const val CATEGORY_PAGE = "app.salepage.list.SalePageListActivity"
        const val COUPON_LIST = "com.torlanix.module.coupon.ui.list.CouponListActivity"
    }
}
