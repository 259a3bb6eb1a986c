/*
 * Shows one coupon for use: onCreateView reads the coupon id, type and already-used flag from the
 * arguments, builds a CouponUsePresenter around this fragment and wires the views, and the
 * CouponUseView2 methods below fill in the code banner, description text and dialogs. The
 * lifecycle pairs its work: onStart and onStop run location tracking, whose fixes land in
 * LastLocationStore, onResume and onPause set and reset screen brightness, and onDestroyView
 * disposes the presenter. onAttach must have stored the Activity before onCreateView, which uses
 * it for the brightness helper, the location store and RxPermissions.
 */
package app.coupon.detail.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.analytics.EventTracker
import app.base.BaseFragment
import app.cache.BrightnessHelper
import app.cache.GeoPoint
import app.cache.LocationListener
import app.cache.LocationTracker
import app.cache.PermissionRequester
import app.logging.LastLocationStore
import app.coupon.filter.CouponFilter
import app.coupon.filter.R
import app.startup.SearchStrings
import app.ui.link.LinkHelper
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import app.util.TextViewUtils
import com.torlanix.data.model.php.PhpCouponUseStatus
import com.torlanix.module.coupon.ui.o2ocoupon.CouponCodeBanner
import com.tbruyelle.rxpermissions2.RxPermissions

class CouponUsingFragment : BaseFragment(), CouponUseView2 {
    /**
     * Set only in onAttach when the context is an Activity; otherwise the first read in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mAttachedActivity: Activity

    lateinit var mCodeBanner: CouponCodeBanner

    lateinit var mProgressBar: ProgressBar

    lateinit var mOkBtn: Button

    lateinit var mDescLayout: ViewGroup

    lateinit var mNotAtFamilyTxt: TextView

    /**
     * Created in onCreateView, so onActivityCreated, onStart and onResume can read it only because
     * they run after that in the fragment lifecycle.
     */
    lateinit var mPresenter: CouponShareHost

    lateinit var mBrightnessHelper: BrightnessHelper

    /** The device's fixes while the screen shows: the use request sends the last one stored (LastLocationStore). */
    lateinit var mLocationTracker: LocationTracker

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The active flag picks the check title; otherwise the using title is set by resource id.
        if (mPresenter.isActive) {
            setActionBarTitle(getString(SearchStrings.coupon_check))
        } else {
            setActionBarTitleRes(SearchStrings.coupon_using)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mAttachedActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.coupon_using_layout, container, false)
        // Missing arguments fall back to id 0, an empty type and a false already-used flag; the
        // presenter receives these values as read.
        val couponId = arguments?.getInt("com.torlanix.coupon.using.coupon.id") ?: 0
        val couponType = arguments?.getString("com.torlanix.coupon.using.coupon.type") ?: ""
        val isAlreadyUsed = arguments?.getBoolean("com.torlanix.coupon.using.is.already.used") ?: false
        // A new presenter is built on each view creation, so after onDestroyView disposes the old
        // one, a recreated view gets a fresh one.
        mPresenter = CouponUsePresenter(this, couponId, isAlreadyUsed, couponType)
        mCodeBanner = view.findViewById(R.id.coupon_using_code_banner)
        mProgressBar = view.findViewById(R.id.coupon_progressbar)
        mOkBtn = view.findViewById(R.id.coupon_using_bottom_btn)
        mDescLayout = view.findViewById(R.id.coupon_using_desc_layout)
        mNotAtFamilyTxt = view.findViewById(R.id.coupon_using_not_at_family)
        // Needs mAttachedActivity, which is why onAttach has to have run first.
        mBrightnessHelper = BrightnessHelper(mAttachedActivity)
        val locationStore = LastLocationStore(mAttachedActivity.applicationContext)
        mLocationTracker = LocationTracker(PermissionRequester(RxPermissions(mAttachedActivity)), object : LocationListener {
            override fun onLocation(location: GeoPoint) {
                // Fixes are narrowed from Double to Float, keeping about seven significant digits,
                // e.g. 139.7671234 is stored as roughly 139.76712.
                locationStore.latitude = location.latitude.toFloat()
                locationStore.longitude = location.longitude.toFloat()
            }
        })

        ButtonThemer.getInstance().applyTheme(mOkBtn)

