/*
 * Completion action that clears the presenter's loading flag so another page load can start.
 */
package app.salepage.list

import io.reactivex.functions.Action

class ResetLoadingAction(val presenter: SalePageListPresenter) : Action {
    override fun run() {
        presenter.loading = false
    }
}
