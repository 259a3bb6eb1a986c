/*
 * Handles a tap on one SKU property option. It requires the first level to be chosen before any
 * other level. It then marks the tapped option selected on its group view and re-reads the whole
 * selection to update the price and the stock line for the matching SKU.
 */
package app.salepage.sku;

import android.view.View;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.ui.AutoPlaceView;

import app.shop.R;
import app.widget.ScreenUtils;

public class SkuPropertyClickListener implements View.OnClickListener {

    public final SkuSelectorView skuView;
    public final AutoPlaceView placeView;

    public SkuPropertyClickListener(SkuSelectorView skuView, AutoPlaceView placeView) {
        this.skuView = skuView;
        this.placeView = placeView;
    }

    @Override
    public void onClick(View v) {
        // A tap inside the first-level group is always allowed. Taps in other groups need the
        // first level selected, otherwise an alert names the first level's title.
        boolean isFirstAutoPlaceViewSelected = skuView.firstLevelView == placeView || skuView.firstLevelView.isSelected();
        if (!isFirstAutoPlaceViewSelected) {
            // 沒有選第一層的情況
            String firstLevelTitle = skuView.salePageWrapper.getMajorList().get(0).SKUList.get(0).Title;
            String message = skuView.getContext().getString(R.string.sku_please_select_first_level, firstLevelTitle);
            ScreenUtils.showAlert(skuView.getContext(), message);
            return;
        }

        if (!v.isSelected()) {
            // The view's tag carries the property name. An already selected option skips this step
            // but still refreshes the price and stock below.
            String propName = v.getTag().toString();
            placeView.setPropName(propName);
            placeView.setClicked(true);
            placeView.selectedState = true;
            placeView.updateState();
        }

        skuView.selectedProp = skuView.getSelectedProp();
        int skuId = skuView.propertyMap.getSkuId(skuView.selectedProp);
        SKUPropertySet skuPropertySet = skuView.propertyMap.getPropertySet(skuId);
        // Points-pay products leave the price display unchanged here.
        if (!skuView.salePageWrapper.isPointsPayProduct()) {
            skuView.priceView.priceLayout.setPrice(skuPropertySet.Price, skuPropertySet.SuggestPrice, skuView.salePageWrapper.getPointsPayPairs());
        }

        // 有庫存數時才顯示庫存剩餘數
        if (skuView.salePageWrapper.isShowStockQty() && skuPropertySet.StockQty > 0) {
            // For example, with stock display on, stock 2 shows the count and stock 0 hides the
            // line.
            skuView.stockQtyView.setVisibility(View.VISIBLE);
            skuView.stockQtyView.setText(skuView.getContext()
                    .getString(R.string.product_stock_qty, skuPropertySet.StockQty));
        } else {
            skuView.stockQtyView.setVisibility(View.GONE);
        }
    }
}
