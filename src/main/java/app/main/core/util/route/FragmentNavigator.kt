package app.main.core.util.route

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts a fragment into a container of the activity: in place of what is there (Replace), over it
 * (Add), or over it on the back stack so back returns to the page below (AddStack: the page below is shown again, anew, on back).
 */
class FragmentNavigator {

    enum class Transition {
        Replace,
        Add,
        AddStack
    }

    var transition = Transition.Replace
    var fragment: Fragment? = null
    var tag: String? = null
    var containerId = 0

    fun start(activity: Activity?) {
        val host = activity as? FragmentActivity ?: return
        val page = fragment ?: return
        val transaction = host.supportFragmentManager.beginTransaction()
        when (transition) {
            Transition.Replace -> transaction.replace(containerId, page, tag)
            Transition.Add -> transaction.add(containerId, page, tag)
            // back takes the new page away and shows the one below again
            Transition.AddStack -> transaction.replace(containerId, page, tag).addToBackStack(tag)
        }
        transaction.commit()
    }
}
