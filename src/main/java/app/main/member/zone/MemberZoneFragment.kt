/*
 * Shows the signed-in member's card name, full name, member code, points and tier promotions, and
 * reloads them on every resume. onCreateView binds the views and the promotion list. onResume
 * either shows the not-logged-in text or starts three independent requests, for member data,
 * points and tier promotions. Each request is registered with addDisposable, runs on the io
 * scheduler and delivers on the main thread. A failing request is only logged and leaves its views
 * as they were.
 */
package app.main.member.zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.config.AppSettings
import app.config.MemberSettings
import com.torlanix.R
import com.torlanix.data.model.memberzone.VipMemberData
import com.torlanix.retrofit.TorlaNixApiClient
import helper.LoginHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.member.zone.element.PromotionDiscountElement
import vip.member.promotion.PromotionDiscountAdapter

/** The member zone: the signed-in member's card (tier), name, member code and loyalty points. */
class MemberZoneFragment : BaseFragment() {

    /**
     * Set in onCreateView; onResume and showMember write to them, so they must not run before the
     * view exists.
     */
    lateinit var tierView: TextView
    lateinit var nameView: TextView
    lateinit var codeView: TextView
    lateinit var pointsView: TextView
    /**
     * One adapter for the fragment's life; each promotion answer replaces its element.
     */
    val promotionAdapter = PromotionDiscountAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.member_zone_layout, container, false)
        tierView = view.findViewById(R.id.member_zone_tier)
        nameView = view.findViewById(R.id.member_zone_name)
        codeView = view.findViewById(R.id.member_zone_code)
        pointsView = view.findViewById(R.id.member_zone_points)
        view.findViewById<RecyclerView>(R.id.member_zone_promotions).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = promotionAdapter
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // A guest gets only the tier text; name, code, points and promotions keep whatever an
        // earlier resume showed.
        if (!LoginHelper.isLoggedIn()) {
            tierView.setText(R.string.member_zone_not_logged_in)
            return
        }
        val shopId = AppSettings.instance.shopId
        val locationMember = MemberSettings.getInstance(requireContext()).locationMember
        // The member request takes the shop id and MemberSettings' locationMember; a response
        // without datum changes nothing on screen.
        addDisposable(TorlaNixApiClient.getVipMemberData(shopId, locationMember)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ root -> root.datum?.let { showMember(it) } }, { LoginHelper.logError(it) }))
        // The value is trimmed and null becomes empty, so the format always gets a string: " 120 "
        // is shown as 120 in member_zone_points.
        addDisposable(TorlaNixApiClient.getPrice(shopId)
            .map { it.data?.trim().orEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ points -> pointsView.text = getString(R.string.member_zone_points, points) },
                { LoginHelper.logError(it) }))
        // The exclusive promotions of the member's tier.
        addDisposable(TorlaNixApiClient.instance.memberService.getMemberTierPromotionList(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ promotionAdapter.element = PromotionDiscountElement(it) }, { LoginHelper.logError(it) }))
    }

    /**
     * Missing fields show as empty text.
     */
    fun showMember(member: VipMemberData) {
        tierView.text = member.memberCardName.orEmpty()
        nameView.text = member.fullName.orEmpty()
        codeView.text = member.memberCode.orEmpty()
    }
}
