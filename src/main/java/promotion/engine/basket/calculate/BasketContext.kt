/*
 * Bundles an Android Context with its own CompositeDisposableHelper instance.
 */
package promotion.engine.basket.calculate

import android.content.Context
import app.rx.observers.CompositeDisposableHelper

class BasketContext(val context: Context) {
    val disposableHelper = CompositeDisposableHelper()
}
