/*
 * Reacts to a period tapped in the dialog. The presenter is told first, then the dropdown text is
 * updated, then the dialog is dismissed if the shared holder already holds it.
 */
package app.shoppingcart.deliveryperiod

import android.app.AlertDialog
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import kotlin.jvm.internal.Ref

internal class DeliveryPeriodSelectListener(private val dropdownView: DeliveryPeriodDropdownView, private val dialogRef: Ref.ObjectRef<AlertDialog>) : OnPeriodSelectedListener {

    override fun onPeriodSelected(deliveryPeriodList: DeliveryPeriodList) {
        dropdownView.presenter.selectPeriod(deliveryPeriodList)
        dropdownView.showSelectedPeriod(deliveryPeriodList)
        dialogRef.element?.dismiss()
    }
}
