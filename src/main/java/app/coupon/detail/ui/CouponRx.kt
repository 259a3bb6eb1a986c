package app.coupon.detail.ui

import app.widget.SchedulerTransformer
import io.reactivex.Flowable

/** The call runs off the main thread and answers on it. */
fun <T> Flowable<T>.composeChecked(): Flowable<T> = compose(SchedulerTransformer<T>())
