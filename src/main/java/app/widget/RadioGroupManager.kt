/*
 * Keeps single selection across radio buttons that share one checked-change listener. It reports
 * each newly checked button's id unless the change was made silently. Buttons must be added to
 * radioButtons and also given checkedChangeListener to take part.
 */
package app.widget

import android.widget.CompoundButton
import android.widget.RadioButton

class RadioGroupManager {

    val radioButtons: MutableSet<RadioButton> = mutableSetOf()
    private var suppressCallbacks: Boolean = false
    var selectionListener: ((Int) -> Unit)? = null

    // Keeps a single button checked among the registered ones.
    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (isChecked) {
            radioButtons.forEach { other ->
                if (other !== button) {
                    // Unchecking a button fires this same listener with isChecked false, which
                    // does nothing, so the loop does not recurse.
                    other.isChecked = false
                }
            }
            if (!suppressCallbacks) selectionListener?.invoke(button.id)
        }
    }

    /**
     * If the button uses checkedChangeListener, the listener runs synchronously during the
     * assignment. It still unchecks the others but skips selectionListener while the flag is set.
     */
    fun setCheckedSilently(button: RadioButton, checked: Boolean) {
        suppressCallbacks = true
        button.isChecked = checked
        suppressCallbacks = false
    }
}
