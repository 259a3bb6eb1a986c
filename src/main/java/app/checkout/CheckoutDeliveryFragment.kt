/*
 * Shows the checkout-and-delivery step of the shopping cart: payment and shipping option lists, an
 * oversea summary, a footer total and the dialogs that follow a failed or redirected submit. The
 * fragment holds the views and the host-supplied display settings, and a presenter built over a
 * CheckoutStore decides what to show by calling back through the CheckoutView methods. onAttach
 * gets the data manager and settings, onCreate builds the presenter, onCreateView binds views and
 * click listeners, and onActivityCreated hooks the host activity in before asking for the cart.
 * After an API error dialog, the user continues to a web checkout fragment pushed onto the back
 * stack.
 */
package app.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.SummaryLayout
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist.ShippingListView
import com.torlanix.views.ProgressBarView
import app.shop.AppStrings
import app.analytics.EventTracker
import app.config.AppSettings
import app.data.shoppingcart.ShoppingCartDataManager
import app.base.BaseFragment
import app.shop.core.ui.fragment.FragmentNavigationHelper
import app.main.core.util.route.FragmentNavigator
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import e.a.d.n.price.PriceFormatHelper
import e.a.d.n.price.PriceFormatter
import app.shop.installment.InstallmentListActivity
import app.resource.drawable.ColorIds
import app.shop.module.shoppingcart.CmsColorRes
import app.cart.v4.ResourceIdRes
import app.cart.v4.ResourceLayoutRes
import app.shop.module.shoppingcart.ShoppingCartComponent
import app.shop.module.shoppingcart.StringRes
import app.shop.module.shoppingcart.di.ShoppingCartModule
import app.shop.module.shoppingcart.service.ShoppingCartErrorListener
import e.a.a.a.clicks.CheckoutLoader
import app.checkout.ui.CheckoutRadioItemView
import app.checkout.ui.CheckoutRadioLayout
import app.checkout.ui.CheckoutRadioView
import app.checkout.ui.CheckoutViewItemClickListener
import app.shipping.radio.ShippingRadioLayout
import app.shipping.radio.ShippingRadioView
import app.shipping.radio.ShippingRadioView2
import app.shipping.radio.ShippingViewItemClickListener
import app.shop.module.shoppingcart.ui.promotion.PromotionFragment
import app.shop.module.shoppingcart.ui.web.CheckoutWebFragment
import app.shop.router.ActionRouter
import app.shipping.ShippingProfileType
import app.util.Helpers
import helper.LoginHelper
import java.math.BigDecimal

/**
 * Implements CheckoutView, so the presenter drives what appears. The fragment keeps no cart data
 * itself beyond the display settings lists.
 */
class CheckoutDeliveryFragment : BaseFragment(), CheckoutView {

    /**
     * Copied from the host in onAttach only when it is a ShoppingCartActivity. Otherwise it stays
     * null, and null is passed to each row's bind call.
     */
    private var shippingTypeSettings: List<ShopShippingTypeDisplaySettingDetail>? = null
    /**
     * Same rule as shippingTypeSettings, for payment rows.
     */
    private var payTypeSettings: List<ShopPayTypeDisplaySettingDetail>? = null

    /**
     * Set only when the host activity implements ShoppingCartErrorListener. While it is null,
     * showWarning does nothing.
     */
    private var errorListener: ShoppingCartErrorListener? = null

