package ixrorix.filter

import android.view.View
import android.widget.RadioGroup
import app.startup.IdResources
import com.torlanix.ixrorix.ui.IxroRixFilterLayout

class RadioGroupLookup(private val filterLayout: IxroRixFilterLayout) : () -> RadioGroup {
    override fun invoke(): RadioGroup {
        // Searches from the layout's root view, not the layout itself, on every call.
        return (filterLayout.rootView.findViewById<View>(IdResources.radio_group) as RadioGroup)
    }
}
