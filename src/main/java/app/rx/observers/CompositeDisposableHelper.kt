package app.rx.observers

import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the disposables of one screen or presenter so they can be cleared together.
 * [composite] and [subscriptions] are the same container as [compositeDisposable].
 */
class CompositeDisposableHelper {
    @JvmField
    val compositeDisposable = CompositeDisposable()

    @JvmField
    val set: CompositeDisposable = compositeDisposable

    @JvmField
    val composite: CompositeDisposable = compositeDisposable

    @JvmField
    val subscriptions: CompositeDisposable = compositeDisposable

    @JvmField
    val disposables: CompositeDisposable = compositeDisposable
}
