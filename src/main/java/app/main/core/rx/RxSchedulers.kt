package app.main.core.rx

import app.widget.SchedulerTransformer
import io.reactivex.FlowableTransformer

/** Runs a request off the main thread and delivers its answer on the main thread. */
object RxSchedulers {
    @JvmStatic
    fun <T> applyFlowableSchedulers(): FlowableTransformer<T, T> = SchedulerTransformer()
}
