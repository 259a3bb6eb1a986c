/*
 * Base class for delivery-option row holders; each subclass fills its row from an item in bind.
 */
package app.checkout.deliveryoption;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the other-delivery-options list.
 */
public abstract class DeliveryOptionViewHolder extends RecyclerView.ViewHolder {
    public DeliveryOptionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, DeliveryOptionItem item);
}
