/*
 * Function object that looks up one view id in an activity on each call.
 */
package app.download

import android.app.Activity
import android.view.View

class ActivityViewFinder(val activity: Activity, val viewId: Int)
    : () -> View? {
    override fun invoke(): View? {
        return activity.findViewById(viewId)
    }
}
