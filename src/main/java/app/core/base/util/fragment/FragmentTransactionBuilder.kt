package app.core.base.util.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts one fragment into a container of an activity (replacing what the container held). */
class FragmentTransactionBuilder {
    var fragment: Fragment? = null
    var containerId: Int = 0

    fun commit(activity: FragmentActivity) {
        val page = fragment ?: return
        activity.supportFragmentManager.beginTransaction().replace(containerId, page).commit()
    }
}