    /**
     * Assigned in onCreate. Any lifecycle or click path that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CheckoutDeliveryPresenter
    private lateinit var dataManager: ShoppingCartDataManager
    private lateinit var rootView: View
    /**
     * Private field set in onAttach and used for resources, dialog building and startActivity.
     * showNetworkError and isPaymentAvailable call getContext() instead.
     */
    private lateinit var context: Context
    /**
     * This and every view field below are assigned only in onCreateView. A presenter callback that
     * arrives before the view exists would throw on first access.
     */
    private lateinit var checkoutList: CheckoutListView
    private lateinit var progressBar: ProgressBarView
    private lateinit var shippingLayout: ShippingListView
    private lateinit var summaryLayout: SummaryLayout
    private lateinit var nextButton: Button
    private lateinit var messageTextHint: TextView
    private lateinit var overseaSummary: LinearLayout
    private lateinit var overseaSummaryAreaMsg: TextView
    private lateinit var overseaSummaryWeightMsg: TextView
    private lateinit var step2Text: TextView
    private lateinit var step2ProgressBar: View
    private lateinit var footerLayout: ConstraintLayout
    private lateinit var footerTotalPaymentTitle: TextView
    private lateinit var footerTotalPayment: TextView
    private lateinit var iconOverseasOpenSheet: TextView
    private lateinit var iconOverseas: TextView
    private lateinit var footerShippingAreaTitle: TextView
    private lateinit var footerShippingArea: TextView

