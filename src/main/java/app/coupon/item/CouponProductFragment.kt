/*
 * Shows a coupon's detail screen: a coupon header row, an optional category row and a grid of
 * product rows, with a bottom action button whose style, clickability and label follow the
 * coupon's status. onCreateView inflates the layout, reads the coupon id, slave id and source from
 * the arguments, builds the presenter and adapter from the coupon module's component and wires the
 * RecyclerView. onActivityCreated then starts the first load. The presenter calls back into the
 * view methods here, which edit the items list in place and then notify the adapter of the changed
 * positions. Category picks, load-more requests and the reload buttons send requests back to the
 * presenter, and onDestroyView detaches it.
 */
package app.coupon.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.PromotionDetailTracker
import app.R as AppR
import app.analytics.EventTracker
import app.analytics.SearchPagingData
import app.base.menu.MenuType
import app.base.menu.ShareMenuItem
import app.base.menu.ShareMenuItemFactory
import app.rx.observers.CompositeDisposableHelper
import progress.dialog.ProgressDialogFragment
import app.base.BaseFragment
import e.a.d.p.favorite.InfiniteScrollHelper
import e.a.d.p.favorite.InfiniteScrollHelper.PromotionDetailView
import app.base.util.date.DateFormatter
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper.showOkDialog
import app.category.tree.listener.CategoryTreeListener
import app.categorytree.wrapper.CategoryWrapper
import app.coupon.di.CouponModule
import app.coupon.R
import app.coupon.di.CouponComponent
import app.coupon.factory.CouponDetailArgsFactory
import app.coupon.factory.CouponDetailPresenterFactory
import app.coupon.manager.CouponManager
import app.coupon.exchange.ECouponModel
import app.salepage.ui.model.SalePage2
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.module.coupon.service.CollectCouponException
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import helper.LoginHelper

/**
 * onCreateView must run before any other view callback, because it sets rootView, presenter,
 * adapter and the loading animator; the view accessors and lateinit fields fail without them.
 */
class CouponProductFragment : BaseFragment(), CouponListView, PromotionDetailView {

    /**
     * Added to the grid in onCreateView; showNoProductsRow sets its isEnd flag once the
     * no-products row is in place.
     */
    private val scrollListener = InfiniteScrollHelper(this, null)

    /**
     * Rows handed to the adapter, in display order. The list starts with a coupon placeholder and
     * an empty category row, which updateCoupon and showCategoryTree later replace in place by
     * their ViewType positions. Product rows follow them, and showNoProductsRow may add a
     * CouponItem.
     */
    private val items = arrayListOf<ViewTypedItem<*>>(
            PreLoadCouponItem(), CategoryItem()
    )
    /**
     * The product rows last placed into items, kept so that a refresh in showSalePages can remove
     * the old page before it inserts the new one. A refresh replaces this list instead of clearing
     * it.
     */
    private var productItems = arrayListOf<DefaultViewTypedItem>()

    /**
     * These views are found from rootView on every access, so they follow the current layout.
     * Touching one before onCreateView has set rootView makes the cast fail on null.
     */
    private val floatingToolbox get() = rootView?.findViewById<View>(R.id.coupon_product_floating_toolbox) as FloatingToolbox
    private val useCouponButton get() = rootView?.findViewById<View>(R.id.coupon_product_btn_use_coupon) as FrameLayout
    private val errorLayout get() = rootView?.findViewById<View>(R.id.coupon_product_error) as ConstraintLayout
    private val recyclerView get() = rootView?.findViewById<View>(R.id.recycler_view) as RecyclerView
    private val progressBar get() = rootView?.findViewById<View>(R.id.progress) as ProgressBar
    private val actionButton get() = rootView?.findViewById<View>(R.id.coupon_product_btn_use_coupon_action) as TextView
    private val loadingIcon get() = rootView?.findViewById<View>(R.id.coupon_product_btn_use_coupon_action_loading) as ImageView
    private val emptyView get() = rootView?.findViewById<View>(R.id.empty_view) as ImageView
    private val goHomeButton get() = rootView?.findViewById<View>(R.id.btn_go_home) as TextView
    private val reloadButton get() = rootView?.findViewById<View>(R.id.btn_reload) as TextView

