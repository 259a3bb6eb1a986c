/*
 * Shows one store coupon's details. onCreateView looks up and stores every view, and onCreate
 * builds the presenter from the coupon id and take flag found in the arguments. The overridden
 * CouponUseListener callbacks then write coupon data, button state and progress visibility into
 * those views. onAttach must store the host FragmentActivity before onCreate runs, because
 * onCreate passes it to CouponDataSourceImpl. The bottom button gets a take, use or claim listener
 * depending on which callback ran; the take and use paths end in navigateToUseCoupon, which pushes
 * a CouponUsingFragment, and the options menu adds a share action built from the current coupon
 * item.
 */
package app.coupon.detail.ui

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import app.main.modules.coupon.R
import app.main.modules.coupon.R.string as CouponStrings
import app.main.R.string as SearchStrings
import app.main.modules.resource.R.color as ColorIds
import app.download.CrashReporter
import app.main.common.helper.route.PageNavigator
import app.main.common.helper.route.PageRoute
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import core.app.salepage.OnShareClickListener as ShareAction
import core.app.base.menu.share.ShareMenuHelper
import app.startup.provider.ApplicationProvider as AppContextProvider
import app.base.BaseFragment
import app.main.common.ui.dialog.ErrorDialogFragment
import progress.dialog.ProgressDialogFragment
import app.util.TextViewUtils
import app.widget.ScreenUtils
import e.a.share.PageType
import e.a.share.ShareUrlBuilder
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.module.coupon.ui.view.ShopCouponDetailBottomButton
import tracking.SerialTrackerFactory

/**
 * The fragment passes itself as the listener when it creates ShopCouponDetailPresenter in
 * onCreate. Every callback touches lateinit views, so a callback that arrives before onCreateView
 * has run throws UninitializedPropertyAccessException.
 */
class ShopCouponDetailFragment : BaseFragment(), CouponUseListener {

    /**
     * The copied barcode text is itself passed as the content of NavigationHelper's OK dialog.
     */
    override fun onSerialNumberCopied(barcode: String) {
        NavigationHelper.showOkDialog(context, barcode, null)
    }

    override fun onClose() {
        couponCount.visibility = View.GONE
    }

    override fun onCouponUnavailable() {
        takeButton.disableOutOfLimit()
    }

    /**
     * This only makes the family description visible; it triggers no navigation.
     */
    override fun onBackPressed() {
        familyDesc.visibility = View.VISIBLE
    }

    override fun onShowCouponCode() {
        takeButton.disableQualificationDenied()
    }

    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    override fun onCouponRedeemed(couponItem: PhpCouponItem) {
        // count_limit falls back to 0 when coupon is null, and the formatted string is parsed as
        // HTML. For a limit of 5, coupon_total_count is formatted with 5 before parsing. The
        // SuppressLint above silences lint's format-argument checks for this call.
        couponCount.text = Html.fromHtml(getString(CouponStrings.coupon_total_count, couponItem.coupon?.count_limit ?: 0))
        explainContent.text = couponItem.coupon?.description ?: ""
        // Both dates go through presenter.translateCode and are joined as "start - end", so
        // translated values A and B display as "A - B".
        val useStartDate = presenter.translateCode(couponItem.coupon.use_start_date)
        val useEndDate = presenter.translateCode(couponItem.coupon.use_end_date)
        val useDate = String.format("%s - %s", useStartDate, useEndDate)
        useRangeContent.text = useDate
        useShopContent.text = couponItem.coupon?.store ?: ""
        // A null or empty remark hides the whole comment row. Nothing in this class sets the row
        // back to visible.
        if (couponItem.coupon.remark == null || couponItem.coupon.remark == "") {
            commentView.visibility = View.GONE
        } else {
            commentContent.text = couponItem.coupon.remark
        }
    }