    /**
     * Runs after onCreateView, so all views and click listeners exist before showCart can trigger
     * the first view callbacks.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When activity is null, neither the loader nor the error listener is set, and showCart
        // still runs.
        activity?.let {
            if (it is CheckoutLoader) {
                // Done before showCart so the presenter already has the loader during the first
                // load.
                presenter.setLoader(it)
            }

            if (it is ShoppingCartErrorListener) {
                errorListener = it
            }
        }

        presenter.showCart()
    }

    /**
     * The framework calls this before onCreate, which is why dataManager is ready when onCreate
     * builds the store.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context

        val component = ShoppingCartComponent.instance()
        val moduleInterface = component.module
        // Precondition: the component's module must be a ShoppingCartModule. Otherwise this
        // unchecked cast throws ClassCastException during attach.
        val module = moduleInterface as ShoppingCartModule

        dataManager = module.dataManager

        // The smart cast limits the settings copy to ShoppingCartActivity hosts; any other host
        // leaves both lists null.
        if (context is ShoppingCartActivity) {
            val activity = context
            shippingTypeSettings = activity.shippingTypeDisplaySettings
            payTypeSettings = activity.payTypeDisplaySettings
        }
    }

    /**
     * Depends on onAttach having set dataManager. Reordering these would throw on the lateinit
     * field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init with datamanager
        val store = CheckoutStore(dataManager)
        // The presenter receives this fragment as its view, so its results come back through the
        // override methods below.
        presenter = CheckoutPresenter(this, store)
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(ResourceLayoutRes.shoppingcart_checkout_delivery, container, false)

            checkoutList = rootView.findViewById(ResourceIdRes.shoppingcart_checkout_view)
            progressBar = rootView.findViewById(ResourceIdRes.shoppingcart_checkout_and_delivery_progressbar)
            shippingLayout = rootView.findViewById(ResourceIdRes.shoppingcart_shipping_view)
            summaryLayout = rootView.findViewById(ResourceIdRes.shoppingcart_shipping_summary)
            nextButton = rootView.findViewById(ResourceIdRes.shoppingcart_next_step_button)
            messageTextHint = rootView.findViewById(ResourceIdRes.shoppingcart_display_message)
            overseaSummary = rootView.findViewById(ResourceIdRes.shoppingcart_oversea_summary)
            overseaSummaryAreaMsg = rootView.findViewById(ResourceIdRes.shoppingcart_oversea_summary_area_msg)
            overseaSummaryWeightMsg = rootView.findViewById(ResourceIdRes.shoppingcart_oversea_summary_weight_msg)
            step2Text = rootView.findViewById(ResourceIdRes.tv_shoppingcart_step2)
            step2ProgressBar = rootView.findViewById(ResourceIdRes.view_shoppingcart_step2_progress)

            footerTotalPaymentTitle = rootView.findViewById(ResourceIdRes.footer_total_payment_title)
            footerTotalPayment = rootView.findViewById(ResourceIdRes.footer_total_payment)
            footerShippingArea = rootView.findViewById(ResourceIdRes.footer_shipping_area)
            iconOverseasOpenSheet = rootView.findViewById(ResourceIdRes.icon_overseas_open_sheet)
            iconOverseas = rootView.findViewById(ResourceIdRes.icon_overseas)
            footerShippingAreaTitle = rootView.findViewById(ResourceIdRes.footer_shipping_area_title)

            footerLayout = rootView.findViewById(ResourceIdRes.shopping_cart_footer_layout)

            // Set progress bar theme
            Helpers.setTextColor(context.resources, CmsColorRes.cms_color_regularRed, ButtonThemer.getInstance(), step2Text)
            // The step-2 bar uses the same regular red as step2Text, passed through the
            // ButtonThemer so both match the current theme.
            step2ProgressBar.setBackgroundColor(
                ButtonThemer.getInstance().toThemeColor(context.resources.getColor(CmsColorRes.cms_color_regularRed))
            )

            // Set next step button theme
            ButtonThemer.getInstance().applyTheme(nextButton)

            // bind button action
            nextButton.setOnClickListener {
                // Only forwards the tap. Any dialogs or navigation that follow come from the
                // presenter's later callbacks.
                presenter.submitCheckout()
            }

            // Stored on checkoutList so that showPaymentTypes can hand it to each
            // CheckoutRadioItemView. It is set here, before onActivityCreated asks for the cart.
            checkoutList.onCheckoutViewItemClickListener = object : CheckoutViewItemClickListener {
                override fun onRadioClick(position: Int, item: PaymentTypeItem) {
                    // Only the row position reaches the presenter; item is not passed on.
                    presenter.selectPaymentOption(position)
                }

                // Opens the installment list for this pay type without changing the selection. The
                // item's displayPayType travels as a Parcelable extra under the key below.
                override fun onBankClick(position: Int, item: PaymentTypeItem) {
                    val b = Bundle()
                    b.putParcelable(
                        "com.extra.shopinstallmentlist",
                        item.displayPayType
                    )

                    ActionRouter.create(InstallmentListActivity::class.java).apply {
                        extras = b
                    }.start(activity)
                }
            }

            // Stored on shippingLayout so that showShippingTypes can pass it to each
            // ShippingRadioView row.
            shippingLayout.onShippingViewItemClickListener = object : ShippingViewItemClickListener {
                override fun onRadioClick(position: Int, item: ShippingRadioWrapper) {
                    presenter.selectShippingOption(position)
                }

                override fun onOverseaClick(deliveryTypeId: Long) {
                    // The Long id is converted with toInt before it reaches the presenter.
                    presenter.selectDeliveryOption(deliveryTypeId.toInt())
                }

                // Logs an analytics button press first, then opens the other-option screen with
                // the tapped row's position.
                override fun onOtherOptionClick(position: Int, item: ShippingRadioWrapper) {
                    EventTracker.trackEventCategory(
                        getString(AppStrings.ga_shoppingcart_checkout_and_delivery),
                        getString(AppStrings.ga_btn_press), getString(AppStrings.ga_shoppingcart_other_option)
                    )
                    FragmentNavigationHelper.openOtherOption(activity, position)
                }
            }

            return rootView
        }

    /**
     * Clears the presenter's counts whenever the view is torn down, so a recreated view starts
     * from reset counts.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        presenter.resetCounts()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, including the first one right after
        // onActivityCreated. On a fresh start, both showCart and refresh run.
        presenter.refresh()
    }

    /**
     * Sets the title and reports the screen, a view event and checkout progress step 2 each time
     * the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()

        setActionBarTitle(StringRes.shoppingcart_checkout_and_delivery)
        EventTracker.trackScreenName(getString(AppStrings.ga_shoppingcart_checkout_and_delivery_page))
        EventTracker.trackView(getString(StringRes.fa_shopping_cart), null, null, false)
        EventTracker.trackCheckoutProgress(
            2,
            getString(StringRes.fa_confirm_cart_list)
        )
    }

    override fun onStop() {
        super.onStop()

        // Detaches the presenter on every stop. After a restart, onResume calls refresh again.
        presenter.detach()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showShoppingCartData(shoppingCartData: ShoppingCartData) {
        // Compares the selected group's profile string with the enum constant's name. Only an
        // exact "Oversea" match shows the oversea summary.
        if (shoppingCartData.selectedCheckoutShippingTypeGroup.shippingProfileTypeDef ==
            ShippingProfileType.Oversea.name
        ) {
            overseaSummaryAreaMsg.text = shoppingCartData.selectedShippingArea.name
            // stripTrailingZeros then toPlainString keeps the weight readable: 2.500 becomes
            // "2.5", and 10.00 becomes "10" rather than "1E+1".
            overseaSummaryWeightMsg.text = getString(
                StringRes.shoppingcart_oversea_weight_msg, shoppingCartData.totalWeight.stripTrailingZeros()
                    .toPlainString()
            )
            overseaSummary.visibility = View.VISIBLE
        } else {
            overseaSummary.visibility = View.GONE
        }

        // The summary layout is refreshed on every call, whichever branch ran above.
        summaryLayout.setup(shoppingCartData)
    }

    /**
     * Used only for analytics; nothing on screen changes here.
     */
    override fun showShoppingCart(shoppingCart: ShoppingCartV4) {
        EventTracker.trackCheckoutStep2(shoppingCart)
    }

