/*
 * Factory returning the application context, which LocationTracker uses lazily.
 */
package app.cache

import android.content.Context
import app.startup.provider.ApplicationProvider

internal val AppContextProvider: () -> Context = {
    ApplicationProvider.getInstance().getContext()
}