    override fun onCouponExpired(couponItem: PhpCouponItem) {
        couponTitle.text = couponItem.content?.title ?: ""
        // The content uuid, or an empty string when content is null, is handed with couponImg to
        // CrashReporter.loadImage.
        CrashReporter.getInstance(attachedActivity).loadImage(couponItem.content?.uuid ?: "", couponImg)

        val eventLabel = couponItem.content?.title ?: ""
        // The view event is labelled with the coupon title and carries presenter.serialCount as a
        // string.
        EventTracker.trackView(getString(CouponStrings.fa_coupon_detail), eventLabel, presenter.serialCount.toString(), false)
    }

    override fun onCouponDetailShown(couponItem: PhpCouponItem) {
        // Reuses onCouponLoaded so the button enters its use state, then toasts the success
        // message.
        this.onCouponLoaded(couponItem)
        ScreenUtils.showToast(attachedActivity, getString(CouponStrings.coupon_receive_success))
    }

    override fun onLoading() {
        // The lazy loadingDialog is created once and reused, so this shows the same instance that
        // onError dismisses.
        loadingDialog.show(parentFragmentManager, "")
    }

    override fun onError() {
        loadingDialog.dismiss()
    }

    /**
     * Builds the badge background in code: 2dp corners at a 32x19dp size, converted to pixels with
     * the activity's display metrics. The same bg_buythenget_badge color list is passed for both
     * background states, and the text color follows the theme color.
     */
    override fun onRefresh() {
        couponVipBadge.visibility = View.VISIBLE
        couponVipBadge.setText(CouponStrings.coupon_vip_badge_text)
        val drawable = GradientDrawable()
        drawable.cornerRadius = NavigationHelper.dpToPx(2f, attachedActivity.resources.displayMetrics).toFloat()
        drawable.setSize(NavigationHelper.dpToPx(32f, attachedActivity.resources.displayMetrics),
            NavigationHelper.dpToPx(19f, attachedActivity.resources.displayMetrics))
        couponVipBadge.background = drawable
        TextViewUtils.setBackgroundColors(couponVipBadge,
            ButtonThemer.getInstance().colorStateList(AppContextProvider.getInstance().context.getColor(ColorIds.bg_buythenget_badge)),
            ButtonThemer.getInstance().colorStateList(AppContextProvider.getInstance().context.getColor(ColorIds.bg_buythenget_badge)))

        couponVipBadge.setTextColor(ButtonThemer.getInstance().textColorStateList(ThemeUtils.getThemeColor()))
    }

    override fun onDone() {
        progressBar.visibility = View.GONE
    }

    /**
     * In the use state, a click first asks for confirmation. Only the dialog's confirm listener
     * calls navigateToUseCoupon(false), which sends presenter.serialCount as the id.
     */
    override fun onCouponLoaded(couponItem: PhpCouponItem) {
        takeButton.setupUseState(couponItem, View.OnClickListener {
            NavigationHelper.showCouponDialog(context,
                getString(CouponStrings.coupon_detail_dialog_confirm_use_msg),
                null,
                View.OnClickListener { navigateToUseCoupon(false) })
        })
    }

    override fun onEmpty() {
        // Shows the progress bar; onDone hides it again.
        progressBar.visibility = View.VISIBLE
    }

    override fun onUseClicked() {
        // the default error title is looked up but not shown
        attachedActivity.getString(app.main.modules.resource.R.string.dialog_error_title)
        // The error dialog gets only this title and a null message.
        val title = attachedActivity.getString(CouponStrings.coupon_taked_over_dialog_title)

        // Tapping the dialog button runs the activity's back handling, which leaves this screen.
        val listener = DialogInterface.OnClickListener { _, _ ->
            attachedActivity.onBackPressed()
        }

        val fragmentManager = attachedActivity.supportFragmentManager
        val dialog = ErrorDialogFragment()
        dialog.onClickListener = listener
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("message", null)
        dialog.arguments = bundle
        // The dialog is shown through the activity's fragment manager rather than this fragment's
        // child manager.
        dialog.show(fragmentManager, "com.torlanix.dialog.errorDialog")
    }