    /**
     * Rebuilds the payment section from scratch on each call: one bold title row, then one
     * container holding a row per payment. Clearing first means repeated calls replace the rows
     * instead of adding to them.
     */
    override fun showPaymentTypes(payments: List<PaymentTypeItem>) {
        val payTypeSettingList = payTypeSettings

        // remove payment list view and inflate another one for custom data
        checkoutList.removeAllViews()
        val titleTemplate =
            LayoutInflater
                .from(checkoutList.context)
                .inflate(
                    ResourceLayoutRes.shoppingcart_delivery_title,
                    checkoutList,
                    false
                )
        val title: TextView = titleTemplate.findViewById(ResourceIdRes.delivery_title)
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setText(StringRes.shoppingcart_checkout_method)
        checkoutList.addView(titleTemplate)

        val dataTemplate =
            LayoutInflater
                .from(checkoutList.context)
                .inflate(
                    ResourceLayoutRes.shoppingcart_delivery_data,
                    checkoutList, false
                )
        val dataLayout: LinearLayout = dataTemplate.findViewById(ResourceIdRes.delivery_radio_group)
        // The elevation is applied to the inner radio group, not to the inflated template.
        ViewCompat.setElevation(dataLayout, 1f)

        for (i in payments.indices) {
            val info = payments[i].displayPayType

            val statisticsTypeDef = info.statisticsTypeDef
            // Any statisticsTypeDef in this list gets a CheckoutRadioItemView wired to the click
            // listener. Any other value, such as an unlisted type, falls to CheckoutRadioView,
            // which receives checkoutList itself instead of the listener.
            val payType: CheckoutRadioLayout = when (statisticsTypeDef) {
                StatisticsTypeDef.StorePay.value,
                StatisticsTypeDef.CreditCardInstallment.value,
                StatisticsTypeDef.CreditCardOnce.value,
                StatisticsTypeDef.ATM.value,
                StatisticsTypeDef.CashOnDelivery.value,
                StatisticsTypeDef.LinePay.value,
                StatisticsTypeDef.GlobalPay.value,
                StatisticsTypeDef.CathayPay.value,
                StatisticsTypeDef.CreditCardOnce_Stripe.value,
                StatisticsTypeDef.PXPay.value,
                StatisticsTypeDef.JKOPay.value,
                StatisticsTypeDef.FreeOfCharge.value,
                StatisticsTypeDef.PayMe.value -> {
                    val view = CheckoutRadioItemView(checkoutList.context)
                    view.setOnCheckRadioClickListener(checkoutList.onCheckoutViewItemClickListener)
                    view
                }
                else -> CheckoutRadioView(checkoutList, checkoutList.context)
            }

            // Each row gets its index in payments, and settings that may be null. Rows are added
            // in list order.
            payType.bind(i, payments[i], payTypeSettingList)
            dataLayout.addView(payType)
        }

        // The container is added only after all rows are filled, so it sits below the title.
        checkoutList.addView(dataTemplate)
    }