    internal lateinit var adapter: CouponProductAdapter
    /**
     * Spins loadingIcon while a collect request runs. It is created in onCreateView, so starting
     * or cancelling it before then throws for an uninitialized lateinit.
     */
    private lateinit var bottomButtonLoadingAnimator: ObjectAnimator
    /**
     * Created on first use, then reused by every showProgress and dismissProgress call.
     */
    private val loadingDialog: ProgressDialogFragment by lazy { ProgressDialogFragment() }
    lateinit var presenter: CouponDetailPresenter
    /**
     * Built once in onCreateView when a context is present, and stays null otherwise.
     */
    internal var loginDialog: AlertDialog? = null
    internal var categoryDialog: CategoryTreeDialog? = null
    private lateinit var couponManager: CouponManager

    private var shareMenuItem: ShareMenuItem? = null
    /**
     * Button mode last chosen by showCouponDialog; null until the first coupon status arrives.
     */
    internal var buttonState: ButtonState? = null
    internal var coupon: ECouponModel? = null
    private var selectedCategory: CategoryWrapper? = null
    /**
     * Set by hideCategoryRow and cleared by showCategoryTree; showSalePages reads it to shift
     * where refreshed product rows are inserted.
     */
    private var isCategoryHidden = false
    private var slaveId = 0L
    internal var couponId = 0
    /**
     * When true, onResume reloads once the user is logged in and then clears the flag, so the
     * reload runs only once.
     */
    internal var needRefresh = false
    private var rootView: View? = null
    /**
     * Replaced from the arguments in onCreateView; isFromShoppingCart compares against it.
     */
    internal var fromSource: String = "arg_from_other"

    /**
     * Column count of the grid; CouponSpanSizeLookup decides how many columns each row covers.
     */
    private val spanCount = 2
    internal val argKeyCouponId = "coupon_id"
    internal val argKeySlaveId = "slave_id"
    internal val argKeyFrom = "from"
    /**
     * Cleared whenever a category is picked in the category dialog.
     */
    internal val pendingEvent = SearchPagingData<SalePage2>()
    private val isFromShoppingCart
        get() = "arg_from_shopping_cart" == fromSource

    /**
     * Builds the category dialog and keeps it in categoryDialog but does not show it. With no
     * context nothing is built, and the previous dialog stays. The same listener object is set on
     * both the tree and its adapter.
     */
    override fun showCategories(categories: List<CategoryWrapper>) {
        context?.let {
            categoryDialog = CategoryTreeDialog(it, categories).also { dialog ->
                val listener = object : CategoryTreeListener {
                    // On a pick, this logs the category, clears pendingEvent and remembers the
                    // choice in selectedCategory, which onLoadMore later reads. It then closes the
                    // dialog, relabels the category rows and requests products for that category.
                    override fun onCategorySelected(wrapper: CategoryWrapper, position: Int) {
                        with(wrapper.category) { EventTracker.trackViewItemList(getString(AppR.string.fa_e_coupon_detail), categoryId.toString(), name) }
                        pendingEvent.clear()
                        selectedCategory = wrapper
                        categoryDialog?.dialog?.dismiss()

                        // Each CategoryItem is replaced rather than edited, and each is notified
                        // by its own index so the adapter rebinds only those rows.
                        for (i in 0 until items.size) {
                            if (items[i] is CategoryItem) {
                                items[i] = CategoryItem(wrapper)
                                adapter.notifyItemChanged(i)
                            }
                        }

                        with(wrapper.category) { presenter.loadProductsByECouponId(categoryId) }
                    }

                    override fun onGroupClick(position: Int) {}
                }
                dialog.categoryTree.listener = listener
                dialog.categoryTree.treeAdapter.listener = listener
            }
        }
    }