    override fun onCouponTakeable() {
        // When presenter.isUsable is true, the current item is handed back to
        // presenter.setCouponItem, and nothing happens if the item is null. Otherwise the progress
        // flag is set and the login page opens.
        val claimListener = View.OnClickListener {
            if (presenter.isUsable) {
                val couponItem = presenter.getCouponItem()
                if (couponItem != null) {
                    presenter.setCouponItem(couponItem)
                }
            } else {
                presenter.setProgressVisible(true)
                PageNavigator.openLoginPage(activity, null, "", null)
            }
        }

        @StringRes val str_btnCouponTake = SearchStrings.btn_coupon_take
        // The theme is applied before the text and enabled state are set, so the claim state
        // always ends enabled with the btn_coupon_take label.
        ButtonThemer.getInstance().applyTheme(takeButton)
        takeButton.setText(str_btnCouponTake)
        takeButton.isEnabled = true
        takeButton.setOnClickListener(claimListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(CouponStrings.coupon_detail_title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? FragmentActivity)?.let {
            attachedActivity = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        val arguments = arguments
        // A missing arguments bundle, or a missing key, gives coupon id 0.
        val couponId = arguments?.getInt(COUPON_POSITION) ?: 0

        val couponAPI = CouponDataSourceImpl(attachedActivity)
        presenter = ShopCouponDetailPresenter(this, couponAPI, couponId)
        // The take flag comes from the arguments and defaults to false.
        presenter.setProgressVisible(arguments?.getBoolean(IS_TAKE_DIRECT) ?: false)

        // The tracked string is the coupon_detail_serial text followed directly by serialCount,
        // for example prefix plus "12".
        SerialTrackerFactory.getInstance().track(activity, "${getString(CouponStrings.coupon_detail_serial)}${presenter.serialCount}")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The share action does nothing unless the presenter holds a coupon item. With an item, it
        // logs two analytics events keyed by content id and builds a subject from the shop title
        // and coupon name. It then passes the subject, the CouponDetail share URL and the id to
        // presenter.generateBarcode.
        ShareMenuHelper(attachedActivity, menu, object : ShareAction {
            override fun onShareClick() {
                presenter.getCouponItem()?.let {
                    EventTracker.trackEventCategory(getString(CouponStrings.ga_category_share_coupon), getString(CouponStrings.ga_action_share), it.content.id.toString())
                    EventTracker.trackSelectContent(resources.getString(CouponStrings.fa_share_button), it.content.id.toString(), it.coupon.name, resources.getString(CouponStrings.fa_coupon_detail))

                    val context = context
                    // The !! throws if the fragment is no longer attached when share is clicked.
                    val subject = context!!.getString(SearchStrings.share_coupon_desc, it.shop.title, it.coupon.name)
                    val url = ShareUrlBuilder().buildUrl(PageType.CouponDetail, it.content.id)
                    presenter.generateBarcode(attachedActivity, subject, url, it.content.id)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.shop_coupon_detail_fragment, container, false)
        progressBar = view.findViewById(R.id.coupon_progressbar)
        couponImg = view.findViewById(R.id.id_img_coupon_pic)
        couponTitle = view.findViewById(R.id.id_tv_coupon_detail_titlebar)
        couponVipBadge = view.findViewById(R.id.id_tv_coupon_vip)
        couponCount = view.findViewById(R.id.id_tv_coupon_count)

        // Each detail row is an included layout that reuses the same title and content ids. Every
        // lookup is therefore scoped to its own include root instead of the fragment view.
        val explainView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_explain)
        val explainTitle = explainView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        explainContent = explainView.findViewById(R.id.id_tv_coupon_item_description_content)
        familyDesc = explainView.findViewById(R.id.id_tv_coupon_item_description_family)

        val useRangeView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_expire)
        val useRangeTitle = useRangeView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        useRangeContent = useRangeView.findViewById(R.id.id_tv_coupon_item_description_content)

        val useShopView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_branch_store)
        val useShopTitle = useShopView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        useShopContent = useShopView.findViewById(R.id.id_tv_coupon_item_description_content)

        commentView = view.findViewById(R.id.id_inc_coupon_detail_item_comment)
        val commentTitle = commentView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        commentContent = commentView.findViewById(R.id.id_tv_coupon_item_description_content)

        val attentionView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_attention)
        val attentionTitle = attentionView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        val attentionContent = attentionView.findViewById<TextView>(R.id.id_tv_coupon_item_description_content)

        takeButton = view.findViewById(R.id.coupon_detail_status_btn)

        explainTitle.text = getString(CouponStrings.coupon_explain)
        useRangeTitle.text = getString(CouponStrings.coupon_expire)
        useShopTitle.text = getString(CouponStrings.coupon_branch_store)
        commentTitle.text = getString(CouponStrings.coupon_comment)
        // The attention row is filled only here with fixed strings and is never updated by a
        // callback.
        attentionTitle.text = getString(CouponStrings.coupon_warning)
        attentionContent.text = getString(CouponStrings.coupon_warning_content)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is cleared when the view goes away, while the lateinit view fields still
        // point at the destroyed views.
        presenter.clear()
    }

    override fun onResume() {
        super.onResume()
        // presenter.showLoading runs on every resume, including each return to this fragment.
        presenter.showLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves presenter.isFamilyType under the same key that onCreate reads from the arguments.
        outState.putBoolean(IS_TAKE_DIRECT, presenter.isFamilyType)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val screenName = getString(CouponStrings.ga_screen_name_coupon_detail)
        trackScreenName(screenName)

    }

    override fun onCouponClicked(couponItem: PhpCouponItem) {
        // will navigate to useFragment
        takeButton.setupTakeState(couponItem, View.OnClickListener { navigateToUseCoupon(true) })
    }

    private fun navigateToUseCoupon(isAlreadyUsed: Boolean) {
        // With isAlreadyUsed true, the id is user_coupon_id, or 0 when the item or its coupon is
        // null. With false it is serialCount, so a serialCount of 7 sends 7.
        val couponId = if (isAlreadyUsed) {
            presenter.getCouponItem()?.coupon?.user_coupon_id ?: 0
        } else {
            presenter.serialCount
        }

        val fragment = CouponUsingFragment()

        val args = Bundle().apply {
            putInt("com.torlanix.coupon.using.coupon.id", couponId)
            putBoolean("com.torlanix.coupon.using.is.already.used", isAlreadyUsed)
            // The coupon type is always "store" from this screen.
            putString("com.torlanix.coupon.using.coupon.type", "store")
        }

        fragment.arguments = args

        // The using fragment is added on top of the stack in content_frame, tagged with this
        // class's simple name.
        PageRoute().apply {
            stackMode = PageRoute.StackMode.AddStack
            this.fragment = fragment
            tag = ShopCouponDetailFragment::class.java.simpleName
            containerId = R.id.content_frame
        }.start(activity)
    }

    /**
     * Holds the ShopCouponDetailPresenter created in onCreate and serves as the source of coupon
     * data for every callback and click.
     */
    private lateinit var presenter: CouponUseView

    private lateinit var progressBar: ProgressBar
    private lateinit var couponImg: ImageView
    private lateinit var couponTitle: TextView
    private lateinit var couponVipBadge: TextView
    private lateinit var couponCount: TextView
    private lateinit var explainContent: TextView
    private lateinit var familyDesc: TextView
    private lateinit var useRangeContent: TextView
    private lateinit var useShopContent: TextView
    private lateinit var commentView: View
    private lateinit var commentContent: TextView

    private lateinit var takeButton: ShopCouponDetailBottomButton
    private val loadingDialog by lazy { ProgressDialogFragment() }

    /**
     * Set in onAttach and used by nearly every callback, so it must be assigned before onCreate.
     */
    private lateinit var attachedActivity: FragmentActivity

    private companion object {
        /**
         * Argument keys. IS_TAKE_DIRECT is also written into the saved instance state.
         */
        const val COUPON_POSITION = "com.torlanix.coupon.couponId"
        const val IS_TAKE_DIRECT = "com.torlanix.coupon.istakedirect"
    }
}
