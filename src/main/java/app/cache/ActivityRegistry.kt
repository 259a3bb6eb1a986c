/*
 * Keeps one process-wide mutable list of Activity objects, exposed to Java as a field.
 */
package app.cache

import android.app.Activity

object ActivityRegistry {

    @JvmField
    val activities = mutableListOf<Activity>()
}
