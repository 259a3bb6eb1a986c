/*
 * Handles the confirm button of the SKU selector. onClick reads the current selection and checks
 * that the quantity is positive and within the selected SKU's stock, then branches on action type.
 * The add-to-cart, buy-now, cart and wish-list actions go through trackAddToCart, which logs
 * analytics and then calls the add-to-cart API with a SkuAddToCartContext subscriber. The
 * promotion action instead posts a basket event and closes the dialog. Invalid input and any
 * exception both show the same toast.
 */
package app.salepage.sku;

import android.view.View;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

import app.shop.R;
import app.analytics.EventTracker;
import app.analytics.TrackingHelper;
import app.widget.ScreenUtils;

import io.reactivex.disposables.Disposable;

public class SkuAddToCartListener implements View.OnClickListener {

    public final SkuSelectorView skuView;

    public SkuAddToCartListener(SkuSelectorView skuView) {
        this.skuView = skuView;
    }

    // 送出追蹤事件後呼叫加入購物車 API
    public final void trackAddToCart(View v, int qty, int skuId, SKUPropertySet skuPropertySet,
            String selectedSKUPropertyStr,
            int fbEventTypeCart) {
        // Actions are compared by enum name. Buy now logs a buy-now event, and every other action
        // logs a cart update plus an add-to-cart event labelled with the string resource passed
        // in.
        if (SkuSelectorView.ActionType.BuyNow.name()
                .equals(SkuSelectorView.getActionType(skuView).name())) {
            skuView.salePageWrapper.getShopCategoryId();
            TrackingHelper.logBuyNow(v.getContext(),
                    skuPropertySet.Price.doubleValue(),
                    skuView.salePageWrapper.getSalePageId(),
                    skuView.salePageWrapper.getTitle(),
                    EventTracker.currency);
        } else {
            EventTracker.trackCartUpdate(v.getContext(),
                    skuPropertySet.Price.doubleValue(),
                    qty,
                    skuView.salePageWrapper.getSalePageId(),
                    skuView.salePageWrapper.getTitle(),
                    0);//add to cart

            // The quantity is widened to long and the ids are sent as strings.
            EventTracker.trackAddToCart((long) qty, String.valueOf(skuView.salePageWrapper.getSalePageId()),
                    skuView.salePageWrapper.getTitle(),
                    skuPropertySet.Price.doubleValue(),
                    String.valueOf(skuId), selectedSKUPropertyStr,
                    v.getContext().getString(fbEventTypeCart));
        }
        // This category event is sent for every action that reaches this point.
        EventTracker.trackEventCategory(skuView.addToCartType.getGaCategory(), skuView.addToCartType.getGaAction(),
                String.valueOf(skuView.salePageWrapper.getSalePageId()));

        // The selection is re-read right before the request so the SKU id sent matches the current
        // choices.
        skuView.selectedProp = skuView.getSelectedProp();
        int pointsPayPairsId = 0;
        String payType = "";
        // 點數加價購商品時，帶入所選的點數組合
        if (skuView.salePageWrapper.isPointsPayProduct()) {
            String selectedTitle = skuView.selectedPointsPayTitle;
            PointsPayOption selectedOption = null;
            // Takes the first option whose title equals the chosen one. If nothing matches, or the
            // match has 0 points, pairs id 0 and an empty pay type are sent. For example, a chosen
            // option with 100 points and pairs id 7 sends 7 with "PointsPay".
            for (PointsPayOption option : skuView.pointsPayItems) {
                if (option.title.equals(selectedTitle)) {
                    selectedOption = option;
                    break;
                }
            }
            if (selectedOption != null && selectedOption.points != 0) {
                pointsPayPairsId = selectedOption.pairsId;
                payType = "PointsPay";
            }
        }
        // The subscriber gets the view and quantity for its success handling, and the subscription
        // joins the view's set.
        Disposable disposable = TorlaNixApiClient.addToShoppingCart(skuView.salePageWrapper.getShopId(),
                skuView.salePageWrapper.getSalePageId(), skuView.propertyMap.getSkuId(skuView.selectedProp), qty,
                payType, pointsPayPairsId).subscribeWith(new SkuAddToCartContext(skuView, qty));
        skuView.disposables.set.add(disposable);
    }

