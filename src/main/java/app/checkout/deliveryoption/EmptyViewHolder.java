/*
 * No-op holder for unrecognized delivery items: it keeps the given view and binds nothing.
 */
package app.checkout.deliveryoption;

import android.view.View;

public class EmptyViewHolder extends DeliveryOptionViewHolder {
    public EmptyViewHolder(DeliveryOptionAdapter deliveryOptionAdapter, View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, DeliveryOptionItem item) {
        // do nothing
    }
}
