/*
 * Turns the promotion detail response into screen setup plus one combined stream of sale page
 * lists. On a success code inside the promotion's time window, it resets the presenter's store and
 * groups and settles the member level. It then builds either tabbed groups or a single local group
 * with an optional category tree and fills the info header. Finally it requests each group's sale
 * pages and zips them, so one result is emitted only after every group responds, in group order.
 * API0004 and other failures show a dialog and return an empty Flowable, so nothing reaches
 * downstream.
 */
package app.promotion.cart

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.shop.salepage.ApiReturnCode
import app.categorytree.wrapper.CategoryViewItem
import app.categorytree.wrapper.CategoryWrapper
import app.config.AppSettings
import app.config.CmsConfig
import app.time.TimeUtils
import app.promotion.cart.item.CategoryFilterItem
import app.promotion.model.PromotionTargetType
import app.promotion.model.tab.CategoryTabAdapter
import helper.LoginHelper
import app.ui.navigation.NavigationHelper
import app.util.Helpers
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.ArrayList

/**
 * Parses [PromotionEngineDetail], initializes the group/tab UI,
 * fetches per-group product pages, and combines them into a [Flowable].
 */
class PromotionDetailMapper(private val presenter: PromotionCartPresenter) : Function<PromotionEngineDetail, Flowable<*>> {

