package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.ui.ProductBottomButton;

/**
 * The foot of the product page. It holds two stubs; the page inflates one: the buy buttons
 * (productBottomButton) or, opened from the cart, the single add-to-cart button
 * (addShoppingCartBtn).
 */
public class ProductPageBottomButton extends FrameLayout {

    public ProductBottomButton productBottomButton;
    public ShoppingCartAddShoppingCartBtn addShoppingCartBtn;
    public boolean isHiddenSalePage;
    public boolean isShared;

    public ProductPageBottomButton(Context context) {
        super(context);
    }

    public ProductPageBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(SalePageWrapper salePageWrapper, ShoppingCartAddShoppingCartBtn.Callback callback) {
        if (productBottomButton != null) {
            productBottomButton.bind(salePageWrapper, callback);
        }
        if (addShoppingCartBtn != null) {
            addShoppingCartBtn.bind(salePageWrapper, callback);
        }
    }

    /**
     * A hidden page is reached only through its own link and has no share menu, so it is never
     * held back for a share.
     */
    public void setIsHiddenSalePage(boolean isHiddenSalePage) {
        this.isHiddenSalePage = isHiddenSalePage;
        applyShared();
    }

    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
        applyShared();
    }

    private void applyShared() {
        if (productBottomButton != null) {
            productBottomButton.setIsShared(isShared || isHiddenSalePage);
        }
    }
}
