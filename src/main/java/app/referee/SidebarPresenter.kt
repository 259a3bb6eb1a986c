/*
 * Builds and changes the flat row list behind the sidebar's adapter, mixing a fixed skeleton with
 * rows that come from the server. initSidebarList lays out the skeleton and records
 * categoryPosition, the index where category rows are later spliced in. fetchSidebarData then runs
 * one GraphQL query for whichever parts are not loaded yet and hands the result to
 * SidebarApiManager, which calls back into apisListener to insert activity, category and custom
 * link rows relative to that index. Expand and collapse insert or remove child rows in the same
 * list, and SidebarChooseState keeps the chosen row and scroll offset so they can be reapplied
 * after a reload. A separate referee flow fetches the shop's referee setting, may route through
 * login, and then shows the current referee or opens the referee setting page, while all
 * subscriptions go into one composite disposable that pause clears.
 */
package app.referee

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.IdManager
import app.MigrationUtils
import app.TorlaNixApp
import app.R
import app.apiresponse.ReturnCode
import app.base.config.AppConfig
import app.config.CmsConfig
import app.base.config.feature.ShopFeature
import app.base.infomodule.InfoModuleType
import app.base.promotion.PromotionChecker
import app.base.shortlink.ShortLinkRequest
import app.base.utils.LocaleUtils
import app.base.utils.ext.checkPythiaResponse
import app.base.utils.ext.doIfValidPosition
import app.base.utils.navigator.LoginNavigator
import app.category.CategoryHelper
import app.ecoupon.badge.CouponBadgeHelper
import app.ecoupon.badge.ECouponBadgeUtils
import app.fanpage.FanPageFragment
import app.graphql.PythiaResponse
import app.physicalstore.info.PhysicalStoreInfoFragment
import app.promotion.SidebarPromotionHelper
import app.rewardpoint.RewardPointFragment
import app.router.FragmentRouter
import app.setting.RefereeSettingHelper
import app.setting.SettingFragment
import app.setting.referee.RefereeSettingFragment
import app.share.ShareLinkGenerator
import app.share.ShareType
import app.share.builder.ShareBuilder
import app.share.shareable.HomeShareable
import app.shopintro.ShopIntroFragment
import app.sidebar.item.ISidebarItem
import app.sidebar.item.SidebarCategoryItem
import app.sidebar.item.SidebarCategoryTitle
import app.sidebar.item.SidebarChildItem
import app.sidebar.item.SidebarCurrencyItem
import app.sidebar.item.SidebarCustomChildItem
import app.sidebar.item.SidebarCustomItem
import app.sidebar.item.SidebarDialogItem
import app.sidebar.item.SidebarFanPageItem
import app.sidebar.item.SidebarGaInfo
import app.sidebar.item.SidebarInfoModuleItem
import app.sidebar.item.SidebarLanguageItem
import app.sidebar.item.SidebarLineItem
import app.sidebar.item.SidebarMemberZoneItem
import app.sidebar.item.SidebarNavigateItem
import app.sidebar.item.SidebarRefereeItem
import app.sidebar.item.SidebarSectionTitle
import app.sidebar.item.SidebarShareItem
import app.switchcurrency.SwitchCurrencyFragment
import app.shop.language.SwitchLanguageFragment
import app.ui.DialogHelper
import app.web.WebViewFragment
import com.torlanix.activity.ActivityDetailActivity
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.referee.LocationRefereeSetting
import com.torlanix.data.model.sidebar.SideBarActivity
import com.torlanix.data.model.sidebar.SideBarParentChooseItem
import com.torlanix.event.SideBarMemberZoneBadgeEvent
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.torlanix.retrofit.TorlaNixApiClient
import common.isUserLoggedIn
import common.requestShortLink
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Every view access casts sidebarView to SidebarFragment, so the view passed in must be that
 * fragment or the first such access, already in init, throws ClassCastException.
 */
class SidebarPresenter(val sidebarView: ISidebarView, val apiManager: SidebarApiManager) : ISidebarPresenter {

    /**
     * Stays false until onCmsSidebarInfoLoaded runs, so custom link rows are only inserted after
     * cmsSidebarInfoAttr has been set in that same call.
     */
    var isCustomLinkMenuOn: Boolean = false
    /**
     * Index in sideBarList where the category title goes: initSidebarList sets it to the list size
     * when the Category section is reached, and onActivityListLoaded shifts it by one for each row
     * it inserts above it, e.g. 3 becomes 5 after an activity row and a caption.
     */
    var categoryPosition: Int = 0
    /**
     * Assigned only in onCmsSidebarInfoLoaded; every reader sits behind isCustomLinkMenuOn, which
     * is set in the same call, or checks isInitialized first, since an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cmsSidebarInfoAttr: CmsSidebarInfo.Attributes

    /**
     * Single backing store for the rows; its indices are the adapter's positions, so every insert
     * or removal here must be followed by an adapter notify to show up.
     */
    var sideBarList: ArrayList<ISidebarItem> = ArrayList()
    /**
     * Defaults to true, so without CMS data the category title and rows are still inserted.
     */
    var isCategoryMenuOn: Boolean = true
    val activityMenuState = ActivityMenuState()
    val refereeSettingHelper = RefereeSettingHelper(TorlaNixApp.getApplication())
    var promotionHelper = SidebarPromotionHelper()
    /**
     * Built on the list instance held when the presenter is created, and finds badge rows by their
     * position in that list.
     */
    var badgeHelper = SidebarBadgeHelper(sideBarList)
    var couponBadgeHelper = CouponBadgeHelper(TorlaNixApp.getAppContext())

