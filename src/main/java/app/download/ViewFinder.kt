/*
 * Function object that looks up one view id under a view.
 */
package app.download

import android.view.View

class ViewFinder(val view: View, val viewId: Int)
    : () -> View? {
    override fun invoke(): View? {
        return view.findViewById(viewId)
    }
}
