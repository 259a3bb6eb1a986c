/*
 * Shows a delivery period selector: the root view's text shows the chosen period, and tapping the
 * root opens a dialog listing the periods in periodList. The dialog's RecyclerView uses
 * DeliveryPeriodAdapter, whose holders report taps to a DeliveryPeriodSelectListener. That
 * listener informs the presenter, updates this view through showSelectedPeriod and dismisses the
 * dialog. periodList and selectedPeriod are read on each tap, so callers must set them before the
 * dialog is opened.
 */
package app.shoppingcart.deliveryperiod

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.module.shoppingcart.R
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import kotlin.jvm.internal.Ref

internal class DeliveryPeriodDropdownView(internal val presenter: DeliveryPeriodPresenter, val rootView: View) : DeliveryPeriodView {

    private val dropdownText: TextView
    /**
     * A null list opens an empty dialog, because getItemCount returns 0 for it.
     */
    var periodList: List<DeliveryPeriodList>? = null
    var selectedPeriod: DeliveryPeriodList? = null

    init {
        val context = rootView.context

        rootView.setOnClickListener {

            // Shared with the listeners so they can dismiss the dialog once it is shown
            val dialogRef = Ref.ObjectRef<AlertDialog>()

            val dialogView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_dropdown_dialog, null)
            val titleView = dialogView.findViewById<TextView>(R.id.shoppingcart_dropdown_dialog_title)
            titleView.text = context.getString(R.string.shoppingcart_regular_order_select_period)

            // The references are captured at tap time, so reassigning periodList or selectedPeriod
            // while the dialog is open does not change what it shows.
            val listSnapshot = periodList
            val selectedSnapshot = selectedPeriod

            val closeButtonListener = DialogDismissListener(dialogRef = dialogRef)
            val selectPeriodListener = DeliveryPeriodSelectListener(dropdownView = this, dialogRef = dialogRef)

            dialogView.findViewById<TextView>(R.id.shoppingcart_dropdown_dialog_close).setOnClickListener(closeButtonListener)

            dialogView.findViewById<RecyclerView>(R.id.shoppingcart_dropdown_dialog_list).apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(dialogView.context)
                adapter = DeliveryPeriodAdapter(dialogView.context, listSnapshot, selectedSnapshot, selectPeriodListener)
            }

            // The holder is filled only after show() returns, so both listeners read element at
            // click time and skip dismissing while it is still null.
            dialogRef.element = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .show()
        }

        // The tap handler never uses dropdownText, so only showSelectedPeriod depends on this
        // lookup.
        dropdownText = rootView.findViewById(R.id.regular_purchase_dropdown_text)
    }

    /**
     * Stores the period so the next dialog marks it, and shows its name or the select-period
     * prompt when it is null.
     */
    override fun showSelectedPeriod(deliveryPeriodList: DeliveryPeriodList?) {
        selectedPeriod = deliveryPeriodList

        if (deliveryPeriodList == null) {
            dropdownText.text = rootView.context.getString(R.string.shoppingcart_regular_order_select_period)
        } else {
            dropdownText.text = deliveryPeriodList.periodName
        }
    }

    @VisibleForTesting
    class DeliveryPeriodAdapter(context: Context,
                                private val periodList: List<DeliveryPeriodList>?,
                                private val selectedPeriod: DeliveryPeriodList?,
                                private val listener: OnPeriodSelectedListener
    ) : RecyclerView.Adapter<DeliveryPeriodViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        // 1 marks the currently selected period, 0 any other
        override fun getItemViewType(position: Int): Int {
            // The list is non-null here because a null list gives a count of 0 and no positions
            // are requested. Matching is by periodValue, so a different instance with the same
            // periodValue as selectedPeriod also gets type 1.
            val period = periodList!![position]
            return if (selectedPeriod != null && period.periodValue == selectedPeriod.periodValue) {
                1
            } else {
                0
            }
        }

        override fun getItemCount(): Int {
            return periodList?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryPeriodViewHolder {

            val layoutId =
                    if (viewType == 1) R.layout.shoppingcart_dropdown_dialog_list_item
                    else R.layout.shoppingcart_dropdown_dialog_list_item_unselected

            val view = inflater.inflate(layoutId, parent, false)
            return DeliveryPeriodViewHolder(view, listener)
        }

        override fun onBindViewHolder(holder: DeliveryPeriodViewHolder, position: Int) {
            val period = periodList!![position]
            // The holder's click listener reads this lateinit property, so it must be assigned
            // before any tap.
            holder.period = period

            holder.periodText.setText(period.periodName)
        }
    }

    @VisibleForTesting
    class DeliveryPeriodViewHolder(
            itemView: View,
            private val listener: OnPeriodSelectedListener
    ) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        val periodText: TextView = itemView as TextView
        lateinit var period: DeliveryPeriodList

        init {
            itemView.setOnClickListener {
                listener.onPeriodSelected(period)
            }
        }
    }
}
