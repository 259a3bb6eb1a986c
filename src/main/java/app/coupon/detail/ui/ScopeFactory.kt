/*
 * Supplies a new, uncompleted coroutine Job each time it is invoked.
 */
package app.coupon.detail.ui

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

object ScopeFactory : () -> CompletableJob {

    override fun invoke(): CompletableJob = Job()
}
