/*
 * Drives the coupon product list. loadData fetches the coupon detail and the member's status
 * together, merges them into one model with a list status and hands it to the view. On the first
 * load it then fetches the categories, and their answer starts the first page of products for all
 * categories. collect asks the manager to collect the coupon and afterwards reloads it as a
 * refresh. Every subscription goes into the shared composite disposable, and every view call goes
 * through a nullable view, so results arriving without a view are dropped.
 */
package app.coupon.item

import android.content.Context
import app.categorytree.wrapper.CategoryWrapper
import app.coupon.exchange.ECouponModel
import app.coupon.exchange.ECouponModel.CouponStatus
import app.coupon.exchange.ECouponModel.Status
import app.coupon.manager.CouponManager
import app.rx.observers.CompositeDisposableHelper
import app.salepage.ui.model.SalePage2
import app.share.builder.ShareBuilder
import com.torlanix.R
import com.torlanix.data.model.category.Category
import com.torlanix.module.coupon.service.CollectCouponException
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date

/**
 * The coupon product list (J41): loads the coupon and its state for the member, the category tree and
 * the pages of products the coupon applies to, collects the coupon and shares it.
 */
class CouponDetailPresenter(
    private val manager: CouponManager,
    private val disposableHelper: CompositeDisposableHelper,
    private val from: String,
    private val couponId: Int,
    private val slaveId: Long
) {
    var view: CouponListView? = null
    private var coupon: ECouponModel? = null

    fun loadData(isRefresh: Boolean) {
        view?.hideErrorLayout()
        view?.showActionLoading()
        // Both requests must succeed: zip emits only when both do, and either failure goes to
        // showError.
        disposableHelper.compositeDisposable.add(
            Single.zip(manager.getCouponDetail(couponId, slaveId), manager.getMemberCouponStatus(couponId, slaveId)) { detail, status ->
                manager.createCouponModel(detail, status, Date(), from)
            }.subscribe({ model ->
                model.shopName = manager.context.getString(R.string.app_name)
                // The raw status is mapped to what the list can still offer, e.g.
                // CAN_POINT_EXCHANGE becomes EXCHANGE_POINT.
                model.detailStatus = statusOf(model.status)
                coupon = model
                view?.updateCoupon(model)
                view?.showCouponDialog(model)
                view?.showShareIcon()
                // A refresh after collecting reloads only the coupon; categories and products stay
                // as loaded.
                if (!isRefresh) loadCategories()
            }, { showError() })
        )
    }

    private fun loadCategories() {
        disposableHelper.compositeDisposable.add(
            manager.getCouponCategories(couponId).subscribe({ categories ->
                if (categories.isEmpty()) {
                    view?.hideCategoryRow()
                } else {
                    view?.showCategories(categories.map { CategoryWrapper(it) })
                    val all = Category().apply {
                        name = manager.context.getString(R.string.coupon_product_all_category)
                        // The added all-categories entry counts every category's products, e.g. 3
                        // and 5 give 8.
                        count = categories.sumOf { it.count }
                    }
                    view?.showCategoryTree(CategoryWrapper(all))
                }
                // Products start once the categories answer, empty or not, from category 0 at
                // index 0.
                loadProductsByECouponId(0)
            }, { showError() })
        )
    }

    /** A page of the coupon's products in the category (0 for all), from startIndex on. */
    @JvmOverloads
    fun loadProductsByECouponId(categoryId: Int, startIndex: Int = 0, isLoadMore: Boolean = false) {
        disposableHelper.compositeDisposable.add(
            manager.getCouponProducts(couponId, categoryId, startIndex, PAGE_SIZE).subscribe({ data ->
                val salePages = data.SalePageList.orEmpty().map {
                    // A product with no price is shown at zero rather than dropped.
                    SalePage2(it.salePageId, it.title, it.price ?: BigDecimal.ZERO, false, null, null, it.picUrl)
                }
                view?.hideProgressBar()
                view?.showSalePages(salePages, isLoadMore)
                val shown = coupon
                // The no-products row needs the loaded coupon; if products answer before it, the
                // row is not shown.
                if (data.TotalCount == 0 && shown != null) view?.showNoProductsRow(shown)
            }, { showError() })
        )
    }

    /** Collects the coupon; a point coupon is exchanged on its detail page instead. */
    fun collect() {
        val shown = coupon ?: return
        // With an EXCHANGE_POINT status nothing is collected; the view is sent to login.
        if (shown.detailStatus == Status.EXCHANGE_POINT) {
            view?.navigateToLogin()
            return
        }
        view?.showProgress()
        disposableHelper.compositeDisposable.add(
            manager.collectCoupon(couponId).subscribe({
                view?.dismissProgress()
                view?.showShareDialog()
                // Reloads as a refresh so the new status shows without fetching the categories
                // again.
                loadData(true)
            }, { error ->
                view?.dismissProgress()
                // A CollectCouponException gets its own error display; any other error shows its
                // message, or an empty string when it has none.
                if (error is CollectCouponException) view?.showCollectError(error)
                else view?.showErrorMessage(error.message ?: "")
            })
        )
    }

    fun share(context: Context, description: String, url: String, couponId: Int) {
        ShareBuilder().apply {
            this.description = description
            link = url
        }.build().share(context)
    }

    private fun showError() {
        view?.hideActionLoading()
        view?.hideProgressBar()
        view?.showErrorLayout()
    }

    companion object {
        /**
         * Products are fetched six at a time; the caller passes the next startIndex when loading
         * more.
         */
        const val PAGE_SIZE = 6

        /** What the member can still do with a coupon in this state on the product list. */
        fun statusOf(status: CouponStatus?): Status = when (status) {
            // Statuses not listed below, and null, fall to INVALID.
            CouponStatus.AVAILABLE -> Status.GIVEAWAY
            CouponStatus.CAN_POINT_EXCHANGE -> Status.EXCHANGE_POINT
            CouponStatus.POINT_NOT_ENOUGH -> Status.PREMIUM
            CouponStatus.USED -> Status.USED
            // Collected and exchanged coupons both map to the take-limitation state.
            CouponStatus.COLLECTED, CouponStatus.EXCHANGED -> Status.DISABLE_ALL_SLAVE_TIME_TAKE_LIMITATION
            CouponStatus.NO_MORE_COUPONS -> Status.OUT_OF_STOCK
            CouponStatus.BEFORE_USE_TIME, CouponStatus.BEFORE_COLLECT_TIME -> Status.DISABLE_ALL_SLAVE_TIME_NOT_ARRIVE
            CouponStatus.AFTER_USE_TIME, CouponStatus.AFTER_COLLECT_TIME -> Status.DISABLE_ALL_SLAVE_TIME_EXPIRED
            else -> Status.INVALID
        }
    }
}
