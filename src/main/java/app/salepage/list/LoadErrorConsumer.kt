/*
 * Error handler for next-page loads: it hides the loading indicator, writes an error line to
 * stderr and clears the presenter's loading flag so that loadNextPage can start again.
 */
package app.salepage.list

import io.reactivex.functions.Consumer

class LoadErrorConsumer(val presenter: SalePageListPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view.hideLoading()

        System.err.println("bff/loadSalePageList: get salePageList error. error: ${t.stackTrace}")
        presenter.loading = false
    }
}
