/*
 * Holds one eagerly built instance whose context property asks ApplicationProvider on every read,
 * so no context is cached here.
 */
package app

import android.content.Context
import app.startup.provider.ApplicationProvider

/** Gives code outside activities the application's context. */
class MigrationUtils private constructor() {
    val context: Context
        get() = ApplicationProvider.getInstance().getContext()

    companion object {
        private val instance = MigrationUtils()

        @JvmStatic
        fun getInstance(): MigrationUtils = instance
    }
}
