/*
 * Hands each section of a SidebarLocalData that is not null to an ApiListener and records which
 * sections have arrived. dispatchSidebarData goes through the sections in a fixed order: CMS
 * switches, activities, e-coupons, PHP coupons, promotions, then categories. It sets the matching
 * is...Loaded flag after each listener call. The flags live on this instance across dispatches, so
 * a later answer without categories can still tell the listener that categories came earlier.
 */
package app.referee

import app.rx.observers.CompositeDisposableHelper
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.referee.LocationRefereeSetting

/**
 * Which sections of the sidebar have arrived, and the hand-over of each arrived section to the
 * presenter. The CMS switches come first (they decide which rows the other sections add), and
 * promotions before categories (a category row lists its promotions).
 */
class SidebarApiManager {

    interface ApiListener {
        fun onActivityListLoaded(list: ArrayList<ActivityListData>)
        fun onECouponListLoaded(list: ArrayList<ECouponDetail>)
        fun restoreChooseState()
        fun onCmsSidebarInfoLoaded(attributes: CmsSidebarInfo.Attributes)
        fun onPromotionListLoaded(list: ArrayList<Promotion>)
        fun onCategoryListLoaded(list: ArrayList<Category>)
        fun onCategoryListCached()
        fun onPhpCouponListLoaded(couponList: PhpCouponList)
        fun refresh()
    }

    interface RefereeSettingListener {
        fun onRefereeSettingLoaded(setting: LocationRefereeSetting)
    }

    interface HasRefereeListener {
        fun onHasRefereeLoaded(isHasRefereeInfo: IsHasRefereeInfo)
    }

    val disposableManager = CompositeDisposableHelper()

    /**
     * Only dispatchSidebarData sets these flags here, and it only ever sets them to true, so a
     * section counts as loaded from its first arrival on.
     */
    var isActivityLoaded = false
    var isECouponLoaded = false
    var isPhpCouponLoaded = false
    var isPromotionLoaded = false
    var isCategoryLoaded = false
    var isCmsLoaded = false

    /**
     * A null section is skipped and its flag is left as it was, while an empty list is still
     * handed over and marked loaded. Each listener call comes before its flag is set, so the
     * listener still sees the old value while it handles the section.
     */
    fun dispatchSidebarData(data: SidebarLocalData, listener: ApiListener) {
        data.cms?.let {
            listener.onCmsSidebarInfoLoaded(it)
            isCmsLoaded = true
        }
        data.activities?.let {
            listener.onActivityListLoaded(it)
            isActivityLoaded = true
        }
        data.eCoupons?.let {
            listener.onECouponListLoaded(it)
            isECouponLoaded = true
        }
        data.phpCoupons?.let {
            listener.onPhpCouponListLoaded(it)
            isPhpCouponLoaded = true
        }
        data.promotions?.let {
            listener.onPromotionListLoaded(it)
            isPromotionLoaded = true
        }
        val categories = data.categories
        if (categories != null) {
            listener.onCategoryListLoaded(categories)
            isCategoryLoaded = true
        } else if (data.cms != null && isCategoryLoaded) {
            listener.onCategoryListCached()
        }
    }
}