    @Override
    public void onClick(View v) {
        try {
            skuView.selectedProp = skuView.getSelectedProp();

            // The stock limit is taken for the SKU that matches the current selection.
            int totalStockQty = skuView.propertyMap.getMaxQty(skuView.propertyMap.getSkuId(skuView.selectedProp));
            int qty = skuView.qtyLayout.getQty();
            int skuId = skuView.propertyMap.getSkuId(skuView.selectedProp);
            SKUPropertySet skuPropertySet = skuView.propertyMap.getPropertySet(skuId);
            String selectedSKUPropertyStr = skuView.propertyMap.propTextMap.get(skuView.selectedProp);

            ScreenUtils.log(" ---> skuId: " + skuView.propertyMap.getSkuId(skuView.selectedProp) + " , mSelectedPropSet: " + skuView.selectedProp + " , maxQty: " + totalStockQty + " , qty: " + qty);

            // For example, stock 3 with qty 4, or qty 0, fails this check and shows the toast.
            if (qty > 0 && qty <= totalStockQty) {

                switch (SkuSelectorView.getActionType(skuView)) {
                    case AddToCard:

                        trackAddToCart(v, qty, skuId, skuPropertySet, selectedSKUPropertyStr, R.string.fa_sale_page);
                        break;
                    case BuyNow:

                        trackAddToCart(v, qty, skuId, skuPropertySet, selectedSKUPropertyStr, R.string.fa_sale_page);
                        break;
                    case ShoppingCartAddToCart:

                        trackAddToCart(v, qty, skuId, skuPropertySet, selectedSKUPropertyStr, R.string.fa_shopping_cart);
                        break;
                    case WishListAddToCart:

                        trackAddToCart(v, qty, skuId, skuPropertySet, selectedSKUPropertyStr, R.string.fa_wish_list);
                        break;
                    case PromotionDetail:
                        // The promotion flow posts the selection as a BasketSkuEvent instead of
                        // calling the cart API, and a null selection sends empty text.
                        String selectedPropText = skuView.selectedProp != null
                                ? skuView.propertyMap.propTextMap.get(skuView.selectedProp) : "";
                        int selectedSkuId = skuView.propertyMap.getSkuId(skuView.selectedProp);
                        SKUPropertySet selectedPropertySet = skuView.propertyMap.getPropertySet(selectedSkuId);
                        EventBus
                                .getDefault()
                                .post(new BasketSkuEvent(
                                        selectedSkuId,
                                        qty,
                                        selectedPropText,
                                        selectedPropertySet.Price,
                                        skuView.salePageWrapper.getTitle()));
                        EventTracker.trackEventCategory(skuView.addToCartType.getGaCategory(), skuView.addToCartType.getGaAction(),
                                String.valueOf(skuView.salePageWrapper.getSalePageId()));
                        if (skuView.callback != null) {
                            ((SkuDialog) skuView.callback).dismiss();
                        }
                        break;
                }

                // After any valid action the status view, if present and gone, is made visible.
                if (skuView.statusView != null) {
                    if (skuView.statusView.getVisibility() == View.GONE) {
                        skuView.statusView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ScreenUtils.showToast(skuView.getContext(), skuView.getContext().getString(R.string.add_cart_choose_correct_prop_and_qty));
            }
        } catch (Exception e) {
            // Any exception during this handler gets the same message as invalid input.
            e.printStackTrace();
            ScreenUtils.showToast(skuView.getContext(), skuView.getContext().getString(R.string.add_cart_choose_correct_prop_and_qty));
        }
    }
}
