/*
 * Turns the GraphQL sidebar answer into the app's model objects, one property per section, all
 * built once in the constructor. A section is null when the whole answer is null or its field is
 * null; otherwise it is a list with the null entries dropped.
 * SidebarApiManager.dispatchSidebarData skips null sections, so null means the section is not in
 * this answer, while an empty list still counts as loaded. The private helpers map the shared
 * fragments (CMS links, categories) the same way at every level.
 */
package app.referee

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.php.PhpCouponElement
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.graphql.api.fragment.SidebarCategoryList
import com.torlanix.graphql.api.fragment.SidebarCmsLink
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery

/** The whole answer of the sidebar query is the shop's sidebar. */
val Android_getSidebarQuery.Data.shopSidebar: Android_getSidebarQuery.Data
    get() = this

/**
 * The sidebar query's answer as the app's models; a section the query did not ask for (or that
 * failed) is null.
 */
class SidebarLocalData(data: Android_getSidebarQuery.Data?) {

    /**
     * Ids arrive as strings; a missing or non-numeric id becomes 0, e.g. "12" gives 12 and "x"
     * gives 0. The name fills both activityName and title.
     */
    val activities: ArrayList<ActivityListData>? = data?.activityList?.filterNotNull()?.mapTo(ArrayList()) {
        ActivityListData().apply {
            activityId = it.id?.toIntOrNull() ?: 0
            activityName = it.name
            title = it.name
        }
    }

    /**
     * The coupons of every shop in the list are flattened into one list. A shop with a null coupon
     * list adds nothing, and a missing total count becomes 0.
     */
    val eCoupons: ArrayList<ECouponDetail>? = data?.shopECouponList?.filterNotNull()
        ?.flatMap { it.eCouponList.orEmpty().filterNotNull() }
        ?.mapTo(ArrayList()) {
            ECouponDetail().apply {
                Name = it.name
                TypeDef = it.typeDef
                CouponTotalCount = it.couponTotalCount ?: 0
            }
        }

    /**
     * Each feed entry becomes an item with its coupon filled in. When the entry has no coupon,
     * kind stays null, both limits become 0 and isEnabled is false.
     */
    val phpCoupons: PhpCouponList? = data?.couponList?.let { list ->
        PhpCouponList().apply {
            feed = list.feed.orEmpty().filterNotNull().map { feed ->
                PhpCouponItem().apply {
                    coupon = PhpCouponElement().apply {
                        kind = feed.coupon?.kind
                        count_limit = feed.coupon?.countLimit?.toIntOrNull() ?: 0
                        usage_limit = feed.coupon?.usageLimit?.toIntOrNull() ?: 0
                        // "1" or "true" in any case gives true, e.g. "TRUE" is true, while "0" or
                        // "yes" is false.
                        isEnabled = feed.coupon?.isEnabled?.let { it == "1" || it.equals("true", true) } ?: false
                    }
                }
            }
        }
    }

    /**
     * Promotions sit under the shop introduction, so a missing introduction and a missing
     * promotion list both give null.
     */
    val promotions: ArrayList<Promotion>? = data?.shopIntroduction?.promotionList?.filterNotNull()?.mapTo(ArrayList()) {
        Promotion().apply {
            Id = it.id
            Title = it.name
            PromotionConditionType = it.promotionConditionType
            PromotionConditionDiscountType = it.promotionConditionDiscountType
            PromotionTargetType = it.promotionTargetType
        }
    }

    /**
     * Each switch is wrapped in its own MenuSwitch object. The activity and custom-link menus stay
     * null when the answer has none.
     */
    val cms: CmsSidebarInfo.Attributes? = data?.cmsSidebarInfo?.let { info ->
        CmsSidebarInfo.Attributes().apply {
            customLinkListMenuSwitch = menuSwitch(info.customLinkListMenuSwitch)
            categoryMenuSwitch = menuSwitch(info.categoryMenuSwitch)
            activityMenuSwitch = menuSwitch(info.activityMenuSwitch)
            activityMenu = info.activityMenu?.let { menu ->
                CmsSidebarInfo.ActivityMenu().apply {
                    title = menu.title
                    caption = menu.caption
                }
            }
            customLinkListMenu = info.customLinkListMenu?.let { menu ->
                CmsSidebarInfo.CustomLinkListMenu().apply {
                    title = CmsSidebarInfo.Title().apply { text = menu.title }
                    // Custom links are two levels deep: each first-level link gets its own
                    // children, and both levels go through link(), so only text and URL are kept.
                    customSideBarFirstLevel = menu.customLinkList.orEmpty().filterNotNull().map { link ->
                        link(link.fragments.sidebarCmsLink).apply {
                            childList = link.childList.orEmpty().filterNotNull().map { link(it.fragments.sidebarCmsLink) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Categories are also two levels deep: each parent gets its children as childList, and the
     * children's own children are not read.
     */
    val categories: ArrayList<Category>? = data?.shopCategoryList?.categoryList?.filterNotNull()?.mapTo(ArrayList()) { parent ->
        category(parent.fragments.sidebarCategoryList).apply {
            childList = parent.childList.orEmpty().filterNotNull().mapTo(ArrayList()) { category(it.fragments.sidebarCategoryList) }
        }
    }

    private fun menuSwitch(on: Boolean) = CmsSidebarInfo.MenuSwitch().apply { isTurnOn = on }

    private fun link(link: SidebarCmsLink) = CmsSidebarInfo.CustomSideBarItem().apply {
        text = link.text
        linkUrl = link.linkUrl
    }

    private fun category(category: SidebarCategoryList) = Category().apply {
        // A missing id or parentId becomes 0.
        categoryId = category.id ?: 0
        name = category.name
        parentId = category.parentId ?: 0
    }
}
