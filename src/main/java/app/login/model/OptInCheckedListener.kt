/*
 * Copies every checked-state change of the opt-in button into the fragment's optInChecked field.
 */
package app.login.model

import android.widget.CompoundButton

class OptInCheckedListener(val fragment: LoginChecksumFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        fragment.optInChecked = isChecked
    }
}
