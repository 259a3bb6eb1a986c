/*
 * Builds the SKU selection dialog. create makes a SkuSelectorView, sets its button mode and sale
 * page, and maps the mode's intent action string to an action type. It then initialises the view,
 * registers the dialog as its callback, passes the promotion basket list when one is given, and
 * wraps the optional dismiss listener. While the dialog runs, onStart sets the analytics screen
 * name and onStop clears it.
 */
package app.salepage.sku;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.ui.AddShoppingCartButton;

import app.shop.R;
import app.analytics.EventTracker;
import app.salepage.SkuBaseDialog;

import java.util.List;

public class SkuDialog extends SkuBaseDialog implements SkuSelectorView.Callback {

    public SkuDialog(Context context) {
        super(context);
    }

    public static SkuDialog create(
            final Context context,
            SalePageWrapper salePageWrapper,
            AddShoppingCartButton.Mode addToCartType,
            @Nullable List<PromotionEngineCalculateSalePage> promotionBasketItemList,
            @Nullable DialogInterface.OnDismissListener dismissListener) {
        SkuDialog dialog = new SkuDialog(context);

        SkuSelectorView skuView = new SkuSelectorView(context);
        skuView.addToCartType = addToCartType;
        skuView.salePageWrapper = salePageWrapper;

        // An action string with no matching case leaves actionType unchanged.
        switch (addToCartType.getIntentAction()) {
            case "com.torlanix.product.ADD_TO_CART":
                skuView.actionType = SkuSelectorView.ActionType.AddToCard;
                break;
            case "com.torlanix.product.BUY_NOW":
                skuView.actionType = SkuSelectorView.ActionType.BuyNow;
                break;
            case "com.torlanix.product.SHOPPINGCART_ADD_TO_CART":
                skuView.actionType = SkuSelectorView.ActionType.ShoppingCartAddToCart;
                break;
            case "com.torlanix.product.PROMOTION_DETAIL":
                skuView.actionType = SkuSelectorView.ActionType.PromotionDetail;
                break;
            case "com.torlanix.product.WISH_LIST_ADD_TO_CART":
                skuView.actionType = SkuSelectorView.ActionType.WishListAddToCart;
                break;
            default:
                break;
        }
        // The mode, wrapper and action type are all assigned before init runs, and the callback is
        // registered after it.
        skuView.init(salePageWrapper);
        skuView.setSKUCallback(dialog);
        if (promotionBasketItemList != null) {
            skuView.setPromotionBasketItemList(promotionBasketItemList);
        }
        dialog.setContentView(skuView);

        // The wrapper checks dismissListener on each dismiss, so passing null is harmless.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.trackScreenName(getContext().getString(R.string.ga_screen_name_product_sku_relay_page));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker.clearScreenName();
    }
}
