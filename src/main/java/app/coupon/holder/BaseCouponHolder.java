package app.coupon.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of the coupon chooser: fills its view from the row's item. */
public abstract class BaseCouponHolder extends RecyclerView.ViewHolder {

    public BaseCouponHolder(View view) {
        super(view);
    }

    public abstract void bind(Object data, int position);
}