    /**
     * Same rebuild pattern as showPaymentTypes, applied to shippingLayout with the shipping
     * settings list.
     */
    override fun showShippingTypes(shippings: List<ShippingRadioWrapper>) {
        val shipTypeSettingList = shippingTypeSettings

        // remove shipping list view and inflate another one for custom data
        shippingLayout.removeAllViews()
        val titleTemplate =
            LayoutInflater
                .from(shippingLayout.context)
                .inflate(
                    ResourceLayoutRes.shoppingcart_delivery_title, shippingLayout,
                    false
                )
        val title: TextView = titleTemplate.findViewById(ResourceIdRes.delivery_title)
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setText(StringRes.checkout_delivery_shipping_method)
        shippingLayout.addView(titleTemplate)

        val dataTemplate =
            LayoutInflater
                .from(shippingLayout.context)
                .inflate(
                    ResourceLayoutRes.shoppingcart_delivery_data,
                    shippingLayout, false
                )
        val dataLayout: LinearLayout = dataTemplate.findViewById(ResourceIdRes.delivery_radio_group)
        ViewCompat.setElevation(dataLayout, 1f)

        for (i in shippings.indices) {
            val info = shippings[i].displayShippingType

            // from can return null. For example, an unrecognised profile string gives null,
            // isRadioType is false, and the row becomes a ShippingRadioView2 without the radio
            // click listener.
            val shippingProfileTypeDef = ShippingProfileType.from(info.shippingProfileTypeDef)
            // profile types with ordinal 0 to 12 are shown as radio items
            val isRadioType = shippingProfileTypeDef != null && shippingProfileTypeDef.ordinal in 0..12
            val shipping: ShippingRadioLayout = if (isRadioType) {
                val view = ShippingRadioView(shippingLayout.context)
                view.setOnCheckRadioClickListener(shippingLayout.onShippingViewItemClickListener)
                view
            } else {
                ShippingRadioView2(shippingLayout, shippingLayout.context)
            }

            // Like the payment rows, each shipping row gets its list index and settings that may
            // be null.
            shipping.bind(i, shippings[i], shipTypeSettingList)
            dataLayout.addView(shipping)
        }

        shippingLayout.addView(dataTemplate)
    }

    /**
     * Its single button calls showWarning with an empty message, which hands control to the host's
     * error listener if there is one.
     */
    override fun showNetworkError() {
        NavigationHelper.showPositiveDialog(
            getContext(), getString(
                StringRes.shoppingcart_step2_api_error_message
            ), false, getString(StringRes.dialog_back_btn),
            DialogInterface.OnClickListener { _, _ -> showWarning("") }
        )
    }

    /**
     * Shows the returned Message first. Only the continue button leads on to showPaymentApiError
     * with the same arguments, so the web checkout waits for the user.
     */
    override fun showApiError(
        returnCode: ReturnCode,
        statisticsTypeDef: String,
        payClickTimes: Int,
        deliveryClickTimes: Int
    ) {
        NavigationHelper.showAlertDialogCancelable(
            activity, null, returnCode.Message, getString(
                StringRes.shoppingcart_continue
            ),
            DialogInterface.OnClickListener { _, _ -> showPaymentApiError(returnCode, statisticsTypeDef, payClickTimes, deliveryClickTimes) },
            null, null, false, null
        )
    }

