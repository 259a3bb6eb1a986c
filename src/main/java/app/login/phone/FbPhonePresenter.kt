/*
 * Holds the view, the model, and a disposable cache that the fragment shares and clears.
 */
package app.login.phone

import app.rx.observers.CompositeDisposableHelper

class FbPhonePresenter(val view: FbPhoneInputView,
                       @JvmField val model: FbPhoneModel) {
    @JvmField val cache = CompositeDisposableHelper()
}
