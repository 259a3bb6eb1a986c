package com.torlanix.product.addshoppingcart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torlanix.R;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

/**
 * The single "add to cart" button the product page shows when it is opened from the cart: it opens
 * the SKU dialog in cart mode and tells its listener.
 */
public class ShoppingCartAddShoppingCartBtn extends FrameLayout {

    /** The product page, which opens the SKU dialog and the page's HTML description. */
    public interface Callback {
        void showSkuDialog(SalePageWrapper salePageWrapper);

        void showHtmlContent(@NonNull String html);
    }

    public interface OnAddShoppingCartListener {
        void onAddShoppingCart();
    }

    public final Button button;
    public SalePageWrapper salePage = SalePageWrapper.EMPTY;
    public Callback callback;
    public OnAddShoppingCartListener onAddShoppingCartListener;

    public ShoppingCartAddShoppingCartBtn(Context context) {
        this(context, null);
    }

    public ShoppingCartAddShoppingCartBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText(R.string.product_btn_add_to_cart);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.showSkuDialog(salePage);
            }
            if (onAddShoppingCartListener != null) {
                onAddShoppingCartListener.onAddShoppingCart();
            }
        });
    }

    public void bind(SalePageWrapper salePage, Callback callback) {
        this.salePage = salePage;
        this.callback = callback;
    }

    public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
        this.onAddShoppingCartListener = listener;
    }
}