    /**
     * Links the fragment back to this presenter as soon as the presenter is constructed.
     */
    init {
        (sidebarView as SidebarFragment).presenter = this
    }

    /**
     * Callbacks that dispatchSidebarData invokes with the parts of the query result; they run on
     * the main thread because fetchSidebarData observes there before dispatching. Several of them
     * splice rows in by index, so their result depends on initSidebarList having built the
     * skeleton first.
     */
    val apisListener: SidebarApiManager.ApiListener = object : SidebarApiManager.ApiListener {

        override fun onActivityListLoaded(list: ArrayList<ActivityListData>) {
            // Nothing is inserted when the CMS switch turned the activity menu off or the list is
            // empty, and categoryPosition then stays where it was.
            if (activityMenuState.isActivityMenuOn && list.size > 0) {
                val sideBarActivity = SideBarActivity(activityMenuState.activityTitle)
                for (activityData in list) {
                    val bundle = Bundle()
                    bundle.putInt("activityId", Integer.valueOf(activityData.activityId))
                    val activityName = activityData.activityName
                    sideBarActivity.nextList.add(
                        SidebarNavigateItem(
                            activityName, 0, ActivityDetailActivity::class.java.name, bundle,
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_activity), activityName)
                        )
                    )
                }
                // Both rows go in at index 1, right below the member zone row; the caption is
                // added second, so it ends up above the activity row. Each insert bumps
                // categoryPosition so the category title later lands below them.
                val caption = activityMenuState.activityCaption
                sideBarList.add(1, sideBarActivity)
                categoryPosition++
                if (!caption.isNullOrEmpty()) {
                    sideBarList.add(1, SidebarSectionTitle(caption))
                    categoryPosition++
                }
            }
        }

        // Only decides whether to redraw the e-coupon row; the badge state itself is not stored
        // here.
        override fun onECouponListLoaded(list: ArrayList<ECouponDetail>) {
            var showBadge = false
            // When the badge already shows there is nothing to check; otherwise only the first
            // coupon of a supported type is examined, and it needs a positive total count before
            // isNewCoupon is asked.
            if (!couponBadgeHelper.isECouponBadgeVisible()) {
                val detail = list.firstOrNull { ECouponBadgeUtils.isSupportedType(it.TypeDef) }
                if (detail != null && detail.CouponTotalCount > 0) {
                    showBadge = ECouponBadgeUtils.isNewCoupon(MigrationUtils.getInstance().context, detail)
                }
            }
            if (showBadge) {
                badgeHelper.getECouponPosition().doIfValidPosition { position ->
                    (sidebarView as SidebarFragment).adapter.notifyItemChanged(position)
                }
            }
        }

        // Runs as the completion callback of fetchSidebarData, after every part has been
        // dispatched, so saved positions refer to the rebuilt list.
        override fun restoreChooseState() {
            val choosePosition = SidebarChooseState.parentChooseItem.choosePosition
            // A saved parent that is collapsed is expanded again with its own nextList and the
            // view type the adapter reports for that row, so its child rows exist before the
            // choice is marked again.
            if (choosePosition >= 0) {
                if (!sideBarList[choosePosition].expend) {
                    val nextList = sideBarList[choosePosition].nextList
                    expand(choosePosition, nextList, (sidebarView as SidebarFragment).adapter.getItemViewType(choosePosition))
                }
            }
            val fragment = sidebarView as SidebarFragment
            val parentChooseItem = SidebarChooseState.parentChooseItem
            val childChoosePosition = SidebarChooseState.childChoosePosition
            val scrollPosition = SidebarChooseState.scrollPosition
            val scrollOffset = SidebarChooseState.scrollOffset
            val parentPosition = parentChooseItem.choosePosition
            // A parent at position 0 is expanded above but not marked as chosen here; with no
            // parent above 0, a saved child choice above 0 is applied with the parent mark
            // cleared, and when both are 0 or less the adapter's choice is left as is.
            if (parentPosition > 0) {
                fragment.adapter.parentChooseItem.saveChoose(parentPosition)
                val adapter = fragment.adapter
                adapter.childChoosePosition = childChoosePosition
                adapter.notifyDataSetChanged()
            } else if (childChoosePosition > 0) {
                fragment.adapter.parentChooseItem.removeChoose()
                val adapter = fragment.adapter
                adapter.childChoosePosition = childChoosePosition
                adapter.notifyDataSetChanged()
            }
            // Scroll is restored last, after any expansion changed the row count, and this final
            // notify also covers the case where neither branch above ran.
            fragment.linearLayoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset)
            fragment.adapter.notifyDataSetChanged()
        }

        // Copies the CMS switches into fields later callbacks read; a missing switch falls back to
        // custom links off, categories on and activities on.
        override fun onCmsSidebarInfoLoaded(attributes: CmsSidebarInfo.Attributes) {
            cmsSidebarInfoAttr = attributes
            isCustomLinkMenuOn = attributes.customLinkListMenuSwitch?.isTurnOn ?: false
            isCategoryMenuOn = attributes.categoryMenuSwitch?.isTurnOn ?: true
            activityMenuState.isActivityMenuOn = attributes.activityMenuSwitch?.isTurnOn ?: true
            activityMenuState.activityTitle = attributes.activityMenu?.title
            activityMenuState.activityCaption = attributes.activityMenu?.caption
            // Stores the category switch synchronously with commit in the CMS preferences.
            CmsConfig.getInstance().sharedPreferences.edit()
                .putBoolean("com.torlanix.cms.preference.versionname", isCategoryMenuOn).commit()
        }

        // Sorts promotions into the helper's buckets, which onCategoryListLoaded reads through
        // bindPromotion, so categories only pick up promotions stored before they were built.
        override fun onPromotionListLoaded(list: ArrayList<Promotion>) {
            val helper = promotionHelper
            // A new checker is set on the helper on every load.
            helper.promotionChecker = PromotionChecker()
            // The continue statements put each promotion in the first matching bucket, checked as
            // free gift, price discount, quantity discount, then special price; special price
            // counts only when the target type is Category, and a promotion matching none is
            // dropped.
            for (promotion in list) {
                val conditionType = promotion.PromotionConditionType
                val discountType = promotion.PromotionConditionDiscountType
                val targetType = promotion.PromotionTargetType
                if (PromotionChecker.isFreeGiftPromotion(conditionType, discountType)) {
                    helper.addPromotion(promotion, helper.freeGiftPromotions)
                    continue
                }
                if (PromotionChecker.isPriceDiscountPromotion(conditionType, discountType)) {
                    helper.addPromotion(promotion, helper.priceDiscountPromotions)
                    continue
                }
                if (PromotionChecker.isQtyDiscountPromotion(conditionType, discountType)) {
                    helper.addPromotion(promotion, helper.qtyDiscountPromotions)
                    continue
                }
                if (PromotionChecker.isSpecialPricePromotion(conditionType, discountType) && targetType.equals("Category")) {
                    helper.addPromotion(promotion, helper.categoryPromotions)
                }
            }
        }

        // Rebuilds the shared CategoryHelper list from scratch, binding promotions to each item,
        // then splices the category block and the custom link menu into sideBarList.
        override fun onCategoryListLoaded(list: ArrayList<Category>) {
            val helper = CategoryHelper.getInstance()
            helper.categoryList.clear()
            for (category in list) {
                val categoryItem = SidebarCategoryItem(category)
                promotionHelper.bindPromotion(categoryItem)
                helper.categoryList.add(categoryItem)
            }
            // With the category menu on, the title takes categoryPosition and the categories
            // follow, so the custom menu starts after the last category: with categoryPosition 5
            // and 3 categories the title sits at 5, the categories at 6 to 8, and the custom menu
            // at 3 + 5 + 1 = 9. With the menu off the custom menu takes categoryPosition itself.
            var customMenuPosition = categoryPosition
            if (isCategoryMenuOn) {
                sideBarList.add(categoryPosition, SidebarCategoryTitle(getString(R.string.sidebar_section_category)))
                sideBarList.addAll(categoryPosition + 1, helper.categoryList)
                customMenuPosition = helper.categoryList.size + (categoryPosition + 1)
            }
            if (isCustomLinkMenuOn) {
                insertCustomMenu(customMenuPosition)
            }
        }

        // Inserts only the custom link menu, at the index just after a title at categoryPosition
        // plus the helper's current categories, without checking isCategoryMenuOn; the
        // isInitialized check covers CMS data that never arrived.
        override fun onCategoryListCached() {
            val helper = CategoryHelper.getInstance()
            if (isCustomLinkMenuOn && ::cmsSidebarInfoAttr.isInitialized) {
                insertCustomMenu(helper.categoryList.size + (categoryPosition + 1))
            }
        }

        // Works like onECouponListLoaded, but for the coupon list row, which is found by its title
        // text.
        override fun onPhpCouponListLoaded(couponList: PhpCouponList) {
            val feed = couponList.feed
            var showBadge = false
            if (!couponBadgeHelper.isPhpCouponBadgeVisible()) {
                // Without a coupon manager or its helper the badge stays off.
                val phpCouponHelper = TorlaNixApp.getIApplication().couponManager?.phpCouponHelper
                if (phpCouponHelper != null) {
                    val item = phpCouponHelper.findFirstCoupon(feed)
                    // a coupon that is disabled or used up shows no badge
                    val isAvailable = item == null || (item.coupon.isEnabled && item.coupon.count_limit > item.coupon.usage_limit)
                    // In effect item must be non-null, enabled, have a positive count limit and a
                    // count limit above its usage limit: count_limit 10 with usage_limit 10 shows
                    // nothing, while 10 with 4 goes on to isNewCoupon.
                    if (isAvailable && item != null && item.coupon.count_limit > 0) {
                        showBadge = phpCouponHelper.isNewCoupon(item)
                    }
                }
            }
            if (showBadge) {
                badgeHelper.getPositionByTitle(getString(R.string.sidebar_item_couponlist)).doIfValidPosition { position ->
                    (sidebarView as SidebarFragment).adapter.notifyItemChanged(position)
                }
            }
        }

        // Used as the success, error and doOnError handler of fetchSidebarData, so the list is
        // redrawn whatever the outcome.
        override fun refresh() {
            (sidebarView as SidebarFragment).adapter.notifyDataSetChanged()
        }
    }

    // Inserts the CMS custom link menu title at startPosition, followed by its first-level items.
    private fun insertCustomMenu(startPosition: Int) {
        // The CMS items are edited in place: null texts on first-level items and their children
        // become the default label, so a custom item expanded later shows that same label.
        var position = startPosition
        val customLinkListMenu = cmsSidebarInfoAttr.customLinkListMenu
        // A null or empty first-level list inserts nothing, not even the section title.
        if (customLinkListMenu != null && customLinkListMenu.customSideBarFirstLevel != null
            && !customLinkListMenu.customSideBarFirstLevel.isEmpty()
        ) {
            sideBarList.add(position, SidebarSectionTitle(customLinkListMenu.title.text))
            for (customSideBarFirstLevel in customLinkListMenu.customSideBarFirstLevel) {
                if (customSideBarFirstLevel.text == null) {
                    customSideBarFirstLevel.text = getString(R.string.sidebar_item_custom_default)
                }
                val childList = customSideBarFirstLevel.childList
                if (childList != null) {
                    for (childItem in childList) {
                        if (childItem.text == null) {
                            childItem.text = getString(R.string.sidebar_item_custom_default)
                        }
                    }
                }
                // Incrementing before each add places the items from startPosition + 1 on in CMS
                // order, e.g. a start of 9 with two items gives the title at 9 and the items at 10
                // and 11.
                position++
                sideBarList.add(position, SidebarCustomItem(customSideBarFirstLevel))
            }
        }
    }

    /**
     * Removes the childCount rows directly after currentPosition, which must be the rows expand
     * put there; each removal shifts the next child into currentPosition + 1, so the same index is
     * removed each time. A count larger than the rows left throws IndexOutOfBoundsException.
     */
    override fun collapse(currentPosition: Int, childCount: Int, viewType: Int) {
        sideBarList[currentPosition].expend = false
        for (i in 0 until childCount) {
            sideBarList.removeAt(currentPosition + 1)
        }
        (sidebarView as SidebarFragment).adapter.notifyDataSetChanged()
    }

    /**
     * Appends the fixed skeleton; it must run before fetchSidebarData results arrive because the
     * listener callbacks insert at indices measured from this layout, and a second call appends
     * the skeleton again.
     */
    override fun initSidebarList() {
        sideBarList.add(SidebarMemberZoneItem())
        // Sections follow AppConfig.sidebarSectionOrder; names other than Category, InfoModule and
        // RetailStore are ignored. Category adds no row and only records where the category rows
        // will be spliced in.
        for (section in AppConfig.sidebarSectionOrder) {
            if (SidebarSection.Category.name == section) {
                categoryPosition = sideBarList.size
                continue
            }
            if (SidebarSection.InfoModule.name == section) {
                // The start index is taken before any item is added so the title can be inserted
                // above them only if at least one item was added; an empty section gets no title.
                val sectionPosition = sideBarList.size
                var hasItem = false
                // Article, album and video rows need the info module helper to exist, while the
                // fan page row below does not.
                if (TorlaNixApp.getIApplication().infoModuleHelper != null) {
                    if (AppConfig.isFeatureOn(ShopFeature.Article)) {
                        sideBarList.add(
                            SidebarInfoModuleItem(
                                InfoModuleType.Article,
                                SidebarGaInfo(getString(R.string.ga_sidebar_action_infomodule), getString(R.string.ga_sidebar_label_article))
                            )
                        )
                        hasItem = true
                    }
                    if (AppConfig.isFeatureOn(ShopFeature.Album)) {
                        sideBarList.add(
                            SidebarInfoModuleItem(
                                InfoModuleType.Album,
                                SidebarGaInfo(getString(R.string.ga_sidebar_action_infomodule), getString(R.string.ga_sidebar_label_album))
                            )
                        )
                        hasItem = true
                    }
                    if (AppConfig.isFeatureOn(ShopFeature.Video)) {
                        sideBarList.add(
                            SidebarInfoModuleItem(
                                InfoModuleType.Video,
                                SidebarGaInfo(getString(R.string.ga_sidebar_action_infomodule), getString(R.string.ga_sidebar_label_video))
                            )
                        )
                        hasItem = true
                    }
                }
                if (AppConfig.isFeatureOn(ShopFeature.FacebookPage)) {
                    val bundle = Bundle()
                    // The fan page opens either in the web view, with a URL built from the feature
                    // setting value, or in the fan page fragment with the title flag set.
                    val fanPageItem = if (AppConfig.isFacebookPageOpenByWeb()) {
                        val featureSetting = AppConfig.getFeatureSetting(ShopFeature.FacebookPage)
                        bundle.putString("com.torlanix.extra.url", "http://www.facebook.com/${featureSetting?.value}")
                        SidebarFanPageItem(
                            getString(R.string.sidebar_item_fanpage), WebViewFragment::class.java.name, bundle,
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_infomodule), getString(R.string.ga_sidebar_label_fanpage))
                        )
                    } else {
                        bundle.putBoolean("bundle.ismodifytitle", true)
                        SidebarFanPageItem(
                            getString(R.string.sidebar_item_fanpage), FanPageFragment::class.java.name, bundle,
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_infomodule), getString(R.string.ga_sidebar_label_fanpage))
                        )
                    }
                    sideBarList.add(fanPageItem)
                    hasItem = true
                }
                if (hasItem) {
                    sideBarList.add(sectionPosition, SidebarSectionTitle(getString(R.string.sidebar_section_recommendation)))
                }
                continue
            }
            // Built the same way as the info module section: rows depend on separate feature
            // checks, and the title goes in at the section start only if any row was added.
            if (SidebarSection.RetailStore.name == section) {
                val sectionPosition = sideBarList.size
                var hasItem = false
                if (AppConfig.isFeatureOn(ShopFeature.LocationWizard)) {
                    val bundle = Bundle()
                    bundle.putInt("rewardpointFragment.tab.key", 0)
                    sideBarList.add(
                        SidebarNavigateItem(
                            getString(R.string.sidebar_item_rewardpoint), RewardPointFragment::class.java.name, bundle,
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_store), getString(R.string.ga_sidebar_label_rewardpoint))
                        )
                    )
                    hasItem = true
                }
                if (AppConfig.isCouponListEnabled()) {
                    sideBarList.add(
                        SidebarNavigateItem(
                            getString(R.string.sidebar_item_couponlist), "CouponListDestinationStore", Bundle(),
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_store), getString(R.string.ga_sidebar_label_coupon))
                        )
                    )
                    hasItem = true
                }
                if (AppConfig.isPhysicalStoreEnabled()) {
                    sideBarList.add(
                        SidebarNavigateItem(
                            getString(R.string.sidebar_item_physicalstore_info), PhysicalStoreInfoFragment::class.java.name, Bundle(),
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_store), getString(R.string.ga_sidebar_label_location))
                        )
                    )
                    hasItem = true
                }
                if (AppConfig.isFeatureOn(ShopFeature.LocationMember)) {
                    sideBarList.add(
                        SidebarDialogItem(
                            getString(R.string.sidebar_item_member_barcode), "BarcodeDialog", Bundle(),
                            SidebarGaInfo(getString(R.string.ga_sidebar_action_store), getString(R.string.ga_sidebar_label_member_barcode))
                        )
                    )
                    hasItem = true
                }
                if (hasItem) {
                    sideBarList.add(sectionPosition, SidebarSectionTitle(getString(R.string.sidebar_section_store)))
                }
            }
        }
        // The About section always gets its title, share, QR code, about us, LINE and settings
        // rows; only the referee, language and currency rows depend on settings.
        sideBarList.add(SidebarSectionTitle(getString(R.string.sidebar_section_about)))
        sideBarList.add(
            SidebarShareItem(
                getString(R.string.share_app_sidebar_title), "ShareDialog", Bundle(),
                SidebarGaInfo(
                    getString(R.string.ga_category_share_siedbar), getString(R.string.ga_action_share),
                    AppConfig.getShopId().toString()
                )
            )
        )
        sideBarList.add(
            SidebarNavigateItem(
                getString(R.string.sidebar_badges_qrcode), "ShareWithBadge", Bundle(),
                SidebarGaInfo(getString(R.string.ga_category_share_siedbar), getString(R.string.ga_sidebar_label_qrcode))
            )
        )
        sideBarList.add(
            SidebarNavigateItem(
                getString(R.string.sidebar_item_aboutus), ShopIntroFragment::class.java.name, Bundle(),
                SidebarGaInfo(getString(R.string.ga_sidebar_action_about), getString(R.string.ga_sidebar_label_shopintro))
            )
        )
        sideBarList.add(
            SidebarLineItem(SidebarGaInfo(getString(R.string.ga_sidebar_action_about), getString(R.string.ga_sidebar_label_add_to_line)))
        )
        if (AppConfig.isFeatureOn(ShopFeature.Referee)) {
            sideBarList.add(
                SidebarRefereeItem(SidebarGaInfo(getString(R.string.ga_sidebar_action_about), getString(R.string.ga_sidebar_label_referee)))
            )
        }
        sideBarList.add(
            SidebarNavigateItem(
                getString(R.string.sidebar_item_settings), SettingFragment::class.java.name, Bundle(),
                SidebarGaInfo(getString(R.string.ga_sidebar_action_about), getString(R.string.ga_sidebar_label_setting))
            )
        )
        // Language and currency rows need both the stored switch on and more than one supported
        // choice, so a single language never shows the switcher.
        if (TorlaNixApp.getAppContext().getSharedPreferences("com.torlanix.shared.preference", 0)
                .getBoolean("com.torlanix.app.shop.switch.lang.status", false)
            && LocaleUtils.getSupportedLanguages(TorlaNixApp.getAppContext()).size > 1
        ) {
            sideBarList.add(
                SidebarLanguageItem(
                    getString(R.string.sidebar_language), SwitchLanguageFragment::class.java.name,
                    SidebarGaInfo("\u5074\u6b04-\u95dc\u65bc", "\u8a9e\u7cfb")
                )
            )
        }
        if (TorlaNixApp.getAppContext().getSharedPreferences("com.torlanix.shared.preference", 0)
                .getBoolean("com.torlanix.app.shop.switch.currency.status", false)
            && LocaleUtils.getSupportedCurrencies(TorlaNixApp.getAppContext()).size > 1
        ) {
            sideBarList.add(
                SidebarCurrencyItem(
                    getString(R.string.sidebar_currency), SwitchCurrencyFragment::class.java.name,
                    SidebarGaInfo("\u5074\u6b04-\u95dc\u65bc", "\u5e63\u5225")
                )
            )
        }
        // The adapter receives this same list instance, which is what lets later in-place inserts
        // show after a notify.
        val adapter = (sidebarView as SidebarFragment).adapter
        adapter.sidebarList = sideBarList
        adapter.notifyDataSetChanged()
    }

    /**
     * Skips the request entirely when activities, both coupon lists, promotions and categories are
     * loaded and CMS data is disabled or already loaded.
     */
    override fun fetchSidebarData() {
        val needCms = CmsConfig.getInstance().isCmsEnabled() && !apiManager.isCmsLoaded
        if (!(apiManager.isActivityLoaded && apiManager.isPhpCouponLoaded && apiManager.isPromotionLoaded
                    && apiManager.isECouponLoaded && apiManager.isCategoryLoaded) || needCms
        ) {
            // Each flag asks the single query only for a part still missing; for example, if only
            // categories are missing and CMS is loaded, only loadCategoryList is true. Promotions
            // come through the loadShopIntroduction flag.
            val loadActivity = !apiManager.isActivityLoaded
            val loadECoupon = !apiManager.isECouponLoaded
            val loadPhpCoupon = !apiManager.isPhpCouponLoaded
            val loadPromotion = !apiManager.isPromotionLoaded
            val loadCategory = !apiManager.isCategoryLoaded
            // A missing errors list becomes empty before checkPythiaResponse reads the shopSidebar
            // field.
            val responseFlowable = TorlaNixApiClient.queryGraphQL(
                Android_getSidebarQuery(
                    AppConfig.getShopId(), loadEcouponList = loadECoupon, loadActivityList = loadActivity,
                    loadShopIntroduction = loadPromotion, loadCmsSidebarInfo = needCms, loadCategoryList = loadCategory,
                    loadCouponList = loadPhpCoupon
                )
            ).map { PythiaResponse(it.data, it.errors ?: emptyList()) }
            val sidebarDataFlowable = responseFlowable.checkPythiaResponse { it.shopSidebar }
                .map { it.data }
                .map { SidebarLocalData(it) }
            // Dispatch runs on the main thread so the callbacks can touch the list and adapter
            // directly. Each emission and error triggers refresh, and on error it runs twice, from
            // doOnError and from the error consumer; restoreChooseState runs only on completion,
            // so a failed load does not reapply the saved choice.
            val disposable = sidebarDataFlowable
                .observeOn(AndroidSchedulers.mainThread())
                .map { apiManager.dispatchSidebarData(it, apisListener) }
                .doOnError { apisListener.refresh() }
                .subscribe({ apisListener.refresh() }, { apisListener.refresh() }, { apisListener.restoreChooseState() })
            // Adding the subscription to the shared composite lets pause dispose it.
            apiManager.disposableManager.compositeDisposable.add(disposable)
        }
    }

    /**
     * Loads the shop's referee setting; only a response with return code API0001 is acted on, and
     * any other code does nothing.
     */
    override fun fetchRefereeSetting() {
        val listener = object : SidebarApiManager.RefereeSettingListener {
            override fun onRefereeSettingLoaded(setting: LocationRefereeSetting) {
                if (ReturnCode.API0001.name == setting.returnCode) {
                    // The require-login flag is stored for checkRefereeIfLogin and fetchHasReferee
                    // to read later, and the employee column flag is kept on the fragment for the
                    // referee setting page.
                    refereeSettingHelper.setRequireLogin(setting.getIsRequireLogin())
                    (sidebarView as SidebarFragment).isEmployeeColumnVisible = setting.getIsEmployeeColumnVisible()
                    if (setting.getIsRequireLogin()) {
                        if (TorlaNixApp.getInstance().loginManager.isLogin()) {
                            fetchHasReferee()
                        } else {
                            // No referee lookup happens on this path; checkRefereeIfLogin makes it
                            // once the stored flag and the login state both hold.
                            LoginNavigator.openLoginForResult(sidebarView as SidebarFragment, null, null, 1233)
                        }
                    } else {
                        fetchHasReferee()
                    }
                }
            }
        }
        val disposable = TorlaNixApiClient.instance.webService.getAppRefereeProfile(AppConfig.getShopId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(RefereeSettingSubscriber(listener))
        apiManager.disposableManager.compositeDisposable.add(disposable)
    }

    /**
     * Marks the row expanded and inserts its children directly below it in order, e.g. position 4
     * with three children fills 5, 6 and 7. Two specific view types get their own wrappers and
     * every other type gets a plain SidebarChildItem.
     */
    override fun expand(currentPosition: Int, nextList: List<ISidebarItem>, viewType: Int) {
        sideBarList[currentPosition].expend = true
        val insertPosition = currentPosition + 1
        nextList.forEachIndexed { index, item ->
            when (viewType) {
                10 -> sideBarList.add(index + insertPosition, SidebarChildItem(item, 0))
                18 -> sideBarList.add(index + insertPosition, SidebarCustomChildItem(item))
                else -> sideBarList.add(index + insertPosition, SidebarChildItem(item))
            }
        }
        (sidebarView as SidebarFragment).adapter.notifyDataSetChanged()
    }

    /**
     * Shows a progress dialog, turns the home share link into a short link, then opens the share
     * sheet with the app description. The dialog is dismissed on success and on any exception, and
     * on failure nothing is shared.
     */
    override suspend fun createShortLink() {
        val sidebarFragment = sidebarView as SidebarFragment
        sidebarFragment.progressDialog.show(sidebarFragment.parentFragmentManager, "")
        // The shareable is used only for its context when the description is built.
        val shareable = HomeShareable(TorlaNixApp.getAppContext())
        try {
            val link = ShareLinkGenerator().createLink(ShareType.Home, -1)
            val shareLink = requestShortLink(ShortLinkRequest(link))
            (sidebarView as SidebarFragment).progressDialog.dismiss()
            val context = shareable.context
            val description = context.getString(R.string.share_app_desc, context.getString(R.string.app_name))
            val fragment: Fragment = sidebarView as SidebarFragment
            val shareBuilder = ShareBuilder()
            shareBuilder.description = description
            shareBuilder.link = shareLink
            shareBuilder.build().share(fragment.context)
        } catch (e: Exception) {
            (sidebarView as SidebarFragment).progressDialog.dismiss()
        }
    }

    /**
     * Stores the choice in SidebarChooseState for restoreChooseState to reapply after the next
     * load; a negative child position keeps the previously saved child choice.
     */
    override fun saveChooseState(parentChooseItem: SideBarParentChooseItem, childChoosePosition: Int, scrollPosition: Int, scrollOffset: Int) {
        SidebarChooseState.parentChooseItem = parentChooseItem
        SidebarChooseState.scrollPosition = scrollPosition
        SidebarChooseState.scrollOffset = scrollOffset
        if (childChoosePosition >= 0) {
            SidebarChooseState.childChoosePosition = childChoosePosition
        }
    }

    /**
     * Repeats the referee lookup only when the stored setting requires login and the user is
     * logged in now, so fetchRefereeSetting must have stored that flag first.
     */
    override fun checkRefereeIfLogin() {
        if (refereeSettingHelper.isRequireLogin() && isUserLoggedIn()) {
            fetchHasReferee()
        }
    }

    /**
     * Asks whether this device's guid, under the stored require-login flag, already has a referee;
     * only API0001 responses are handled.
     */
    fun fetchHasReferee() {
        val listener = object : SidebarApiManager.HasRefereeListener {
            override fun onHasRefereeLoaded(isHasRefereeInfo: IsHasRefereeInfo) {
                if (ReturnCode.API0001.name == isHasRefereeInfo.returnCode) {
                    val fragment = sidebarView as SidebarFragment
                    // An existing referee is shown in a dialog only when a location name is
                    // present, with the message variant matching how the referee was bound; with
                    // no referee the referee setting page opens with the employee column flag.
                    if (isHasRefereeInfo.data.isHasRefereeMan()) {
                        val refereeInfo = isHasRefereeInfo.data
                        val locationName = refereeInfo.locationName
                        if (locationName != null) {
                            val context = fragment.context
                            val title = fragment.getString(R.string.referee)
                            val format = if (refereeInfo.isRefereeManBindFromGuid()) {
                                fragment.getString(R.string.setting_referee_msg4)
                            } else {
                                fragment.getString(R.string.setting_referee_msg2)
                            }
                            DialogHelper.showDialog(
                                context, title, String.format(format, locationName, refereeInfo.name), null,
                                { dialog, _ -> dialog.dismiss() }, null, null, null
                            )
                        }
                    } else {
                        val context = fragment.context
                        val bundle = Bundle()
                        bundle.putBoolean("com.torlanix.isshow.worker", fragment.isEmployeeColumnVisible)
                        val router = FragmentRouter.create(RefereeSettingFragment::class.java)
                        router.bundle = bundle
                        router.open(context)
                    }
                }
            }
        }
        val guid = IdManager().guid
        val isRequireLogin = refereeSettingHelper.isRequireLogin()
        val disposable = TorlaNixApiClient.instance.webService.getIsHasReferee(AppConfig.getShopId(), guid, isRequireLogin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(HasRefereeSubscriber(listener))
        apiManager.disposableManager.compositeDisposable.add(disposable)
    }

    /**
     * Resolves strings through the application context rather than the fragment.
     */
    fun getString(resId: Int): String {
        return TorlaNixApp.getAppContext().getString(resId)
    }

    /**
     * EventBus finds onEventMainThread handlers by name and calls them on the main thread; a
     * member zone badge event redraws the whole list.
     */
    fun onEventMainThread(event: SideBarMemberZoneBadgeEvent) {
        (sidebarView as SidebarFragment).adapter.notifyDataSetChanged()
    }

    /**
     * clear disposes every pending sidebar and referee request but leaves the composite usable, so
     * later fetches can add to it again.
     */
    override fun pause() {
        apiManager.disposableManager.compositeDisposable.clear()
    }

    /**
     * registerSticky also delivers the latest sticky events to the handlers at once; stop must
     * pair with it to unregister.
     */
    override fun start() {
        EventBus.getDefault().registerSticky(this)
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opening the sliding menu redraws the rows whose badges may have changed, and an available
     * CRM code redraws everything; any other string is ignored.
     */
    fun onEventMainThread(event: String) {
        when (event) {
            "onSlidingMenuOpened" -> {
                if (couponBadgeHelper.isECouponBadgeVisible()) {
                    badgeHelper.getECouponPosition().doIfValidPosition { position ->
                        (sidebarView as SidebarFragment).adapter.notifyItemChanged(position)
                    }
                }
                if (couponBadgeHelper.isPhpCouponBadgeVisible()) {
                    badgeHelper.getPositionByTitle(getString(R.string.sidebar_item_couponlist)).doIfValidPosition { position ->
                        (sidebarView as SidebarFragment).adapter.notifyItemChanged(position)
                    }
                    (sidebarView as SidebarFragment).adapter.notifyDataSetChanged()
                }
                // The member zone row is redrawn on every open, whether or not a coupon badge is
                // showing.
                val memberZonePosition = badgeHelper.sidebarList.indexOfFirst { it is SidebarMemberZoneItem }
                memberZonePosition.doIfValidPosition { position ->
                    (sidebarView as SidebarFragment).adapter.notifyItemChanged(position)
                }
            }
            "onOnlineCRMCodeAvailable" -> (sidebarView as SidebarFragment).adapter.notifyDataSetChanged()
        }
    }

    /**
     * Activity menu settings taken from CMS; the defaults keep the menu on with no title or
     * caption until onCmsSidebarInfoLoaded overwrites them.
     */
    inner class ActivityMenuState {
        var activityCaption: String? = null
        var activityTitle: String? = null
        var isActivityMenuOn: Boolean = true
    }
}
