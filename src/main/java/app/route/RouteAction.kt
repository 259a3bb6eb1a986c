package app.route

import android.content.Context
import app.router.FragmentRouter

/** A page to go to, built by NavigationHelper: navigate opens it. */
class RouteAction(private val router: FragmentRouter) {
    fun navigate(context: Context?) = router.open(context)
}
