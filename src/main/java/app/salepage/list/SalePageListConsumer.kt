/*
 * Handles each loaded page: it hides loading, converts the SalePage2 items to cards, renders them
 * and appends them to salePageItems, whose size becomes the next startIndex.
 */
package app.salepage.list

import app.salepage.ui.model.SalePage2

import io.reactivex.functions.Consumer

class SalePageListConsumer(
    val presenter: SalePageListPresenter
) : Consumer<List<SalePage2>> {
    override fun accept(results: List<SalePage2>) {
        presenter.view.hideLoading()

        results.map { SalePageListPresenter.toSalePageListItem(presenter,it) }
            .also { items ->
                presenter.view.renderSalePages(items)
                presenter.salePageItems.addAll(items)
            }
    }
}
