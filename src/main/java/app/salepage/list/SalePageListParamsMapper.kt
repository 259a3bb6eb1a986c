/*
 * Builds next-page params from presenter state. For example, 20 cards held gives startIndex 20,
 * along with the current orderType and curator flag.
 */
package app.salepage.list

import io.reactivex.functions.Function

class SalePageListParamsMapper(val presenter: SalePageListPresenter) : Function<Boolean, SalePageListRequest.Params> {
    override fun apply(isCurator: Boolean): SalePageListRequest.Params {
        val index = presenter.salePageItems.size
        val orderBy = presenter.orderType
        return SalePageListRequest.Params(index, orderBy, isCurator)
    }
}