    /**
     * Writes the row at CATEGORY.position directly instead of searching for a CategoryItem.
     * Clearing isCategoryHidden makes later refreshes insert products at PRODUCT.position again.
     */
    override fun showCategoryTree(category: CategoryWrapper) {
        with(category.category) {
            EventTracker.trackViewItemList(getString(AppR.string.fa_e_coupon_detail), categoryId.toString(), name)
        }
        isCategoryHidden = false
        selectedCategory = category
        items[CouponProductAdapter.ViewType.CATEGORY.position] = CategoryItem(category)
        adapter.notifyItemChanged(CouponProductAdapter.ViewType.CATEGORY.position)
    }

    /**
     * With isAppend the new page goes to the end of items; otherwise it replaces the previous
     * product rows. Either way the whole list is redrawn with notifyDataSetChanged.
     */
    override fun showSalePages(salePages: List<SalePage2>, isAppend: Boolean) {
        val newItems = salePages.mapTo(ArrayList()) { DefaultViewTypedItem(it) }

        if (isAppend) {
            productItems.addAll(newItems)
            items.addAll(newItems)
        } else {
            // A refresh first removes the previous page's product rows from items, using
            // productItems as the record of which rows those are. The new rows then go in at
            // PRODUCT.position, or one slot earlier once hideCategoryRow has removed the category row.
            // For example, if PRODUCT.position is 2 and the category row is gone, the rows are
            // inserted at index 1.
            items.removeAll(productItems)
            productItems = newItems
            if (isCategoryHidden) {
                items.addAll(CouponProductAdapter.ViewType.PRODUCT.position - 1, newItems)
            } else {
                items.addAll(CouponProductAdapter.ViewType.PRODUCT.position, newItems)
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Runs after onCreateView, so the presenter and view accessors are ready. A visit from the
     * shopping cart hides the floating toolbox before loadData(false) starts the first load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        PromotionDetailTracker.track(requireActivity(), isFromShoppingCart)
        if (isFromShoppingCart) floatingToolbox.visibility = View.GONE

        presenter.loadData(false)
    }

    override fun hideErrorLayout() {
        errorLayout.visibility = View.GONE
    }

    /**
     * Reopens the coupon detail for the same couponId with slave id 0 and the point-exchange
     * source, then finishes the current activity so that screen replaces this one.
     */
    override fun navigateToLogin() {
        NavigationHelper.openCouponDetail(context, couponId,
                0L, "arg_from_point_exchange_gift_coupon")
        requireActivity().finish()
    }

    /**
     * Picks the dialog text by failure reason. NotInDate fills the message with the first
     * download, start and end dates, and AlreadyCollect with the first download and taken dates.
     * Any other reason uses the server message and also sets a title. For example, an
     * AlreadyCollect failure gives a dialog with no title and the two formatted dates in its
     * message.
     */
    override fun showCollectError(collectCouponException: CollectCouponException) {
        val data = collectCouponException.data
        var reason = ""
        val apiMessage: String = when (collectCouponException.reason) {
            CollectCouponException.Reason.NotInDate -> getString(R.string.coupon_collect_first_download_error_not_in_date,
                    DateFormatter(data.firstDownloadDateTime).apply { applyFormat() }.toString(),
                    DateFormatter(data.startDateTime).apply { applyFormat() }.toString(),
                    DateFormatter(data.endDateTime).apply { applyFormat() }.toString()
            )
            CollectCouponException.Reason.AlreadyCollect -> getString(R.string.coupon_collect_first_download_error_already_collect,
                    DateFormatter(data.firstDownloadDateTime).apply { applyFormat() }.toString(),
                    DateFormatter(data.takenDateTime).apply { applyFormat() }.toString()
            )
            else -> {
                reason = getString(R.string.ecoupon_get_fail_title)
                collectCouponException.serverMessage
            }
        }

        // The dialog cannot be cancelled, so its OK button, which reloads the data, is the only
        // way to close it. An empty title or message is left unset.
        context?.let {
            AlertDialog.Builder(it).apply {
                if (reason.isNotEmpty()) setTitle(reason)
                if (apiMessage.isNotEmpty()) setMessage(apiMessage)
                setPositiveButton(AppR.string.ok) { _, _ ->
                    presenter.loadData(false)
                }
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Works in two steps. The status first picks a ButtonState, which sets style, clickability and
     * visibility; then the status alone picks the label. For example, EXCHANGE_POINT with
     * exchangePoint 300 gives COLLECT, a clickable primary-styled button and the point exchange
     * label formatted with "300". PREMIUM gets the same label but falls to NON_COLLECT, so its
     * button stays unclickable.
     */
    override fun showCouponDialog(coupon: ECouponModel) {
        buttonState = when (coupon.detailStatus) {
            ECouponModel.Status.OUT_OF_STOCK,
            ECouponModel.Status.FIRST_DOWNLOAD_OUT_OF_STOCK -> ButtonState.NO_SHOW
            ECouponModel.Status.GIVEAWAY,
            ECouponModel.Status.EXCHANGE_POINT -> ButtonState.COLLECT
            else -> ButtonState.NON_COLLECT
        }

        when (buttonState) {
            ButtonState.COLLECT -> {
                ButtonThemer.getInstance().setPrimaryButtonStyle(actionButton)
                actionButton.isClickable = true
                useCouponButton.visibility = View.VISIBLE
            }
            ButtonState.NON_COLLECT -> {
                context?.let {
                    actionButton.background = ContextCompat.getDrawable(it, R.drawable.btn_coupon_detail_action_none)
                }
                actionButton.isClickable = false
                useCouponButton.visibility = View.VISIBLE
            }
            // NO_SHOW hides the whole bottom button, but its label is still set below.
            ButtonState.NO_SHOW -> useCouponButton.visibility = View.GONE
            null -> Unit
        }

        actionButton.text = when (coupon.detailStatus) {
            ECouponModel.Status.USED -> getString(R.string.detail_action_used)
            ECouponModel.Status.OUT_OF_STOCK,
            ECouponModel.Status.FIRST_DOWNLOAD_OUT_OF_STOCK,
            ECouponModel.Status.COLLECTIVE_GIVEAWAY -> getString(R.string.coupon_list_item_status_out_of_stock)
            ECouponModel.Status.GIVEAWAY -> getString(R.string.detail_action_collect)
            ECouponModel.Status.ENABLE_OUT_TOTAL_USE,
            ECouponModel.Status.ENABLE_OUT_TOTAL_TAKE,
            ECouponModel.Status.INVALID, ECouponModel.Status.INVALID_FOREVER,
            ECouponModel.Status.INVALID_MEMBER_TAG_PREMIUM -> getString(R.string.coupon_list_item_status_invalidate)
            ECouponModel.Status.TIME_LIMITATION, ECouponModel.Status.DISABLE_ALL_SLAVE_TIME_NOT_ARRIVE ->
                getString(R.string.coupon_detail_no_action_reason_before_time)
            ECouponModel.Status.DISABLE_ALL_SLAVE_TIME_TAKE_LIMITATION -> getString(R.string.coupon_detail_no_action_reason_collected_after_time)
            ECouponModel.Status.DISABLE_ALL_SLAVE_TIME_EXPIRED -> getString(R.string.coupon_detail_no_action_reason_after_time)
            ECouponModel.Status.EXCHANGE_POINT, ECouponModel.Status.PREMIUM ->
                getString(R.string.coupon_point_exchange_list_point_exchange, coupon.exchangePoint.toString())
            null -> getString(R.string.coupon_list_item_status_invalidate)
        }

        // Ends any loading state left by showActionLoading, so a status update also stops the
        // spinner.
        loadingIcon.visibility = View.GONE
        bottomButtonLoadingAnimator.cancel()
    }

    override fun showActionLoading() {
        // Shows the spinner, clears the text and blocks clicks. showCouponDialog or
        // hideActionLoading undoes this by cancelling the animator and hiding the icon.
        bottomButtonLoadingAnimator.start()
        actionButton.text = ""
        actionButton.isClickable = false
        loadingIcon.visibility = View.VISIBLE
    }

    /**
     * Does nothing when selectedCoupon is null.
     */
    override fun showNoProductsRow(selectedCoupon: ECouponModel?) {
        selectedCoupon?.let {
            // Only one CouponItem is kept. When a category row exists, the coupon row is inserted
            // at PRODUCT_EMPTY.position, right after the category row. Otherwise it goes at
            // the end.
            items.removeAll { it is CouponItem }

            // Checks the list contents rather than isCategoryHidden.
            val hasCategoryItem = items.filter { it is CategoryItem }.isNotEmpty()
            if (hasCategoryItem) {
                items.add(CouponProductAdapter.ViewType.PRODUCT_EMPTY.position, CouponItem(it))
            } else {
                items.add(CouponItem(it))
            }

            // Flags the scroll helper as finished once the row has been added.
            scrollListener.isEnd = true
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    /**
     * The share item is created hidden, and showShareIcon reveals it later. Its share listener is
     * set only when the action provider is a ShareActionProvider.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        activity?.let {
            shareMenuItem = ShareMenuItemFactory.create(it, menu, MenuType.Share)
            shareMenuItem?.icon?.visibility = View.GONE
            (shareMenuItem?.actionProvider as? ShareActionProvider)?.shareListener =
                    DialogConfirmListener(it, this, menu)
        }
    }

    override fun showProgress() {
        // Shows the dialog through the parent fragment manager with an empty tag.
        loadingDialog.show(parentFragmentManager, "")
    }

    override fun dismissProgress() {
        loadingDialog.dismiss()
    }

    /**
     * Counterpart of onCollectSuccess, which makes the same progress bar visible.
     */
    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * Stops the spinner and restores clicks. The text that showActionLoading cleared is not
     * restored here.
     */
    override fun hideActionLoading() {
        bottomButtonLoadingAnimator.cancel()
        actionButton.isClickable = true
        loadingIcon.visibility = View.GONE
    }

    /**
     * rootView must be set first, because every view accessor and the animator below read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.coupon_product_view, container, false)

        setActionBarTitle(R.string.coupon_product_title)

        // Missing arguments keep the field defaults: ids of 0 and the other source. A missing from
        // key also falls back to that source.
        arguments?.run {
            slaveId = getLong(argKeySlaveId)
            couponId = getInt(argKeyCouponId)
            fromSource = getString(argKeyFrom, "arg_from_other")
        }

        // Builds the screen's presenter and adapter from the coupon module's component
        val couponComponent = CouponModule.getInstance().component as CouponComponent
        val disposableHelper: CompositeDisposableHelper = mCompositeDisposableHelper
        val categoryName = getString(R.string.fa_e_coupon_detail)

        // Each InstanceFactory holds the value it is given now, so the presenter gets couponId,
        // slaveId and fromSource as read above. Later changes to these fields do not reach it.
        val disposableHelperFactory = InstanceFactory.create(disposableHelper)
        val fromFactory = InstanceFactory.create(fromSource)
        val couponIdFactory = InstanceFactory.create(couponId)
        val slaveIdFactory = InstanceFactory.create(slaveId)
        // DoubleCheck makes each provider return one cached instance. Each provider is asked only
        // once here, and couponManagerProvider also supplies couponManager below.
        val presenterProvider = DoubleCheck.provider<CouponDetailPresenter>(CouponDetailPresenterFactory(couponComponent.couponManagerProvider,
                disposableHelperFactory, fromFactory, couponIdFactory, slaveIdFactory))
        val categoryNameFactory = InstanceFactory.create(categoryName)
        val adapterProvider = DoubleCheck.provider<CouponProductAdapter>(CouponDetailArgsFactory(fromFactory, categoryNameFactory))

        presenter = presenterProvider.get()
        adapter = adapterProvider.get()
        couponManager = couponComponent.couponManagerProvider.get()

        // Attaches this fragment as the presenter's view before onActivityCreated starts any load.
        presenter.view = this
        // One cycle turns the icon to 720 degrees, which is two full turns, over 600 ms while
        // slowing down. It then restarts from the start value and repeats until cancelled.
        bottomButtonLoadingAnimator = ObjectAnimator.ofFloat(loadingIcon, View.ROTATION, 720f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 600
            interpolator = DecelerateInterpolator(1.3f)
        }

        adapter.listener = CouponItemListener(this)

        recyclerView.apply {
            addItemDecoration(CouponItemDecoration())
            addOnScrollListener(scrollListener)
            adapter = this@CouponProductFragment.adapter
            with(GridLayoutManager(this@CouponProductFragment.context, spanCount)) {
                spanSizeLookup = CouponSpanSizeLookup(this@CouponProductFragment)
                layoutManager = this
            }
        }

        // The adapter is given the items list. The fragment keeps editing items afterwards and
        // sends the matching notify calls itself.
        adapter.items = items
        adapter.itemClickListener = CouponItemClickListener(this)

        context?.let {
            loginDialog = AlertDialog.Builder(it)
                    .setTitle(R.string.coupon_login_dialog_title)
                    .setPositiveButton(AppR.string.ok, LoginDialogClickListener(this))
                    .create()
        }

        // Taps on the action button go to CollectClickListener. The reload button repeats
        // loadData(false), and the home button finishes the activity.
        actionButton.setOnClickListener(CollectClickListener(this))

        ButtonThemer.getInstance().setPrimaryButtonStyle(reloadButton)
        reloadButton.setOnClickListener { presenter.loadData(false) }
        ButtonThemer.getInstance().setSecondaryButtonStyle(goHomeButton)
        goHomeButton.setOnClickListener { activity?.finish() }

        return rootView
    }

    /**
     * Stops the infinite spinner and clears the presenter's reference to this fragment as its
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        bottomButtonLoadingAnimator.cancel()
        presenter.view = null
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            EventTracker.trackView(it.getString(AppR.string.fa_e_coupon_detail),
                    it.getString(R.string.coupon_product_title),
                    couponId.toString(),
                    false)
        }

        // A pending refresh runs only for a logged-in user; otherwise needRefresh stays true for a
        // later resume.
        if (LoginHelper.isLogin() && needRefresh) {
            needRefresh = false

            presenter.loadData(true)
        }

        // Rebinds every product row in place on each resume without changing the list.
        items.forEachIndexed { i, vti ->
            if (vti is DefaultViewTypedItem) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun showErrorLayout() {
        errorLayout.visibility = View.VISIBLE
    }

    /**
     * Keeps the model and replaces the header row at COUPON_VIEW.position.
     */
    override fun updateCoupon(couponModel: ECouponModel) {
        coupon = couponModel

        items[CouponProductAdapter.ViewType.COUPON_VIEW.position] = PreLoadCouponItem(couponModel)
        adapter.notifyItemChanged(CouponProductAdapter.ViewType.COUPON_VIEW.position)
    }

    override fun onCollectSuccess() {
        progressBar.visibility = View.VISIBLE
    }

    override fun showShareIcon() {
        shareMenuItem?.icon?.visibility = View.VISIBLE
    }

    /**
     * Only shows a short toast with the collect-success text.
     */
    override fun showShareDialog() {
        Toast.makeText(context, context?.getString(R.string.coupon_detail_collect_success) ?: "", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the message in an OK dialog, and pressing OK opens the login screen.
     */
    override fun showToast(message: String) {
        showOkDialog(context, message,
                DialogInterface.OnClickListener { _, _ ->
                    NavigationHelper.openLogin(context) })
    }

    /**
     * The dialog is built by couponManager, and its button reloads the data.
     */
    override fun showErrorMessage(message: String) {
        couponManager.createMessageDialog(context, message,
                DialogInterface.OnClickListener { _, _ ->
                    presenter.loadData(false)
                }).show()
    }

    /**
     * Requests the next page for the selected category, or for category 0 when none is picked. It
     * also passes the number of product rows now in the adapter; for example, with 20 product rows
     * shown it passes 20.
     */
    override fun onLoadMore() {
        presenter.loadProductsByECouponId(selectedCategory?.category?.categoryId ?: 0,
                adapter.items.count { it is DefaultViewTypedItem }, isLoadMore = true)
    }

    /**
     * The flag is set even when no category row exists, so later refreshes still insert products
     * one slot earlier.
     */
    override fun hideCategoryRow() {
        isCategoryHidden = true

        // Only the first CategoryItem is removed, and the adapter is told about that single index.
        val index = items.indexOfFirst { it is CategoryItem }
        if (index != -1) {
            items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    override fun hideUseCouponButton() {
        useCouponButton.visibility = View.GONE
    }

    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }
}
