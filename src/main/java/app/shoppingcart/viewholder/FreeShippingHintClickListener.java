/*
 * Forwards a tap to the holder's listener. That listener is read from the public field when the
 * tap happens, not when this object is created.
 */
package app.shoppingcart.viewholder;

import android.view.View;

public class FreeShippingHintClickListener implements View.OnClickListener {
    public final ShippingHintViewHolder holder;

    public FreeShippingHintClickListener(ShippingHintViewHolder shippingHintViewHolder) {
        this.holder = shippingHintViewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onShippingInfoClick();
    }
}
