package app.checkout.deliveryoption;

import android.view.View;

/**
 * A section header or spacer row; its layout holds all it shows.
 */
public class HeaderViewHolder extends DeliveryOptionViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, DeliveryOptionItem item) {
    }
}
