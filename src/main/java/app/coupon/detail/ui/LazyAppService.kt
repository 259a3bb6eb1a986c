/*
 * Holds a LastLocationStore built from the application context on first access to service.
 */
package app.coupon.detail.ui

import app.startup.provider.ApplicationProvider
import app.logging.LastLocationStore

class LazyAppService {

    @JvmField
    val service: Lazy<LastLocationStore> = lazy {
        LastLocationStore(ApplicationProvider.getInstance().providerAppContext)
    }
}
