package ixrorix.filter

import android.view.View
import android.widget.RadioGroup
import app.startup.IdResources
import com.torlanix.ixrorix.ui.IxroRixFilterLayout

class RadioGroupLookup(private val filterLayout: IxroRixFilterLayout) : () -> RadioGroup {
    override fun invoke(): RadioGroup {
        // Searches inside this filter layout: each of the list's filter panels has its own group.
        return (filterLayout.findViewById<View>(IdResources.radio_group) as RadioGroup)
    }
}
