/*
 * Lists the operations a coupon product screen offers its presenter: progress and action-loading
 * indicators, error and empty states, coupon updates and dialogs, category and sale page rows,
 * collect results, toasts, sharing, the category tree and login navigation. Only signatures are
 * declared here, so each implementer decides threading and how repeated calls behave.
 */
package app.coupon.item

import app.categorytree.wrapper.CategoryWrapper
import app.coupon.exchange.ECouponModel
import app.salepage.ui.model.SalePage2
import com.torlanix.module.coupon.service.CollectCouponException

interface CouponListView {

    fun hideUseCouponButton()

    fun showNoProductsRow(coupon: ECouponModel?)

    fun showActionLoading()

    fun updateCoupon(coupon: ECouponModel)

    fun showProgress()

    fun dismissProgress()

    fun hideProgressBar()

    fun showShareIcon()

    fun showErrorMessage(message: String)

    fun showCouponDialog(coupon: ECouponModel)

    fun hideErrorLayout()

    fun showEmptyView()

    fun showErrorLayout()

    fun showCategories(data: List<CategoryWrapper>)

    fun showSalePages(salePages: List<SalePage2>, isLoadMore: Boolean)

    fun hideCategoryRow()

    fun showCollectError(error: CollectCouponException)

    fun hideActionLoading()

    fun navigateToLogin()

    fun showToast(message: String)

    fun showShareDialog()

    fun showCategoryTree(wrapper: CategoryWrapper)

    fun onCollectSuccess()
}
