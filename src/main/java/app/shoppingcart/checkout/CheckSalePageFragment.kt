/*
 * Shows the first cart step: it lists the cart rows in a RecyclerView, shows a footer with the
 * shipping area, total and loyalty points, and hands the user on to the delivery step. Data flows
 * one way. The fragment asks CartActions (a ShoppingCartPresenter) to load and change the cart,
 * and the presenter calls back through the CartView methods here to draw rows, errors, dialogs and
 * the footer. Cart edits (quantity, delete, move to favourites, sold-out checks) run as Rx
 * requests whose disposables are kept in providerCache. The buy-extra and threshold-extra helpers
 * come from the host activity and are shared with the adapter. The fragment registers itself on
 * those helpers in onCreateView and unregisters in onDestroyView.
 */
package app.shoppingcart.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.startup.AppContextHolder
import app.main.R as AppR
import app.main.analytics.CheckoutTracker
import app.analytics.EventTracker
import app.shop.salepage.ApiReturnCode
import app.util.DeviceInfo
import app.shoppingcart.wrapper.ShoppingCartWrapper
import app.config.AppSettings
import app.cache.CountRepository
import app.core.common.cache.CouponDetailPresenter as FavoriteHelper
import app.main.core.rx.RxSchedulers
import app.main.core.util.BackPressHandler
import e.a.d.n.price.PriceFormatHelper
import app.main.core.util.route.FragmentNavigator
import app.main.core.util.route.IntentRoute
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ButtonThemer
import app.main.core.util.ui.buildCartProductRoute
import app.main.core.util.ui.dpToPx
import app.main.core.util.ui.openMainActivityTop
import app.main.core.util.ui.showAlertDialogCancelable
import app.main.core.util.ui.showMessageDialog
import app.main.core.util.ui.showMoveToFavDialog
import app.main.core.util.ui.showOkDialog
import app.main.core.util.ui.showPositiveDialog
import app.main.helper.CookieHelper
import app.main.module.base.R as BaseR
import app.main.module.shoppingcart.R
import app.main.module.shoppingcart.callback.CountCallback
import app.main.module.shoppingcart.callback.DeleteItemCallback
import app.main.module.shoppingcart.callback.SuccessCallback
import app.main.module.shoppingcart.callback.UpdateQtyCallback
import app.main.module.shoppingcart.ui.DeleteItemSubscriber
import app.main.module.shoppingcart.ui.FavoriteFlatMap
import app.main.module.shoppingcart.ui.FavoriteSubscriber
import app.main.module.shoppingcart.ui.FetchCartSubscriber
import app.main.module.shoppingcart.ui.ShoppingCartBaseFragment
import app.main.module.shoppingcart.ui.ShoppingCartHost
import app.main.module.shoppingcart.ui.SoldOutCheckFlatMap
import app.main.module.shoppingcart.ui.SoldOutPriceFlatMap
import app.main.module.shoppingcart.ui.SoldOutSubscriber
import app.main.module.shoppingcart.ui.UpdateQtySubscriber
import app.main.module.shoppingcart.ui.checksalepage.detail.ShoppingCartFragment
import app.main.module.shoppingcart.ui.checksalepage.extra.BuyExtraCallback
import app.main.module.shoppingcart.ui.checksalepage.extra.BuyExtraHelper
import app.main.module.shoppingcart.ui.checksalepage.extra.ExtraSubscriber
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraCallback
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraHelper
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraListener
import app.main.module.shoppingcart.ui.checksalepage.extra.listener.BuyExtraListener
import app.cart.salepage.SalePageCartItem
import app.cart.salepage.SalePageCartItemBasic
import app.cart.salepage.SalePageCartItemWithArea
import app.cart.salepage.SalePageCartItemWithShippingType
import app.cart.salepage.SalePageShippingTypeItem
import app.cart.salepage.SalePageWrapper2
import app.cart.salepage.SimpleSalePageWrapper
import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterData
import app.main.module.shoppingcart.ui.checksalepage.oversea.OverseaShippingItem
import app.main.module.shoppingcart.ui.checksalepage.oversea.OverseaShippingListView
import app.checkout.CheckoutDeliveryFragment
import app.main.router.RouteAction
import app.shipping.ShippingProfileType as ShippingProfileDef
import app.util.TextViewUtils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.ShippingArea
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointFooterView
import com.torlanix.module.shoppingcart.ui.checksalepage.oversea.NyBottomSheetDialog
import com.torlanix.module.shoppingcart.ui.checksalepage.oversea.ScrimView
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.views.TorlanixEmptyView
import com.torlanix.views.ProgressBarView

import app.util.Helpers

import io.reactivex.Flowable

import java.math.BigDecimal

/**
 * Fragment that acts as the view side of the cart presenter, as listener for both extra-purchase
 * helpers, and as back-press handler for the oversea shipping sheet. Most of its lateinit views
 * are only set in onCreateView, so any CartView callback that arrives earlier would hit an
 * uninitialised property.
 */
