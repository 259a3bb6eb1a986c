package app.shoppingcart.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ShoppingCartItem;

/** A cart list row's view holder: CartAdapter hands each row its item to show. */
public abstract class BaseHolder<T extends ShoppingCartItem> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