    /**
     * Only toggles the progress bar; nothing else is disabled while loading.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * An empty message hides the hint instead of showing a blank line.
     */
    override fun showMessage(message: String) {
        if (message.isNotEmpty()) {
            messageTextHint.text = message
            messageTextHint.visibility = View.VISIBLE
        } else {
            messageTextHint.visibility = View.GONE
        }
    }

    /**
     * Logs three events (the pay click count, the delivery click count and the next-step press),
     * then opens returnCode.Data as the URL of a web fragment.
     */
    override fun showPaymentApiError(returnCode: ReturnCode, statisticsTypeDef: String, payClickTimes: Int, deliveryClickTimes: Int) {
        EventTracker.initLogger(activity, statisticsTypeDef)
        EventTracker.trackEventCategory(
            getString(AppStrings.ga_shoppingcart_payment_and_delivery_category),
            getString(AppStrings.ga_btn_press), String.format(
                getString(AppStrings.ga_shoppingcart_pay_click_times), payClickTimes
            )
        )
        EventTracker.trackEventCategory(
            getString(AppStrings.ga_shoppingcart_payment_and_delivery_category),
            getString(AppStrings.ga_btn_press), String.format(
                getString(AppStrings.ga_shoppingcart_delivery_click_times), deliveryClickTimes
            )
        )
        EventTracker.trackEventCategory(
            getString(AppStrings.ga_shoppingcart_checkout_and_delivery),
            getString(AppStrings.ga_btn_press),
            getString(AppStrings.ga_shoppingcart_checkout_and_delivery_nextstep)
        )

        val bundle = Bundle()
        // Both fragment choices receive the URL under this key.
        bundle.putString("com.torlanix.extra.url", returnCode.Data)

        // AppSettings.enablePromotions picks the fragment. The cookie flag is added only for
        // CheckoutWebFragment, and it lands in the shared bundle before arguments is assigned.
        val checkoutWebFragment: Fragment =
            if (AppSettings.enablePromotions) {
                PromotionFragment()
            } else {
                val checkoutFragment = CheckoutWebFragment()
                bundle.putBoolean("reinit.cookie.with.adtrack.id", true)
                checkoutFragment
            }

        checkoutWebFragment.arguments = bundle
        // AddStack places the web fragment in shoppingcart_content_frame on the back stack, so
        // Back returns to this step.
        val navigator = FragmentNavigator().apply {
            transition = FragmentNavigator.Transition.AddStack
            fragment = checkoutWebFragment
            containerId = ResourceIdRes.shoppingcart_content_frame
        }
        navigator.start(activity)
    }

    /**
     * Shared helper that shows a single OK-button dialog. The caller's listener decides what OK
     * does.
     */
    private fun showDialog(string: String, onClickListener: DialogInterface.OnClickListener) {
        NavigationHelper.showAlertDialogCancelable(
            activity, null, string, getString(
                AppStrings.ok
            ), onClickListener, null, null, false, null
        )
    }
    /**
     * Does nothing when the host activity did not implement ShoppingCartErrorListener.
     */
    override fun showWarning(message: String) {
        errorListener?.onError(message)
    }