    override fun apply(promotionEngineDetail: PromotionEngineDetail): Flowable<*> {
        if (ApiReturnCode.API0001.name == promotionEngineDetail.returnCode) {
            // Validate promotion time window
            val promotionData = promotionEngineDetail.data
            // Both window checks compare against this one reading, so start and end are judged at
            // the same instant.
            val currentLong = TimeUtils.getCurrentTimeMillis()

            // A missing start time counts as 0 and never blocks; a missing end time also counts as
            // 0, so null data always takes the ended branch below.
            if ((promotionData?.startDateTime?.timeLong ?: 0L) > currentLong) {
                presenter.fragment.showErrorDialog(presenter.fragment.getString(R.string.promotion_has_not_yet_begun))
                // Empty completes at once, so no member or sale page requests are made outside the
                // window.
                return Flowable.empty<Any>()
            } else if ((promotionData?.endDateTime?.timeLong ?: 0L) < currentLong) {
                presenter.fragment.showErrorDialog(presenter.fragment.getString(R.string.strings_promotion_discount_is_end))
                return Flowable.empty<Any>()
            } else {
                // Parse groups, tabs, category filter, and product pages
                presenter.salePageStore.clear()
                // Groups and store are emptied before refilling, so a second response does not
                // append to the first one's tabs; the target type fixed here makes isShopTarget
                // false.
                presenter.groups.clear()
                presenter.mPromotionTargetType = PromotionTargetType.PromotionSalePage

                // Member level check
                val memberTierList = promotionData?.promotionEngineMemberTierList
                // A null tier list leaves isMemberLevelMatched as it was, while an empty list or
                // the shopping cart screen sets it false.
                if (memberTierList != null) {
                    if (memberTierList.isNotEmpty()) {
                        if (!presenter.isShoppingCart) {
                            // Set true before the scope request answers; MemberLevelDialogHandler
                            // then handles the response with the first tier's card name.
                            presenter.isMemberLevelMatched = true

                            // Only the first tier's card name is passed on, however many tiers the
                            // list holds.
                            val memberName = memberTierList[0].crmShopMemberCardName
                            presenter.disposables.compositeDisposable.add(
                                TorlaNixApiClient
                                    .isMatchedUserScopes(
                                        AppSettings.getInstance().maxItemCount,
                                        presenter.promotionId,
                                    )
                                    .compose(Helpers.composeChecked())
                                    .subscribeWith(
                                        LoginHelper.toSubscriber(
                                            MemberLevelDialogHandler(
                                                presenter,
                                                memberName,
                                            ),
                                        ),
                                    ),
                            )
                        } else {
                            presenter.isMemberLevelMatched = false
                        }
                    } else {
                        presenter.isMemberLevelMatched = false
                    }
                }

                // Parse groups and tabs
                val promotionEngineGroupSize = promotionData?.groupList?.size ?: 0
                // Tabs are used only when the type is DiscountReachGroupsPiece and there are at
                // least two groups; a single group of that type, or any other type, takes the else
                // branch.
                val isDiscountReachGroupsPiece =
                    PromotionEngineTypeEnum.DiscountReachGroupsPiece.name == promotionData?.promotionEngineType
                if (promotionEngineGroupSize > 1 && isDiscountReachGroupsPiece) {
                    promotionData?.groupList?.let { presenter.groups.addAll(it) }

                    // Set default currentTagId before loading products
                    presenter.currentTagId = presenter.groups[0].tagId
                    // The store gets the same group list the tabs are built from, so its per-tag
                    // buckets line up with the tabs, and index 0 above is safe because this branch
                    // needs two or more groups.
                    presenter.salePageStore.setGroups(presenter.groups)

                    // Show the tab hint the first time
                    val preferences = presenter.repository.preferences
                    // A null preferences object reads as not shown, so the hint appears; the flag
                    // is only read here, never written.
                    val haveShownTabHint =
                        preferences?.getBoolean("com.torlanix.promotion.tabhint.haveshown", false) ?: false

                    if (!haveShownTabHint) {
                        with(presenter.fragment) {
                            tabHintLayout.setVisibility(View.VISIBLE)
                            okButton.setOnClickListener(PromotionViewClickListener(this))
                            tabHintLayout.findViewById<ImageView>(R.id.decoTriangle).also {
                                it.outlineProvider = TriangleOutlineProvider()
                            }
                        }
                    } else {
                        presenter.fragment.hideTabHint()
                    }

                    presenter.fragment.setPromotionGroups(presenter.groups)
                    presenter.fragment.tabLayoutContainer.setVisibility(View.VISIBLE)
                    presenter.fragment.tabLayout.setupWithViewPager(presenter.fragment.viewPager)

                    // Make the tab backgrounds transparent
                    val viewTabLayout = try {
                        // The tab layout's first child is taken as the strip holding the tab
                        // views; if it is missing or not a ViewGroup, the throwable is swallowed
                        // and the background step is skipped.
                        presenter.fragment.tabLayout.getChildAt(0) as ViewGroup
                    } catch (ignore: Throwable) {
                        null
                    }
                    viewTabLayout?.let {
                        val childCount = it.childCount
                        // Every tab view in that strip gets the transparent color resource as its
                        // background.
                        for (i4 in 0 until childCount) {
                            val viewTab = it.getChildAt(i4)
                            viewTab.setBackgroundColor(
                                presenter.fragment.mContext.resources.getColor(R.color.transparent),
                            )
                        }
                    }
                    // Tab 0 is colored up front because the listener added next only reacts to
                    // later selection changes.
                    presenter.fragment.applyTabColor(0)
                    // After the listener is added, the info view's bottom margin becomes 8dp,
                    // against 0dp in the single-group layout.
                    presenter.fragment.tabLayout.addOnTabSelectedListener(
                        PromotionTabSelectedListener(presenter.fragment),
                    )
                    (
                        presenter.fragment.promotionDetailInfoView.layoutParams as ConstraintLayout.LayoutParams
                        ).setMargins(
                            0,
                            0,
                            0,
                            NavigationHelper
                                .dpToPx(8f, presenter.fragment.resources.displayMetrics),
                        )
                } else {
                    // Exactly one group is created locally, whatever groupList held, and its tagId
                    // becomes currentTagId, so store, fetch and consumer all use that one tag.
                    presenter.groups.add(PromotionEngineGroup("", "defaultGroup", ""))
                    presenter.currentTagId = presenter.groups[0].tagId
                    presenter.salePageStore.setGroups(presenter.groups)

                    presenter.fragment.hideTabHint()
                    presenter.fragment.setPromotionGroups(presenter.groups)
                    (
                        presenter.fragment.promotionDetailInfoView.layoutParams as ConstraintLayout.LayoutParams
                        ).setMargins(
                            0,
                            0,
                            0,
                            NavigationHelper
                                .dpToPx(0f, presenter.fragment.resources.displayMetrics),
                        )
                    // The tab container is hidden because only one group exists in this layout.
                    presenter.fragment.tabLayoutContainer.setVisibility(View.GONE)
                    // Check Category switch
                    val cmsConfig = CmsConfig.getInstance()
                    // The category tree and filter are built only in the single-group layout and
                    // only when the CMS setting enables categories.
                    if (cmsConfig.isCategoryEnabled()) {
                        val categoryList = promotionData?.categoryList ?: emptyList()
                        val categoryWrapperList = ArrayList<CategoryWrapper>()
                        for (category in categoryList) {
                            // A category with id 0 becomes the selected root and current category;
                            // a separate CategoryViewItem for it is still added to the list below,
                            // and if several have id 0, the last one wins.
                            if (category.categoryId == 0) {
                                val promotionRootCategoryViewItem =
                                    CategoryViewItem(category).also {
                                        presenter.selectedCategory = it
                                    }
                                presenter.fragment.setCurrentCategory(promotionRootCategoryViewItem)
                            }
                            categoryWrapperList.add(CategoryViewItem(category))
                        }
                        // The adapter receives every category, the root included, in response
                        // order.
                        presenter.fragment.mPromoteCategoryTree =
                            CategoryTabAdapter(presenter.fragment.context, categoryWrapperList).apply {
                                // The same callback is set on the tree and its child adapter
                                val categorySelectedCallback = CategorySelectedCallback(presenter.fragment)
                                categoryTree.listener = categorySelectedCallback
                                categoryTree.treeAdapter.listener = categorySelectedCallback
                            }

                        // The filter is keyed by the single group's tag, and selectedCategory is
                        // null here when no category had id 0.
                        presenter.salePageStore.setCategoryFilter(
                            presenter.currentTagId,
                            CategoryFilterItem(presenter.selectedCategory),
                        )
                    }
                }

                // Parse promotion info
                presenter.fragment.let { fragmentVar ->
                    val imageUrl = promotionData?.promotionImageUrl
                    // Each optional header part is hidden when its value is null or empty and
                    // shown otherwise, while the title falls back to an empty string.
                    if (imageUrl.isNullOrEmpty()) {
                        fragmentVar.promotionDetailInfoView.hideImage()
                    } else {
                        fragmentVar.promotionDetailInfoView.setImage(imageUrl)
                    }

                    val topLabel = promotionData?.promotionTopLabel
                    if (topLabel.isNullOrEmpty()) {
                        fragmentVar.promotionDetailInfoView.hideMemberLevel()
                    } else {
                        fragmentVar.promotionDetailInfoView.setMemberLevelText(topLabel)
                    }

                    val name = promotionData?.name ?: ""
                    fragmentVar.promotionDetailInfoView.setTitle(name)

                    val isRegular = promotionData?.isRegular
                    // A null isRegular counts as not regular, so the countdown shows unless the
                    // flag is explicitly true.
                    if (isRegular != true) {
                        // promotionData cannot be null here, since null data makes the end time 0
                        // and already returned through the ended branch.
                        fragmentVar.promotionDetailInfoView.showCountdown(promotionData!!, fragmentVar.promotionListener)
                    } else {
                        fragmentVar.promotionDetailInfoView.hideCountdown()
                    }

                    val rule = promotionData?.rule
                    if (rule.isNullOrEmpty()) {
                        fragmentVar.promotionDetailInfoView.hideRule()
                    } else {
                        fragmentVar.promotionDetailInfoView.setRule(rule)
                    }

                    fragmentVar.promotionDetailInfoView.showDetail(
                        promotionData!!,
                        fragmentVar.promotionListener,
                    )
                }

                // Create a list of Flowables for all groups and merge with zip
                val groupFlowables =
                    presenter.groups.map { group ->
                        presenter
                            .repository
                            .fetchSalePageList(
                                presenter.promotionId,
                                0,
                                0,
                                100,
                                group.tagId,
                            )
                            .map(TagGroupPairFunction(group))
                    }

                // Zip the results of all groups in order
                return Flowable.zip(groupFlowables, ResultsToMapFunction)
            }
        } else if (ApiReturnCode.API0004.name == promotionEngineDetail.returnCode) {
            // The server message is shown in a dialog whose OK action is an
            // ActivityCloseClickListener for this fragment, and the stream then ends empty.
            presenter.fragment.let { fragmentVar ->
                NavigationHelper.showPositiveDialog(
                    fragmentVar.requireActivity(),
                    promotionEngineDetail.message,
                    false,
                    fragmentVar.requireActivity().getString(R.string.ok),
                    ActivityCloseClickListener(fragmentVar),
                )
            }
            return Flowable.empty<Any>()
        } else {
            // Any other return code shows the server message as an error and emits nothing.
            presenter.fragment.showErrorDialog(promotionEngineDetail.message)
            return Flowable.empty<Any>()
        }
    }
}
