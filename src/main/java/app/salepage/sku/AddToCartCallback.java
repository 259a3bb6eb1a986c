/*
 * Handles a successful add-to-cart request made from the SKU selector. It shows a toast, then
 * records the added product using the price of the currently selected SKU and the context's
 * quantity. For four button modes it refreshes the shopping cart data. It then branches on action
 * type: the add-to-cart actions post a refresh event and close the dialog, while buy now opens the
 * cart. Finally it sends an analytics event whose label depends on the action.
 */
package app.salepage.sku;

import android.app.Dialog;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.ui.AddShoppingCartButton;

import de.greenrobot.event.EventBus;

import app.startup.AppContextHolder;
import app.shop.R;
import app.analytics.EventTracker;
import app.shop.common.api.ApiRequest;
import app.data.shoppingcart.ShoppingCartDataManager;
import app.ui.navigation.NavigationHelper;
import app.widget.ScreenUtils;

public class AddToCartCallback implements ApiRequest.Callback {

    public final SkuAddToCartContext context;

    public AddToCartCallback(SkuAddToCartContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {

        ScreenUtils.showToast(context.skuView.getContext(),
                context.skuView.getContext().getString(R.string.add_cart_success));

        SkuSelectorView skuView = context.skuView;
        // The SKU id is looked up from the view's selection at the moment the response arrives,
        // not at the moment the request was sent.
        int skuId = skuView.propertyMap.getSkuId(skuView.selectedProp);
        SKUPropertySet skuPropertySet = skuView.propertyMap.getPropertySet(skuId);
        double price = skuPropertySet.Price.doubleValue();

        EventTracker.trackAddProduct(price, skuView.salePageWrapper.getSalePageId(), skuView.salePageWrapper.getTitle(), context.qty);

        // Only these four button modes trigger a cart data refresh, and any other mode skips it.
        if (skuView.addToCartType instanceof AddShoppingCartButton.Mode.SalePage
                || skuView.addToCartType instanceof AddShoppingCartButton.Mode.ShoppingCart
                || skuView.addToCartType instanceof AddShoppingCartButton.Mode.WishList
                || skuView.addToCartType instanceof AddShoppingCartButton.Mode.Promotion) {
            AppContextHolder.instance.getShoppingCartDataManager().refresh(ShoppingCartDataManager.ShoppingCartAction.GetShoppingCart);
        }

        // Default label: the add-to-cart branches set the same value, and the default branch keeps
        // it.
        String tracKLabelString = skuView.getContext().getString(R.string.ga_addshoppingcart_label);

        switch (SkuSelectorView.getActionType(skuView)) {
            case AddToCard:
            case WishListAddToCart:
            case ShoppingCartAddToCart:
                // The three add-to-cart actions notify EventBus listeners and close the dialog.
                // The callback is cast to SkuDialog, so it must be one.
                EventBus.getDefault().post(new ShoppingCartRefreshEvent());
                if (skuView.callback != null) {
                    ((SkuDialog) skuView.callback).dismiss();
                }
                tracKLabelString = skuView.getContext().getString(R.string.ga_addshoppingcart_label);
                break;
            case BuyNow:
                // Buy now opens the cart with the dialog's context before dismissing it.
                if (skuView.callback != null) {
                    Dialog dialog = (SkuDialog) skuView.callback;
                    NavigationHelper.goToShoppingCart(dialog.getContext());
                    dialog.dismiss();
                }
                tracKLabelString = skuView.getContext().getString(R.string.ga_addshoppingcart_immediately_label);
                EventTracker.trackEventCategory(skuView.getContext().getString(R.string.ga_category_shoppingcart),
                        skuView.getContext().getString(R.string.ga_addshoppingcart_hassku_action),
                        tracKLabelString);
                // The return skips the shared tracking call below, because this branch already
                // sent its own event with the buy-now label.
                return;
            default:
                break;
        }
        // Reached by every action except buy now, including the default branch.
        EventTracker.trackEventCategory(skuView.getContext().getString(R.string.ga_category_shoppingcart),
                skuView.getContext().getString(R.string.ga_addshoppingcart_hassku_action),
                tracKLabelString);
    }
}
