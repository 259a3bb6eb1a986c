package app.main.common.helper.route

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts a fragment into a container of the activity, replacing it or stacked over it (back returns). */
class PageRoute {

    enum class StackMode { Replace, AddStack }

    var stackMode: StackMode = StackMode.Replace
    var fragment: Fragment? = null
    var tag: String? = null
    var containerId: Int = 0

    fun start(activity: FragmentActivity?) {
        val page = fragment ?: return
        val manager = activity?.supportFragmentManager ?: return
        val transaction = manager.beginTransaction()
        if (stackMode == StackMode.AddStack) {
            transaction.add(containerId, page, tag).addToBackStack(tag)
        } else {
            transaction.replace(containerId, page, tag)
        }
        transaction.commit()
    }
}