        // The OK button opens the presenter's title as a link, using the fragment's current
        // context.
        mOkBtn.setOnClickListener { LinkHelper.openUrl(context, mPresenter.title) }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Passes -1.0f while the screen is hidden, undoing the 1.0f set in onResume.
        mBrightnessHelper.setBrightness(-1.0f)
    }

    override fun onResume() {
        super.onResume()
        val title = if (mPresenter.isActive) {
            getString(SearchStrings.ga_coupon_using_check)
        } else {
            getString(SearchStrings.ga_coupon_using_use)
        }
        EventTracker.trackView(getString(R.string.fa_coupon_barcode), title, mPresenter.status.toString(), false)
        // Reload runs only for INVISIBLE; VISIBLE, as showLoading leaves it, and GONE, as
        // hideLoading leaves it, both skip it.
        if (mProgressBar.visibility == View.INVISIBLE) {
            mPresenter.reload()
        }
        mBrightnessHelper.setBrightness(1.0f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A request still pending answers no more into the views that go; a new view reloads.
        mPresenter.dispose()
    }

    override fun onStop() {
        super.onStop()
        // Updates stop here and restart in onStart, so fixes are stored only while the fragment is
        // started.
        mLocationTracker.stopLocationUpdates()
    }

    override fun onStart() {
        super.onStart()
        mLocationTracker.startLocationUpdates()
        if (mPresenter.isActive) {
            trackScreenName(getString(R.string.ga_coupon_using_check))
        } else {
            trackScreenName(getString(R.string.ga_coupon_using_use))
        }
    }

    /**
     * The two checks are separate ifs, so a type matching both inflates both layouts into
     * mCodeBanner, and one matching neither adds nothing; the OK button is shown in every case.
     */
    override fun showUseStatus(status: PhpCouponUseStatus, isAlreadyUsed: Boolean) {
        val type: String = status.coupon.serial_number_origin_type

        if (CouponFilter.isFamilyFamiPort(type)) {
            // With attachToRoot true, inflate returns mCodeBanner itself, so the view binds
            // against the whole banner container, and a repeated call appends a second copy.
            LayoutInflater.from(mCodeBanner.context).inflate(R.layout.coupon_using_banner_code, mCodeBanner, true).let {
                CouponCodeView(it).bind(status, CouponFilter, isAlreadyUsed)
            }
        }
        if (CouponFilter.isTorlanix(type)
                || CouponFilter.isShop(type)
                || CouponFilter.isFamilyCoupon(type)
                || CouponFilter.isShopSingleCode(type)) {
            LayoutInflater.from(mCodeBanner.context).inflate(R.layout.coupon_using_banner_barcode, mCodeBanner, true).let {
                CouponBarcodeView(it).bind(status, CouponFilter, isAlreadyUsed)
            }
        }

        mOkBtn.visibility = View.VISIBLE
    }

    override fun showUseResult(status: PhpCouponUseStatus) {
        // Shows the server message; the listener leaves the screen through onBackPressed.
        NavigationHelper.showAlertDialogCancelable(context,
                getString(R.string.coupon_exchange_failed_dialog_title),
                status.msg,
                null,
                DialogInterface.OnClickListener { _, _ ->
                    mAttachedActivity.onBackPressed()
                },
                null,
                null,
                false,
                null)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showUseError(status: PhpCouponUseStatus) {

        // Inflated without a parent, so the root's XML layout parameters are dropped and addView
        // later gives it mDescLayout's defaults.
        val v = LayoutInflater.from(mAttachedActivity).inflate(R.layout.coupon_using_desc, null)

        val vExplain = v.findViewById<View>(R.id.coupon_using_explain)
        // Both sections reuse the same title and message ids, so each lookup is scoped to its own
        // section view to find the right one.
        val vExplainTitle = vExplain.findViewById<TextView>(R.id.coupon_using_desc_title)
        TextViewUtils.setColors(vExplainTitle, ThemeUtils.getThemeColor(), ThemeUtils.getThemeColor())
        val vExplainMessage = vExplain.findViewById<TextView>(R.id.coupon_using_desc_msg)

        val vHowToGet = v.findViewById<View>(R.id.coupon_using_howtoget)
        val vHowToGetTitle = vHowToGet.findViewById<TextView>(R.id.coupon_using_desc_title)
        TextViewUtils.setColors(vHowToGetTitle, ThemeUtils.getThemeColor(), ThemeUtils.getThemeColor())
        val vHowToGetMessage = vHowToGet.findViewById<TextView>(R.id.coupon_using_desc_msg)

        vExplainTitle.text = getString(R.string.coupon_using_family_explain_title)
        vExplainMessage.text = getString(R.string.coupon_using_family_explain_msg)

        vHowToGetTitle.text = getString(R.string.coupon_using_family_howtoget_title)
        // The how-to-get message is a format string filled with the coupon's button name.
        vHowToGetMessage.text = getString(R.string.coupon_using_family_howtoget_msg, status.coupon.family_famiport_button_name)

        // Each call appends another description block; nothing clears earlier ones.
        mDescLayout.addView(v)
        mOkBtn.visibility = View.GONE

        updateNotAtFamilyView()
    }

    override fun showRetry() {
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the top margin is set, 20dp converted to pixels with the activity's display
        // metrics.
        layoutParams.setMargins(0, NavigationHelper.dpToPx(20f, mAttachedActivity.resources.displayMetrics), 0, 0)
        val textView = TextView(mAttachedActivity)
        textView.text = getString(R.string.coupon_using_show_screen_to_shop)
        textView.setTextColor(resources.getColor(R.color.coupon_desc_black))
        textView.textSize = 15f
        textView.layoutParams = layoutParams
        // Each call appends another text line below any earlier content.
        mDescLayout.addView(textView)

        updateNotAtFamilyView()
    }

    /**
     * Active coupons hide the notice; otherwise it is shown and tapping it opens a dialog whose OK
     * and cancel both just dismiss it.
     */
    private fun updateNotAtFamilyView() {
        if (mPresenter.isActive) {
            mNotAtFamilyTxt.visibility = View.GONE
        } else {
            mNotAtFamilyTxt.visibility = View.VISIBLE
            mNotAtFamilyTxt.setOnClickListener {
                NavigationHelper.showAlertDialogCancelable(context,
                        null,
                        getString(R.string.coupon_using_not_at_family_msg),
                        getString(R.string.coupon_using_not_at_family_ok),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        null,
                        null,
                        true,
                        DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
            }
        }
    }

    override fun showEmpty() {
        // Same back-out pattern as showUseResult, with the unknown-type message instead of a
        // server message.
        NavigationHelper.showAlertDialogCancelable(context,
                null,
                getString(R.string.coupon_unknown_type_dialog_msg),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    mAttachedActivity.onBackPressed()
                },
                null,
                null,
                false,
                null)
    }

    override fun showLoading() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE rather than INVISIBLE, so a later onResume does not reload.
        mProgressBar.visibility = View.GONE
    }
}