    /**
     * OK only closes the dialog, and the user stays on this step.
     */
    override fun showErrorDialog(message: String) {
        showDialog(
            message, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }
    /**
     * Unlike showErrorDialog, OK here reports an empty warning to the host's error listener.
     */
    override fun showErrorMessage(message: String) {
        showDialog(message, DialogInterface.OnClickListener { _, _ -> showWarning("") })
    }

    /**
     * OK maps to DialogClickListener(0), which reports an empty warning. The go-home button maps
     * to DialogClickListener(1), which opens the main activity on top.
     */
    override fun showInfoDialog(message: String) {
        val positiveListener = DialogClickListener(0)
        val negativeListener = DialogClickListener(1)
        NavigationHelper.showAlertDialogCancelable(
            activity, null, message, getString(
                AppStrings.ok
            ), positiveListener, getString(StringRes.shoppingcart_go_home), negativeListener,
            false, null
        )
    }
    /**
     * The availability check is delegated to LoginHelper, with the package name and minimum
     * version passed through unchanged.
     */
    override fun isPaymentAvailable(packageName: String?, minVersion: Int): Boolean {
        return LoginHelper.isPackageInstalled(getContext(), packageName, minVersion)
    }
    override fun showPaymentUnavailable(title: String, packageName: String) {
        val onListener = DialogInterface.OnClickListener { _, _ ->
            val uri = Uri.parse(Helpers.newBuilderFrom("market://details?id=").append(packageName).toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is set because the intent is started through the saved context rather than
            // through the fragment.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        val offListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        // The title goes into the string through getString's format argument, and String.format
        // then runs on the already formatted text.
        val builder = AlertDialog.Builder(context)
            .setMessage(
                String.format(
                    getString(StringRes.shoppingcart_third_party_not_install_message, title)
                )
            )
            .setPositiveButton(
                getString(StringRes.shoppingcart_third_party_not_install_confirm),
                onListener
            )
            .setNegativeButton(
                getString(StringRes.shoppingcart_third_party_not_install_cancel),
                offListener
            )
            .setCancelable(false)

        // Buttons are coloured only after show(), because an AlertDialog returns no buttons from
        // getButton before it is shown.
        val alertDialog = builder.show()
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val resources = context.resources
        val positiveThemer = ButtonThemer.getInstance()
        Helpers.setButtonColor(resources, ColorIds.ui_default, positiveThemer, positiveButton)

        val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val negativeResources = context.resources
        val negativeThmer = ButtonThemer.getInstance()
        Helpers.setButtonColor(negativeResources, ColorIds.ui_default, negativeThmer, negativeButton)
    }

    /**
     * str is the total amount. The shipping area text, its title and the overseas icon turn black,
     * the open-sheet icon is hidden, and the amount uses the themed regular red.
     */
    override fun showTotalPrice(selectedAreaName: String, str: BigDecimal) {
        val dividerColor = ContextCompat.getColor(context, CmsColorRes.cms_color_black)
        footerTotalPaymentTitle.text = context.getString(StringRes.shoppingcart_checkout_total_price)
        footerShippingArea.setTextColor(dividerColor)
        footerShippingAreaTitle.setTextColor(dividerColor)
        iconOverseas.setTextColor(dividerColor)
        iconOverseasOpenSheet.visibility = View.GONE
        footerShippingArea.text = selectedAreaName
        footerTotalPayment.setTextColor(ButtonThemer.getInstance().toThemeColor(
            ContextCompat.getColor(context, CmsColorRes.cms_color_regularRed)
        ))
        // The amount is formatted with its currency symbol shown.
        val notFree: PriceFormatter = PriceFormatHelper.parse(str).apply {
            showCurrencySymbol = true
        }
        footerTotalPayment.text = notFree.toString()
    }

    // index 0 reports to the error listener, index 1 opens the main page
    inner class DialogClickListener(private val index: Int) : DialogInterface.OnClickListener {
        /**
         * The index fixed at construction picks the action. Any index other than 0 or 1 throws
         * when the button is clicked.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {

            when (index) {
                0 -> showWarning("")
                1 -> NavigationHelper.openMainActivityTop(activity)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Builds the free-checkout hint by formatting a zero price, with its currency symbol, into the
     * top-bar string.
     */
    @SuppressLint("StringFormatInvalid")
    override fun getBaseMessage(): String {
        val notFree = PriceFormatHelper.parse(BigDecimal.ZERO).apply {
            showCurrencySymbol = true
        }
        return context.getString(StringRes.shoppingcart_checkout_top_bar_hint_free, notFree.toString())
    }
}