class CheckSalePageFragment : ShoppingCartBaseFragment(),
    BuyExtraListener,
    ThresholdExtraListener,
    CartView,
    BackPressHandler {
    /**
     * Set in onAttach, and only when the attaching activity implements ShoppingCartHost. It stays
     * null otherwise, and every use goes through a null check or a safe call.
     */
    private var host: ShoppingCartHost? = null
    /**
     * Taken from the host in onCreateView. The same instance is given to CartAdapter, so the
     * fragment and the adapter see one selection state and one salePageGroup.
     */
    var buyExtraHelper: BuyExtraHelper? = null
    /**
     * Also taken from the host and shared with the adapter. onShoppingCartLoaded writes
     * unReachAmount into it before it shows the threshold view or requests threshold data.
     */
    var thresholdExtraHelper: ThresholdExtraHelper? = null
    /**
     * Captured in onAttach. The lazy favourite helper and all color lookups read it, so they must
     * not run before the fragment is attached.
     */
    lateinit var mContext: Context

    // View
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: CartAdapter
    /**
     * Holder for the top shipping message bar. onCreateView fills in its container, decoration
     * line and one inflated TextView, and renderShoppingCart changes its text and visibility.
     */
    lateinit var mShoppingCartTopBar: ShippingMessageHolder
    /**
     * Presenter created in onCreate with this fragment, the base class data manager and the host,
     * which may be null. The item list it returns from getItems() is the one the adapter and the
     * item decoration index into.
     */
    lateinit var presenter: CartActions
    lateinit var mShoppingCartBottomNextStep: Button
    lateinit var mEmptyView: TorlanixEmptyView
    lateinit var mBottomErrorText: TextView
    lateinit var mBottomErrorNoSpaceText: TextView
    lateinit var mTopLayout: LinearLayout
    lateinit var mBottomLayout: LinearLayout
    lateinit var mProgressBarView: ProgressBarView
    lateinit var mFooterTotalPayment: TextView
    lateinit var mFooterShippingArea: TextView
    lateinit var mIconOverseasOpenSheet: TextView
    lateinit var mIconOverseas: TextView
    lateinit var mFooterShippingAreaTitle: TextView
    lateinit var mShippingLayout: ConstraintLayout
    lateinit var mFooterLayout: ConstraintLayout
    /**
     * Bottom sheet that holds the oversea shipping list. showShippingArea fills it, the footer
     * click toggles it, and handleBackPressed closes it.
     */
    lateinit var mOverseaSheetDialog: NyBottomSheetDialog
    lateinit var mScrimView: ScrimView
    /**
     * Built in code rather than inflated. showShippingArea sets it as the sheet's content each
     * time the sheet is opened.
     */
    lateinit var mOverseaShippingListView: OverseaShippingListView
    /**
     * Footer view for loyalty points. showLoyaltyPoint gives it its data and its change listener.
     */
    lateinit var mFooterLoyaltyPoint: LoyaltyPointFooterView

    /**
     * Step-one indicator text and progress bar. onCreateView colors both with the theme color,
     * falling back to regular red.
     */
    lateinit var mStep1Text: TextView
    lateinit var mStep1Progress: View

    /**
     * Created on first use, which only happens after a favourite add succeeds. By then mContext
     * has already been set in onAttach.
     */
    private val favoriteHelperLazy: FavoriteHelper by lazy {
        FavoriteHelper(
            mContext
        )
    }

    /**
     * Stores the context before the base class or presenter needs it. The context is cast to
     * Activity without a check, and host is set only when that activity also implements
     * ShoppingCartHost.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        val activity = context as Activity
        if (activity is ShoppingCartHost) {
            host = activity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here, before onCreateView, so the item decoration and click
        // listeners set there can call it. host may still be null at this point.
        presenter = ShoppingCartPresenter(this, mIShoppingCartDataManager, host)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the whole page at once. Every findViewById below expects these ids in
        // shoppingcart_check_salepage.
        val view = inflater.inflate(R.layout.shoppingcart_check_salepage, container, false)

        // init web view to preload a page
        val webView: WebView = view.findViewById(R.id.preload_webview)
        webView.webViewClient = WebViewClient()
        // The isDisplayHeader cookie is written for both cookie domains before loadUrl. This way
        // the preloaded checkout page already receives it on its first request. The first cookie
        // passes the country name and the second passes the app version as their fourth argument.
        CookieHelper.setCookie(
            DeviceInfo.getPrimaryCookieDomain(), "isDisplayHeader", "false",
            AppSettings.instance.countryName, "/", context
        )
        CookieHelper.setCookie(
            DeviceInfo.getSecondaryCookieDomain(), "isDisplayHeader", "false",
            AppSettings.instance.appVersion, "/", context
        )
        webView.requestFocus(View.FOCUS_DOWN)
        webView.settings.setSupportZoom(false)
        webView.settings.setBuiltInZoomControls(false)
        // JavaScript and DOM storage are switched on for the preloaded page, and mixed content is
        // blocked below. Helpers.setupWebView is called after these settings, so any setting it
        // changes overrides the ones made here.
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setDomStorageEnabled(true)
        webView.settings.loadWithOverviewMode = true
        webView.settings.setUseWideViewPort(true)
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        Helpers.setupWebView(webView)
        // Starts loading the checkout URL in the hidden WebView while the cart is still on screen.
        webView.loadUrl(DeviceInfo.getCheckoutUrl())

        // initialize dialogs
        mScrimView = view.findViewById(R.id.scrimView)
        mShippingLayout = view.findViewById(R.id.footer_shipping_layout)

        // 國際遮罩物流轉蓋頁
        mOverseaSheetDialog = view.findViewById(R.id.overseaSheetDialog)

        // footer
        mFooterTotalPayment = view.findViewById(R.id.footer_total_payment)
        mFooterShippingArea = view.findViewById(R.id.footer_shipping_area)
        mIconOverseasOpenSheet = view.findViewById(R.id.icon_overseas_open_sheet)
        mIconOverseas = view.findViewById(R.id.icon_overseas)
        mFooterShippingAreaTitle = view.findViewById(R.id.footer_shipping_area_title)
        mFooterLayout = view.findViewById(R.id.shopping_cart_footer_layout)
        // 國際物流遮罩機選項
        mOverseaShippingListView = OverseaShippingListView(mContext)
        // Links the sheet to the scrim view found above. This must happen after both are looked
        // up.
        mOverseaSheetDialog.setScrimView(mScrimView)

        // footerLoyaltyPoint
        mFooterLoyaltyPoint = view.findViewById(R.id.shoppingcartLoyaltyFooter)

        // View And Initialize
        mRecyclerView = view.findViewById(R.id.shoppingcart_recycler_view)
        mBottomErrorText = view.findViewById(R.id.bottom_error_text)
        mBottomErrorNoSpaceText = view.findViewById(R.id.bottom_error_nospace_text)
        mProgressBarView = view.findViewById(R.id.shoppingcart_progressbar_view)
        // Builds the top message bar by hand. The general error TextView is inflated against the
        // container for its layout params, and the container is emptied before adding it. That
        // leaves exactly one child, which renderShoppingCart later changes.
        val topBar = ShippingMessageHolder()
        val topErrorContainer: FrameLayout = view.findViewById(R.id.top_error_container)
        val topErrorBgLine: View = view.findViewById(R.id.top_error_text_bg_line)
        topBar.container = topErrorContainer
        topBar.decoView = topErrorBgLine
        val topErrorInflater = LayoutInflater.from(topErrorContainer.context)
        topBar.textView = topErrorInflater.inflate(
            R.layout.shoppingcart_top_error_view_general, topBar.container, false
        ) as TextView
        topBar.container.removeAllViews()
        topBar.container.addView(topBar.textView)
        mShoppingCartTopBar = topBar
        mTopLayout = view.findViewById(R.id.top_info_layout)

        mStep1Text = view.findViewById(R.id.tv_shoppingcart_step1)
        mStep1Progress = view.findViewById(R.id.view_shoppingcart_step1_progress)
        // ButtonThemer is given regular red as a fallback. The same call is used for the progress
        // bar and, in showShippingArea, for the footer total.
        mStep1Text.setTextColor(
            ButtonThemer.getInstance().getThemeColor(
                ContextCompat.getColor(
                    mContext, R.color.cms_color_regularRed
                )
            )
        )
        mStep1Progress.setBackgroundColor(
            ButtonThemer.getInstance().getThemeColor(
                ContextCompat.getColor(
                    mContext, R.color.cms_color_regularRed
                )
            )
        )
        mBottomLayout = view.findViewById(R.id.bottom_info_layout)
        mEmptyView = view.findViewById(R.id.shoppingcart_empty_view)
        mShoppingCartBottomNextStep = view.findViewById(R.id.shoppingcart_next_step_button)

        // The list is laid out vertically, and its spacing comes from the decoration below rather
        // than from item layouts.
        mRecyclerView.setLayoutManager(LinearLayoutManager(activity))
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                var firstMargin = 0
                var lastMargin = 0
                // Returns NO_POSITION (a negative value) for views that are being removed. The
                // check below then leaves their offsets untouched.
                val index = parent.getChildAdapterPosition(view)
                if (index >= 0) {
                    firstMargin = if (index == 0) {
                        0
                    } else {
                        // Every row after the first gets a top offset equal to its spanSize, taken
                        // from the presenter's list at the same adapter position. For example, a
                        // row whose spanSize is 8 sits 8 pixels below the row above it, while row
                        // 0 always gets 0.
                        presenter.getItems()[parent.getChildAdapterPosition(view)].spanSize
                    }
                    // Only the last adapter row gets a bottom gap of 10 dp, converted to pixels
                    // with dpToPx. This leaves room under the list's final row.
                    if (index == mAdapter.getItemCount() - 1) {
                        lastMargin = dpToPx(10f, getResources().getDisplayMetrics())
                    }
                    outRect.set(0, firstMargin, 0, lastMargin)
                }
            }
        })

        // The next-step button does not check anything itself. It only calls
        // presenter.onCartCleared(), and the presenter decides what happens next.
        mShoppingCartBottomNextStep.setOnClickListener(View.OnClickListener { v ->
            presenter.onCartCleared()
        })

        // The fragment registers twice on each helper. It is added to the helper's listener list
        // and also set as its single listener. onDestroyView undoes both steps separately.
        buyExtraHelper = host?.getBuyExtraHelper()
        if (buyExtraHelper != null) {
            buyExtraHelper!!.listenerHolder.listeners.add(this)
        }
        if (buyExtraHelper != null) {
            buyExtraHelper!!.listener = this
        }
        thresholdExtraHelper = host?.getThresholdExtraHelper()
        if (thresholdExtraHelper != null) {
            thresholdExtraHelper!!.listenerHolder.listeners.add(this)
        }
        if (thresholdExtraHelper != null) {
            thresholdExtraHelper!!.listener = this
        }

        // The adapter gets the same helper instances and the host activity, so extra-purchase rows
        // can reach the shared helper state.
        mAdapter = CartAdapter(activity, buyExtraHelper, thresholdExtraHelper)
        mRecyclerView.setAdapter(mAdapter)

        // Swiping a row goes through SwipeCallback to the adapter, which in turn calls
        // onSwipeRemove on the promotion listener set in onShoppingCartLoaded.
        val swipeCallback = SwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(mRecyclerView)

        // Starts the count request as soon as the view exists. The full cart data reaches
        // onShoppingCartLoaded through the presenter and not through this call.
        fetchCart()

        return view
    }

    /**
     * Requests only the cart count for the current shop. The result goes through
     * FetchCartSubscriber to CartCountCallback, which posts it to CountRepository. It is called
     * again after each successful delete or move to favourites.
     */
    private fun fetchCart() {
        val shopId = shopId
        val disposable = TorlaNixApiClient.getShoppingCartCount(shopId)
            .subscribeWith(FetchCartSubscriber(this, CartCountCallback))
        // The subscription is kept in providerCache.disposables together with the fragment's other
        // requests.
        providerCache.disposables.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes this fragment only if it is still registered, and clears the single listener
        // only when it still points at this fragment (compared by identity). A newer fragment that
        // has since taken over the helper is therefore not unset.
        if (buyExtraHelper != null) {
            val listenerHolder = buyExtraHelper!!.listenerHolder
            if (listenerHolder.listeners.contains(this)) {
                listenerHolder.listeners.remove(this)
            }
            if (buyExtraHelper!!.listener === this) {
                buyExtraHelper!!.listener = null
            }
        }
        if (thresholdExtraHelper != null) {
            val listenerHolder = thresholdExtraHelper!!.listenerHolder
            if (listenerHolder.listeners.contains(this)) {
                listenerHolder.listeners.remove(this)
            }
            if (thresholdExtraHelper!!.listener === this) {
                thresholdExtraHelper!!.listener = null
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Logs which buy-extra entry the user was viewing when the page paused. selectedIndex is
        // 0-based and -1 means nothing is selected. For example, index 2 in a group of 5 sale
        // pages is reported as position 3 of 5. The salePageGroup is assumed to be non-null
        // whenever an index is selected.
        if (buyExtraHelper != null) {
            val selectedIndex = buyExtraHelper!!.selectedIndex
            val position = selectedIndex + 1
            if (selectedIndex != -1) {
                EventTracker.trackEventAction(
                    buyExtraHelper!!.context.getString(
                        AppR.string.ga_navibar_action_shoppingcart
                    ),
                    buyExtraHelper!!.context.getString(
                        AppR.string.ga_action_buy_extra_view, position,
                        buyExtraHelper!!.salePageGroup!!.getSalePageList().size
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // presenter.showEmpty() is called on every resume, not only the first time, so the empty
        // state is checked again whenever the user returns to this page.
        presenter.showEmpty()
    }

    override fun onStart() {
        super.onStart()
        setActionBarTitle(getString(AppR.string.actionbar_title_cart))
        EventTracker.trackScreenName(getString(AppR.string.ga_shoppingcart_check_salepage))
        EventTracker.trackView(
            getString(R.string.fa_shopping_cart), null, null, false
        )
        // Reports checkout progress as step 1, alongside the screen and view events sent each time
        // the fragment starts.
        EventTracker.trackCheckoutProgress(
            1, getString(R.string.fa_view_cart)
        )
    }

    override fun onStop() {
        super.onStop()
        if (host != null) {
            // Lets the host know that this cart page has stopped. Nothing happens when there is no
            // host.
            host!!.notifyStop()
        }
    }

    override fun refreshCart() {
        presenter.refresh()
    }

    override fun showLoadError() {
        // Load failures show a dialog with a single OK button, and OK both reloads the cart and
        // redraws the list.
        showPositiveDialog(
            context, getString(R.string.shoppingcart_step1_api_error_message),
            false, getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, which ->
                refreshCart()
                notifyAdapterDataChanged()
            })
    }

    /**
     * Runs each time the presenter has a cart. The presenter calls come first so getItems() is
     * current before the adapter is given the list. After that the listener is attached, the list
     * is redrawn and the spinner is hidden. The extra-purchase rows are handled last and only for
     * a valid cart.
     */
    override fun onShoppingCartLoaded(cart: ShoppingCartV4?) {
        presenter.showLoading()
        presenter.restoreState(getArguments())
        presenter.onCheckout()
        presenter.onPause()
        presenter.onResume()

        // The adapter is given the presenter's list, so item positions in the adapter and in
        // presenter.getItems() are treated as the same.
        mAdapter.items = presenter.getItems()
        mAdapter.promotionListener = object : CartAdapter.PromotionListener {
            override fun onSalePageClick(salePageItem: SalePageList) {
                val salePageId = salePageItem.salePageId
                NavigationHelper.openSalePage(context, salePageId)
            }

            override fun onPromotionClick(
                promotionId: Int,
                promotionType: String, matched: Boolean
            ) {
                // Matched and unmatched promotion taps are logged under different labels, but both
                // open the same page through handlePromotionClick.
                if (matched) {
                    EventTracker.trackEventCategory(
                        context?.getString(AppR.string.ga_category_shoppingcart),
                        context?.getString(AppR.string.ga_btn_press),
                        context?.getString(AppR.string.ga_lable_shoppingcart_promotion_match)
                    )
                } else {
                    EventTracker.trackEventCategory(
                        context?.getString(AppR.string.ga_category_shoppingcart),
                        context?.getString(AppR.string.ga_btn_press),
                        context?.getString(
                            AppR.string.ga_lable_shoppingcart_promotion_non_match
                        )
                    )
                }
                handlePromotionClick(promotionId, promotionType)
            }

            override fun onSaleItemClick(wrapper: ShoppingCartWrapper) {
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_saleitem)
                )

                // Builds a route from the sale page id, the wrapper code and the shipping type,
                // and navigates from the current activity. The result is cast to RouteAction.
                val fragmentActivity = activity
                (buildCartProductRoute(
                    wrapper.getSalePageId(), wrapper.code,
                    wrapper.saleProductShippingTypeDef
                ) as RouteAction).navigate(fragmentActivity)
            }

            override fun onActivityWordMention(promotionId: Int, promotionType: String) {
                EventTracker.trackEventCategory(
                    context?.getString(AppR.string.ga_category_shoppingcart),
                    context?.getString(AppR.string.ga_btn_press),
                    context?.getString(
                        AppR.string.ga_lable_shoppingcart_activity_word_mention
                    )
                )
                handlePromotionClick(promotionId, promotionType)
            }

            override fun onSwipeRemove(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The row is looked up by the holder's current adapter position. This position is
                // also passed on so the row can be redrawn if the user cancels.
                val index = viewHolder.adapterPosition
                val wrapper = mAdapter.items[index]

                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_shoppingcart_swipe_remove)
                )

                // The checks run in order and the first type that matches wins, so reordering them
                // changes which number a row gets. Most types ask for confirmation with a fixed
                // view-type number (3, 4, 7, 28, 17, 25 or 27). These are the same numbers
                // notifyItemChangedIfNeeded redraws.
                if (wrapper is PromotionRowItem) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 3, index)
                } else if (wrapper is SalePageCartItem) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 4, index)
                } else if (wrapper is SalePageCartItemWithShippingType) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 7, index)
                } else if (wrapper is SalePageCartItemWithArea) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 28, index)
                } else if (wrapper is SalePageCartItemBasic) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 17, index)
                } else if (wrapper is SalePageWrapper2) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 25, index)
                } else if (wrapper is SalePageItem) {
                    // SalePageItem and SalePageShippingTypeItem rows are deleted straight away by
                    // sale page id, without the confirmation dialog.
                    val salePageId = wrapper.salePageList.salePageId
                    presenter.onItemDeleted(salePageId)
                } else if (wrapper is SalePageShippingTypeItem) {
                    val salePageId = wrapper.salePageList.salePageId
                    presenter.onItemDeleted(salePageId)
                } else if (wrapper is SimpleSalePageWrapper) {
                    confirmDeleteItem(wrapper as ShoppingCartWrapper, 27, index)
                }
            }

            override fun onRemoveRequested(wrapper: ShoppingCartWrapper) {
                // The spinner is shown before the presenter call, and the presenter's later
                // callbacks are what hide it again.
                showLoading()
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_change_saleitem_number)
                )
                presenter.onItemRemoved(wrapper)
            }

            override fun onDeleteRequested(salePageItem: SalePageList) {
                // Swiping a whole sale page shows a cancelable dialog with its title. Only the
                // delete button does anything, and it deletes by sale page id. Cancel has no
                // listener, so nothing is undone or redrawn.
                showAlertDialogCancelable(
                    context,
                    context?.getString(R.string.move_to_fav_and_delete_item_dialog_title),
                    salePageItem.getTitle(),
                    context?.getString(R.string.shoppingcart_delete),
                    DialogInterface.OnClickListener { dialog, which ->
                        presenter.onItemDeleted(salePageItem.getSalePageId())
                    },
                    context?.getString(R.string.shoppingcart_cancel), null, true, null
                )
            }

            override fun onFavoriteRequested(wrapper: ShoppingCartWrapper) {
                showLoading()

                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_change_saleitem_number)
                )

                presenter.onItemFavorited(wrapper)
            }

            override fun onCancelRequested(wrapper: ShoppingCartWrapper) {
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_cancel_btn)
                )

                // Cancel buttons pass the wrapper's own viewType and NO_POSITION instead of a list
                // position, because this path does not start from a swiped row.
                confirmDeleteItem(wrapper, wrapper.viewType, RecyclerView.NO_POSITION)
            }

            override fun onShippingInfoClick() {
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_shipping)
                )
            }

            override fun onOpenCouponPage() {
                val fragmentActivity = activity
                // Builds a VIEW intent whose data URI is IntentRoute.uriFormat filled in with the
                // coupon scheme string. IntentRoute then starts it from the current activity.
                val scheme = NavigationHelper.appContext.getString(BaseR.string.scheme_coupon_online_use)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(String.format(IntentRoute.uriFormat, scheme)))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                IntentRoute(intent).start(fragmentActivity)
            }

            override fun onOpenCart() {
                // Pushes the cart detail fragment onto the back stack in the shared content frame.
                // It is tagged with this class's simple name, the same as in goToCheckout.
                val fragment = ShoppingCartFragment()
                val navigator = FragmentNavigator()
                navigator.transition = FragmentNavigator.Transition.AddStack
                navigator.fragment = fragment
                navigator.tag = CheckSalePageFragment::class.java.simpleName
                navigator.containerId = R.id.shoppingcart_content_frame
                navigator.start(activity)
            }
        }
        notifyAdapterDataChanged()
        stopLoading()
        // distribute data
        if (presenter.isValidCart(cart)) {
            if (thresholdExtraHelper != null) {
                // unReachAmount is copied from the cart before either branch runs, so a threshold
                // view that is shown at once and a threshold view filled in later by
                // ThresholdExtraCallback both use this cart's amount.
                thresholdExtraHelper!!.unReachAmount = cart?.shoppingCartData?.unReachPurchaseExtraAmount
            }
            val thresholdHelper = thresholdExtraHelper
            if (thresholdHelper != null) {
                // The threshold row is reused only when the helper already has a salePageGroup and
                // is enabled. In that case the view is shown and the row inserted right away.
                // Otherwise the threshold data is fetched for the request holder's shop, and
                // ThresholdExtraCallback handles the reply.
                if (thresholdHelper.salePageGroup != null && thresholdHelper.isEnabled) {
                    thresholdHelper.thresholdView
                        ?.showThreshold(thresholdHelper.salePageGroup, thresholdHelper.unReachAmount)
                    insertCartItem()
                } else {
                    val requestHolder = thresholdHelper.requestHolder
                    val callback = ThresholdExtraCallback(thresholdHelper)
                    val shopId = requestHolder.shopId
                    val flowable = TorlaNixApiClient.instance.buyExtraService.getThresholdBuyExtra(shopId)
                        .compose(RxSchedulers.applyFlowableSchedulers())
                    val disposable = flowable.subscribeWith(ExtraSubscriber(requestHolder, callback))
                    // This disposable is kept in the helper's request holder, not in
                    // providerCache, so it is tracked with the shared helper rather than with this
                    // fragment.
                    requestHolder.disposableHelper.disposables.add(disposable)
                }
            }
            val buyHelper = buyExtraHelper
            if (buyHelper != null) {
                // The buy-extra row follows the same pattern: insert now if the helper already has
                // enabled data, otherwise fetch it and let BuyExtraCallback handle the reply.
                if (buyHelper.salePageGroup != null && buyHelper.isEnabled) {
                    insertBuyExtraItem()
                } else {
                    val requestHolder = buyHelper.requestHolder
                    val callback = BuyExtraCallback(buyHelper)
                    val shopId = requestHolder.shopId
                    val flowable = TorlaNixApiClient.instance.buyExtraService.getBuyExtra(shopId)
                        .compose(RxSchedulers.applyFlowableSchedulers())
                    val disposable = flowable.subscribeWith(ExtraSubscriber(requestHolder, callback))
                    requestHolder.disposableHelper.disposables.add(disposable)
                }
            }
        }
    }

    // opens the page that matches the promotion type
    private fun handlePromotionClick(promotionId: Int, promotionType: String) {
        // The branch is chosen by PromotionTypeDef's ordinal, so reordering its constants changes
        // the destination. Ordinal 0 opens the promotion page, 1 to 3 open the detail page and 4
        // opens the event page. An unknown type string gives null, and any other ordinal matches
        // no branch. In both cases nothing opens.
        val promotionTypeDef = PromotionTypeDef.from(promotionType)
        if (promotionTypeDef != null) {
            when (promotionTypeDef.ordinal) {
                0 -> NavigationHelper.openPromotionPage(activity, promotionId)
                1, 2, 3 -> NavigationHelper.openPromotionDetail(activity, promotionId, true)
                4 -> NavigationHelper.openPromotionEvent(activity, promotionId, true)
            }
        }
    }

    /**
     * Shows the message and gives the next-step button the unused tint with white text. The
     * button's click listener is not touched.
     */
    fun showBottomErrorText(errorText: String?) {
        mBottomErrorText.setVisibility(View.VISIBLE)
        mBottomErrorText.setText(errorText)
        TextViewUtils.setButtonTint(
            mShoppingCartBottomNextStep, ContextCompat.getColor(
                mContext, AppR.color.shoppingcart_non_use_next_step
            )
        )
        mShoppingCartBottomNextStep.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.cms_color_white
            )
        )
    }

    override fun disableCheckout() {
        // Uses the same unused color for both color arguments of the rounded submit background, so
        // the button looks flat grey. enableCheckout restores the themed look.
        val drawable = TextViewUtils.createButtonBackground(
            AppR.drawable.bg_round_corner_submit_btn,
            ContextCompat.getColor(
                mContext, AppR.color.shoppingcart_non_use_next_step
            ),
            ContextCompat.getColor(
                mContext, AppR.color.shoppingcart_non_use_next_step
            )
        )
        mShoppingCartBottomNextStep.setBackground(drawable)
        mShoppingCartBottomNextStep.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.cms_color_white
            )
        )
    }

    fun notifyAdapterDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    override fun insertCartItem() {
        // The threshold row is placed right after the position returned by countItems(13). For
        // example, a result of 2 inserts at position 3 and tells the adapter about position 3. A
        // result of 0 or less inserts nothing.
        val index = presenter.countItems(13)
        if (index > 0) {
            val i = index + 1
            presenter.insertItem(i, ThresholdExtraItem(activity))
            mAdapter.notifyItemInserted(i)
        }
    }

    override fun insertBuyExtraItem() {
        // Works like insertCartItem, but the position comes from countItems(16, 13). After
        // inserting, the module name is chosen by looking at the view type of the item now at that
        // position: view type 13 selects module1 and anything else selects module2.
        val index = presenter.countItems(16, 13)
        if (index > 0) {
            val i = index + 1
            presenter.insertItem(i, BuyExtraItem(activity))
            mAdapter.notifyItemInserted(i)
            if (presenter.getItems()[i].viewType == 13) {
                buyExtraHelper?.moduleName =
                    AppContextHolder.context.getString(R.string.fa_shopping_cart_module1)
            } else {
                buyExtraHelper?.moduleName =
                    AppContextHolder.context.getString(R.string.fa_shopping_cart_module2)
            }
        }
    }

    override fun hidePriceLimit() {
        mBottomErrorText.setVisibility(View.GONE)
    }

    override fun enableCheckout() {
        // Lets ButtonThemer restyle the button, undoing the grey look set by disableCheckout or
        // showBottomErrorText.
        ButtonThemer.getInstance().applyTheme(mShoppingCartBottomNextStep)
    }

    override fun confirmDeleteItem(wrapper: ShoppingCartWrapper, viewType: Int, position: Int) {
        // Offers three choices. Delete goes through presenter.onItemSelected and move to
        // favourites through presenter.onItemAdded, each with the same view-type number. Cancel
        // and dismiss both hide the spinner and, for swiped rows, redraw the row at the given
        // position.
        showMoveToFavDialog(
            context, wrapper.title, getString(R.string.shoppingcart_delete),
            DialogInterface.OnClickListener { dialog, which ->
                showLoading()
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_remove_saleitem)
                )
                presenter.onItemSelected(wrapper, viewType)
            }, getString(R.string.shoppingcart_move_to_fav),
            DialogInterface.OnClickListener { dialog, which ->
                showLoading()
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_category_shoppingcart),
                    getString(AppR.string.ga_btn_press),
                    getString(AppR.string.ga_lable_shoppingcart_saleitem_move_to_fav)
                )
                presenter.onItemAdded(wrapper, viewType)
            }, getString(R.string.shoppingcart_cancel),
            DialogInterface.OnClickListener { dialog, which ->
                stopLoading()
                notifyItemChangedIfNeeded(viewType, position)
            }, DialogInterface.OnCancelListener { dialog ->
                stopLoading()
                notifyItemChangedIfNeeded(viewType, position)
            })
    }

    // redraws the swiped row when the dialog is dismissed
    private fun notifyItemChangedIfNeeded(viewType: Int, position: Int) {
        if (viewType == 3 || viewType == 4 || viewType == 7 || viewType == 17 || viewType == 25 || viewType == 27 || viewType == 28) {
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun showLoading() {
        mProgressBarView.setVisibility(View.VISIBLE)
    }

    /**
     * By the time this is called, wrapper.qty must already hold the new quantity. That value is
     * what gets sent, and previousQty is what the wrapper returns to if the call fails.
     */
    override fun updateItemQty(wrapper: ShoppingCartWrapper, previousQty: Int) {
        val updateQtyCallback = object : UpdateQtyCallback {
            override fun onReturnCode(returnCode: ReturnCode) {
                // Success is recognised only when the returned code string equals the name of
                // API0001. Any other code rolls the quantity back and shows the server's message.
                // A network error rolls back silently and only hides the spinner.
                if (ApiReturnCode.API0001.name == returnCode.ReturnCode) {
                    presenter.onItemShared(wrapper)
                    notifyAdapterDataChanged()
                    presenter.hideLoading()
                } else {
                    wrapper.setQty(previousQty)
                    stopLoading()
                    this@CheckSalePageFragment.showMessageDialog(returnCode.Message)
                }
            }

            override fun onError() {
                wrapper.setQty(previousQty)
                stopLoading()
            }
        }

        val api = ShoppingCartUpdateQtyValue()
        api.SalePageId = wrapper.getSalePageId()
        api.ShopId = shopId
        api.SaleProductSKUId = wrapper.saleProductSKUId
        api.SalePageGroupSeq = wrapper.salePageGroupSeq
        api.Qty = wrapper.qty
        // Points-pay pairs are sent with the type "PointsPay" and their pointsPayId. All other
        // items send an empty type and id 0.
        api.OptionalTypeDef = (if (wrapper.isPointsPayPair) "PointsPay" else "")
        api.OptionalTypeId = (if (wrapper.isPointsPayPair) wrapper.pointsPayId else 0)

        // The request body is the Gson JSON of the value object, passed to the service as a
        // string.
        val gsonData = DeviceInfo.gson.toJson(api)

        val disposable = TorlaNixApiClient.instance.shoppingCartService.updateShoppingCartQty(gsonData)
            .compose(RxSchedulers.applyFlowableSchedulers())
            .subscribeWith(UpdateQtySubscriber(this, updateQtyCallback))
        providerCache.disposables.add(disposable)
    }

    /**
     * Deletes one SKU line on the server, using the action text and type chosen in the delete
     * dialog. Only after the delete succeeds does it update the presenter for this view type,
     * reload the count and log the removal with the wrapper's id, SKU, price and quantity.
     */
    override fun showItemSelected(
        wrapper: ShoppingCartWrapper,
        actionText: String?,
        actionType: Int,
        viewType: Int
    ) {
        val deleteItemCallback: DeleteItemCallback = object : DeleteItemCallback {
            override fun onDeleted(result: String?) {
                presenter.onItemQtyChanged(wrapper, viewType)
                fetchCart()
                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_data_category_shopingcart),
                    getString(AppR.string.ga_data_action_shoppingcart_delete),
                    wrapper.getSalePageId().toString()
                )
                EventTracker.trackRemoveFromCart(
                    wrapper.getSalePageId().toString(),
                    wrapper.title,
                    wrapper.totalPayment?.toDouble(),
                    wrapper.saleProductSKUId.toString(),
                    wrapper.skuPropertyDisplay,
                    wrapper.qty.toLong()
                )
            }
        }

        val disposable = TorlaNixApiClient.deleteShoppingCartItem(
            shopId,
            wrapper.getSalePageId(),
            wrapper.saleProductSKUId,
            wrapper.salePageGroupSeq,
            actionText,
            actionType
        )
            .subscribeWith(
                DeleteItemSubscriber(
                    this,
                    deleteItemCallback
                )
            )

        providerCache.disposables.add(disposable)
    }

    /**
     * Moves an item to favourites in two chained requests. The sale page info is fetched first,
     * and FavoriteFlatMap then uses it with the shop, SKU and group sequence for the follow-up
     * call. On success the id is added to the favourite cache, an EventBus string event is posted,
     * and the cart is updated. Both a wishlist add and a cart removal are then logged.
     */
    override fun showItemAdded(
        wrapper: ShoppingCartWrapper,
        actionText: String?,
        actionType: Int,
        viewType: Int
    ) {
        val successCallback: SuccessCallback = object : SuccessCallback {
            override fun onSuccess() {
                favoriteHelperLazy.addFavoriteId(wrapper.getSalePageId())
                de.greenrobot.event.EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess")

                presenter.onItemQtyChanged(wrapper, viewType)
                fetchCart()

                EventTracker.trackEventCategory(
                    getString(AppR.string.ga_data_category_favorite_shoppingcart),
                    getString(BaseR.string.ga_data_action_favorite_add_trace),
                    wrapper.getSalePageId().toString()
                )

                EventTracker.trackAddToWishlist(
                    wrapper.getSalePageId().toString(),
                    wrapper.title,
                    wrapper.totalPayment?.toDouble(),
                    getString(R.string.fa_shopping_cart)
                )

                EventTracker.trackRemoveFromCart(
                    wrapper.getSalePageId().toString(),
                    wrapper.title,
                    wrapper.totalPayment?.toDouble(),
                    wrapper.saleProductSKUId.toString(),
                    wrapper.skuPropertyDisplay,
                    wrapper.qty.toLong()
                )
            }
        }

        val shopId = shopId
        val salePageId = wrapper.getSalePageId()
        val saleProductSKUId = wrapper.saleProductSKUId
        val salePageGroupSeq = wrapper.salePageGroupSeq

        val disposable = TorlaNixApiClient.getSalePageInfo(salePageId, shopId)
            .flatMap(
                FavoriteFlatMap(
                    this, shopId, salePageId,
                    saleProductSKUId, salePageGroupSeq,
                    actionText,
                    actionType
                )
            )
            .subscribeWith(FavoriteSubscriber(this, successCallback))

        providerCache.disposables.add(disposable)
    }

    override fun showShippingAreaChangedHint() {
        val message = getString(R.string.shoppingcart_can_not_shipping_message)
        val listener = DialogInterface.OnClickListener { dialog, which ->
            mRecyclerView.smoothScrollToPosition(0)
        }
        showOkDialog(context, message, listener)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showUnderMinPriceLimit(totalPayment: BigDecimal?) {
        // The total is formatted with its currency symbol before it is put into the under-limit
        // message. The over-limit message below uses the price limit instead of the total.
        val priceFormatter = PriceFormatHelper.format(totalPayment)
        priceFormatter.showCurrencySymbol = true
        showBottomErrorText(
            getString(
                R.string.shoppingcart_totalprice_undershippinglimit,
                priceFormatter.toString()
            )
        )
    }

    override fun showAlertDialog(message: String, listener: DialogInterface.OnClickListener?) {
        showOkDialog(getContext(), message, listener)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showOverMaxPriceLimit(priceLimit: BigDecimal) {
        val priceFormatter = PriceFormatHelper.format(priceLimit)
        priceFormatter.showCurrencySymbol = true
        val text = priceFormatter.toString()
        showBottomErrorText(
            getString(
                R.string.shoppingcart_totalprice_overshippinglimit, text
            )
        )
    }

    override fun stopLoading() {
        mProgressBarView.setVisibility(View.GONE)
    }

    /**
     * Tells the user how many sale pages are sold out. Continue sends each of them, one at a time,
     * through SoldOutCheckFlatMap and then SoldOutPriceFlatMap. When SoldOutSubscriber reports
     * success, checkout continues with the cart object passed in here. The neutral button only
     * closes the dialog.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showSoldOutDialog(
        cart: ShoppingCartV4,
        salePages: List<SalePageList>
    ) {
        val context = context
        val message = getString(
            R.string.shoppingcart_has_soldout,
            salePages.size.toString()
        )

        val listener = DialogInterface.OnClickListener { dialog, which ->
            val successCallback = object : SuccessCallback {
                override fun onSuccess() {
                    goToCheckout(cart)
                }
            }
            val disposable = Flowable.fromIterable(salePages)
                .flatMap(SoldOutCheckFlatMap(this))
                .flatMap(SoldOutPriceFlatMap(this))
                .subscribeWith(SoldOutSubscriber(this, successCallback))
            providerCache.disposables.add(disposable)
        }

        AlertDialog.Builder(context!!)
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.shoppingcart_continue), listener
            ).setNeutralButton(
                getString(R.string.shoppingcart_cancel),
                null
            ).show()
    }

    override fun dismissDialog() {
        // Leaves the cart by bringing the main activity to the top.
        openMainActivityTop(activity)
    }

    override fun showNoSpaceMessage() {
        mBottomErrorNoSpaceText.setVisibility(View.VISIBLE)
        mBottomErrorNoSpaceText.setText(
            getString(R.string.shoppingcart_bottom_error_nospace)
        )
    }

    override fun hideNoSpaceMessage() {
        mBottomErrorNoSpaceText.setVisibility(View.GONE)
    }

    /**
     * Hides the list, header, footer areas and the shipping sheet, and shows the empty view.
     * Nothing here shows them again.
     */
    override fun showEmptyCart() {
        mTopLayout.setVisibility(View.GONE)
        mRecyclerView.setVisibility(View.GONE)
        mBottomLayout.setVisibility(View.GONE)
        mFooterLayout.setVisibility(View.GONE)
        mOverseaSheetDialog.setVisibility(View.GONE)
        mEmptyView.setVisibility(View.VISIBLE)
    }

    override fun renderShoppingCart(shoppingCartV4: ShoppingCartV4) {
        val topBar = mShoppingCartTopBar
        // The branch is chosen by ShippingMessageType's ordinal, so reordering its constants changes which
        // bar is shown. Branch 2 hides both the container and the line under it.
        when (ShippingMessageHolder.ShippingMessageType.fromShoppingCartV4(shoppingCartV4).ordinal) {
            0 -> {
                val shoppingCartData = shoppingCartV4.shoppingCartData
                val unMappingDisplayShippingTypeList = shoppingCartData.selectedCheckoutShippingTypeGroup
                // The group's own name is used when it is not empty. Otherwise the wording comes
                // from the shipping profile type. The chosen text is colored regular red and
                // placed between the two fixed phrases.
                val wording = if (app.util.CommonUtils.isEmpty(unMappingDisplayShippingTypeList.name)) {
                    ShippingProfileDef.from(unMappingDisplayShippingTypeList.shippingProfileTypeDef)
                        ?.getWording(topBar.container.context)
                } else {
                    unMappingDisplayShippingTypeList.name
                }
                val shippingName = SpannableString(wording)
                val color = ContextCompat.getColor(topBar.container.context, R.color.cms_color_regularRed)
                shippingName.setSpan(
                    ForegroundColorSpan(color), 0, shippingName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val text = TextUtils.concat(
                    topBar.container.context.getString(R.string.shoppingcart_top_error_text_phase_one),
                    shippingName,
                    topBar.container.context.getString(R.string.shoppingcart_top_error_text_phase_two)
                )
                topBar.textView.setText(text)
                topBar.show()
            }

            1 -> {
                topBar.textView.setText(
                    topBar.container.context.getString(R.string.shoppingcart_top_error_text_overweight)
                )
                topBar.show()
            }

            2 -> {
                topBar.container.setVisibility(View.GONE)
                topBar.decoView.setVisibility(View.GONE)
            }
        }
    }

    override fun goToCheckout(shoppingCartV4: ShoppingCartV4) {
        EventTracker.trackEventCategory(
            getString(AppR.string.ga_category_shoppingcart),
            getString(AppR.string.ga_btn_press),
            getString(AppR.string.ga_lable_shoppingcart_next_step)
        )
        val context = context
        // The product ids, titles and total quantity are read from the cart passed in, so the
        // analytics describe exactly the cart that is being checked out.
        val salePageIds = EventTracker.getProductIds(shoppingCartV4)
        val salePageTitles = EventTracker.getProductTitles(shoppingCartV4)
        val totalQty = shoppingCartV4.getShoppingCartData().getTotalQty()
        CheckoutTracker.trackInitiateCheckout(
            context,
            EventTracker.joinQuoted(salePageIds),
            EventTracker.formatProductList(salePageTitles, salePageIds),
            EventTracker.currency,
            totalQty,
            shoppingCartV4
        )

        // Sends one begin_checkout analytics event per sale page line, each with its own id, SKU,
        // quantity, price (converted from BigDecimal to double) and the shared currency.
        for (salePageGroup in shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (salePage in salePageGroup.getSalePageList()) {
                val bundle = Bundle()
                bundle.putString("item_id", salePage.getSalePageId().toString())
                bundle.putString("item_name", salePage.getTitle())
                bundle.putString("sku_id", salePage.getSaleProductSKUId().toString())
                bundle.putString("sku_name", salePage.getSKUPropertyDisplay())
                bundle.putLong("quantity", salePage.getQty().toLong())
                bundle.putDouble("price", salePage.getTotalPayment().toDouble())
                bundle.putString("currency", EventTracker.currency)
                EventTracker.firebaseTracker.analytics.logEvent("begin_checkout", bundle)
            }
        }

        // Also sends a single begin_checkout event to the event logger. All sale page groups are
        // added into the same params before it is sent once.
        val eventLogTracker = EventTracker.eventLogger
        val paramsBuilder = eventLogTracker.ParamsBuilder()
        paramsBuilder.params["currency"] = EventTracker.currency
        paramsBuilder.setEventName("begin_checkout")
        val params = paramsBuilder.build()
        val shoppingCartData = shoppingCartV4.shoppingCartData
        shoppingCartData.salePageGroupList.forEach {
            eventLogTracker.addSalePageItems(params, it)
        }
        eventLogTracker.sender.send(params)

        // Pushes the delivery step onto the back stack in the same content frame, so Back returns
        // to this page.
        val fragment = CheckoutDeliveryFragment()
        val navigator = FragmentNavigator()
        navigator.transition = FragmentNavigator.Transition.AddStack
        navigator.fragment = fragment
        navigator.tag = CheckSalePageFragment::class.java.simpleName
        navigator.containerId = R.id.shoppingcart_content_frame
        navigator.start(activity)
    }

    /**
     * Updates the footer's shipping area and total. An area can only be chosen when show is true
     * and the area list is not empty. In that case the text is blue, the sheet icon is visible and
     * tapping the footer toggles the sheet. In every other case the text is black, the icon is
     * hidden and the footer click listener is removed.
     */
    override fun showShippingArea(
        show: Boolean,
        shippingAreas: List<ShippingArea>,
        selectedArea: ShippingArea?,
        total: BigDecimal?
    ) {
        var currentArea: String?
        val textAreaColor: Int

        // 設訂 footer 物流選項合文字顏色
        if (selectedArea != null) {
            // The area's name is the default label. The prompt to select shipping is used when no
            // area is selected.
            currentArea = selectedArea.name
        } else {
            currentArea =
                mContext.getString(R.string.shoppingcart_checksalepage_pls_select_shipping)
        }

        if (!shippingAreas.isEmpty() && show) {
            textAreaColor = ContextCompat.getColor(
                mContext, R.color.cms_color_regularBlue
            )
            mIconOverseasOpenSheet.setVisibility(View.VISIBLE)

            // 由物流選項資料生成蓋板
            val listAdapter = mOverseaShippingListView.getAdapter()
            val deliveryOptions: MutableList<OverseaShippingItem> =
                java.util.ArrayList<OverseaShippingItem>()
            for (area in shippingAreas) {
                var shippingDisplay: String? = ""
                // An area shows its delivery type in brackets only when isDisplayDeliveryType is
                // true. For example, an area named Japan with delivery type Air is shown as
                // "Japan(Air)". A null name or type becomes an empty string.
                if (area.getIsDisplayDeliveryType() == true) {
                    val shippingType = area.deliveryTypeName ?: ""
                    shippingDisplay = (area.name ?: "") + "($shippingType)"
                } else {
                    shippingDisplay = area.name
                }
                // A row is marked selected only when both its id and its deliveryTypeId equal
                // those of selectedArea. Two rows for the same area with different delivery types
                // are therefore told apart.
                val overseaShippingItem = OverseaShippingItem(
                    shippingDisplay ?: "", area.id ?: 0L, area.name ?: "", area
                        .deliveryTypeId, area.deliveryTypeName,
                    ((selectedArea != null && (selectedArea.id == area.id && selectedArea.deliveryTypeId == area
                        .deliveryTypeId)))
                )
                deliveryOptions.add(overseaShippingItem)
            }
            // The adapter's items are replaced completely on each call, so the sheet always shows
            // the latest list.
            listAdapter.items.clear()
            listAdapter.items.addAll(deliveryOptions)
            mOverseaShippingListView.getAdapter().notifyDataSetChanged()
            // Picking a row closes the sheet and passes the area id and delivery type id to
            // presenter.onTimerTick.
            mOverseaShippingListView.setOnItemClickListener {
                mOverseaSheetDialog.hide()
                presenter.onTimerTick(it.areaId, it.deliveryTypeId)
            }

            // click 事件:顯示/隱藏蓋頁
            mShippingLayout.setOnClickListener(View.OnClickListener { v: View? ->
                if (mOverseaSheetDialog.isOpen()) {
                    mOverseaSheetDialog.hide()
                } else {
                    mOverseaSheetDialog.setContentView(mOverseaShippingListView)
                    mOverseaSheetDialog.setVisibility(View.VISIBLE)
                    mOverseaSheetDialog.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            })

            // Looks for the selected row again using the same two-field match. When it is found,
            // the footer uses that row's display text, so it matches the bracketed label in the
            // list instead of the bare area name.
            val currentSelectedData = mOverseaShippingListView.getAdapter()
                .items.find {
                    (selectedArea != null && (selectedArea.id == it.areaId)) &&
                        (selectedArea.deliveryTypeId == it.deliveryTypeId)
                }
            if (currentSelectedData != null) {
                val displayText = currentSelectedData.displayText
                if (displayText != null) {
                    currentArea = displayText
                }
            }
        } else {
            textAreaColor = ContextCompat.getColor(
                mContext, R.color.cms_color_black
            )
            mIconOverseasOpenSheet.setVisibility(View.GONE)
            mShippingLayout.setOnClickListener(null)
        }

        mFooterShippingArea.setTextColor(textAreaColor)
        mFooterShippingAreaTitle.setTextColor(textAreaColor)
        mIconOverseas.setTextColor(textAreaColor)
        mIconOverseasOpenSheet.setTextColor(textAreaColor)
        // The total's color always comes from the theme, falling back to regular red, whichever
        // branch ran above. The amount is formatted with its currency symbol.
        mFooterTotalPayment.setTextColor(
            ButtonThemer.getInstance().getThemeColor(
                ContextCompat.getColor(
                    mContext, R.color.cms_color_regularRed
                )
            )
        )
        mFooterShippingArea.setText(currentArea)
        val priceFormatter = PriceFormatHelper.format(total)
        priceFormatter.showCurrencySymbol = true
        mFooterTotalPayment.setText(priceFormatter.toString())
    }

    override fun showShippingAreaRequired() {
        val message = getString(R.string.shoppingcart_not_selected_shipping_message)
        showMessageDialog(message)
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose either OK or going home. Either
     * listener may be null.
     */
    override fun showConfirmDialog(
        content: String?,
        ok: DialogInterface.OnClickListener?, cancel: DialogInterface.OnClickListener?
    ) {
        val context = context

        AlertDialog.Builder(context!!)
            .setMessage(content)
            .setPositiveButton(context.getString(BaseR.string.ok), ok)
            .setNeutralButton(context.getString(BaseR.string.shopping_cart_navi_to_home), cancel)
            .setCancelable(false)
            .show()
    }

    /**
     * A stateless singleton, so every fetchCart call can share it. It turns the count string into
     * an Int and posts it to CountRepository's LiveData with postValue, which may be called from
     * any thread.
     */
    object CartCountCallback : CountCallback {
        override fun onCountReceived(count: String) {
            CountRepository.count.postValue(count.toInt())
        }
    }

    override fun showLoyaltyPoint(
        item: LoyaltyPointFooterData,
        listener: (Boolean, BigDecimal, BigDecimal) -> Unit
    ) {
        // The data is set before the listener is attached. The listener receives a Boolean and two
        // BigDecimal values whenever the footer reports a change.
        mFooterLoyaltyPoint.setData(item)
        mFooterLoyaltyPoint.onDataChanged = listener
    }

    override fun showToast(message: String, length: Int) {
        Toast.makeText(getContext(), message, length).show()
    }

    /**
     * Returns true only when it has closed an open shipping sheet. Otherwise it returns false so
     * the host handles Back as usual.
     */
    override fun handleBackPressed(): Boolean {
        if (mOverseaSheetDialog.isOpen()) {
            mOverseaSheetDialog.hide()
            return true
        }
        return false
    }

}
