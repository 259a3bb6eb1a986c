/*
 * Reacts to a category picked in the category tree. It closes the tree dialog, shows progress and
 * stores the choice on the presenter. It then clears each tab's loaded state and loader and points
 * the current tag's category filter items at the new category. Finally it resets the current tag's
 * paging to page 0 and requests that page of sale pages, 100 per page, passing the result to
 * SalePageListConsumer.
 */
package app.promotion.cart

import com.torlanix.TorlaNixApp
import app.category.tree.listener.CategoryTreeListener
import app.categorytree.wrapper.CategoryWrapper
import com.torlanix.module.promotion.R
import app.promotion.model.PromotionTargetType
import app.promotion.cart.item.CategoryFilterItem
import helper.LoginHelper

class CategorySelectedCallback(private val fragment: PromotionDetailFragment) : CategoryTreeListener {
    override fun onCategorySelected(categoryWrapper: CategoryWrapper, position: Int) {
        fragment.mPromoteCategoryTree.dialog.dismiss()
        fragment.showProgress()
        fragment.mPresenter.selectedCategory = categoryWrapper

        fragment.setCurrentCategory(categoryWrapper)
        // Reset sale page tag items and sale page store
        fragment.mViewPagerAdapter.items.forEach { tabItem ->
            tabItem.isLoaded = false
            tabItem.lastQty = -1
            tabItem.loader.reset()
        }

        fragment.mPresenter.run {
            // The cast expects the store to hold an ArrayList for the current tag; any other type
            // throws ClassCastException.
            val items = salePageStore[currentTagId] as ArrayList<Any?>
            for (item in items) {
                if (item is CategoryFilterItem) {
                    item.category = categoryWrapper
                }
            }
            salePageStore.reset(currentTagId)
            fragment.mViewPagerAdapter.items.forEach { tabItem ->
                tabItem.scrollHelper?.reset()
            }
            fragment.refreshAllTabItems()
            salePageStore.setPage(currentTagId, 0)
            salePageStore.reset(currentTagId)
            var categoryId = 0
            // Example: a target other than PromotionSalePage sends 0 even when a category was
            // chosen, and a null selection or a null category also gives 0.
            if (mPromotionTargetType == PromotionTargetType.PromotionSalePage) {
                categoryId = selectedCategory?.category?.categoryId ?: 0
            }
            // Only the length of the rank icon array is passed on, and the typed array is recycled
            // as soon as it has been read.
            val rankIconCount = TorlaNixApp.getAppContext().resources
                .obtainTypedArray(R.array.rank_icons).let { val count = it.length(); it.recycle(); count }
            // The subscription goes into the presenter's composite disposable together with its
            // other subscriptions.
            disposables.compositeDisposable.add(
                repository.fetchSalePageList(
                    this.promotionId, categoryId,
                    salePageStore.getPage(this.currentTagId), 100,
                    this.currentTagId
                ).subscribeWith(LoginHelper.toSubscriber(SalePageListConsumer(this, rankIconCount)))
            )
        }

    }

    override fun onGroupClick(position: Int) = Unit
}
