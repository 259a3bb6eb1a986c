package viewutils

import android.view.View
import androidx.constraintlayout.widget.Group

/** A Group has no touch area of its own: the listener goes on each view the group references. */
fun setGroupClickListener(group: Group, listener: View.OnClickListener) {
    val parent = group.parent as? View ?: return
    for (id in group.referencedIds) {
        parent.findViewById<View>(id)?.setOnClickListener(listener)
    }
}
