/*
 * Builds the SKU dialog's rows in code from a SalePageWrapper and tracks what the user has chosen.
 * init must run after addToCartType and actionType are set, because it reads both to label and
 * wire the confirm button or buttons. It also creates the SkuPropertyMap, the level rows and the
 * QtyLayout, whose getMaxQty reads this view's propertyMap and getSelectedProp. The chosen option
 * of each level row is joined into the property key by getSelectedProp, which SkuPropertyMap turns
 * into a SKU id, its stock and its order limit. SkuAddToCartContext hides the status line when the
 * cart call ends.
 */
package app.salepage.sku;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepagev2info.PointsPayPairs;
import com.torlanix.data.model.salepagev2info.SalePageMajor;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.AutoPlaceView;

import app.rx.observers.CompositeDisposableHelper;
import app.shop.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The SKU dialog's content: the page's title and price, one row of options per SKU level, the
 * points-pay choices of a points-pay product, the quantity and the confirm button(s). The chosen
 * options make the property key that names the SKU.
 */
public class SkuSelectorView extends LinearLayout {

    /**
     * Which action a confirm tap performs; on the product page the two buttons switch it between
     * AddToCard and BuyNow just before passing the tap to the cart listener.
     */
    public enum ActionType {
        AddToCard,
        BuyNow,
        ShoppingCartAddToCart,
        PromotionDetail,
        WishListAddToCart
    }

    /** The dialog that hosts the view. */
    public interface Callback {
    }

    /**
     * Read only by init: a ProductPage mode adds the buy-now button, so set it before calling
     * init.
     */
    public AddShoppingCartButton.Mode addToCartType;
    public SalePageWrapper salePageWrapper;
    public ActionType actionType = ActionType.AddToCard;
    public Callback callback;
    /**
     * Rebuilt by each init from the page's SKU list.
     */
    public SkuPropertyMap propertyMap;
    /**
     * The key captured at the end of init; getSelectedProp gives the current one.
     */
    public String selectedProp;
    public QtyLayout qtyLayout;
    public PriceView priceView;
    public TextView stockQtyView;
    public TextView statusView;
    /**
     * The first level row or, on a page without levels, a separate row that is never added to the
     * layout and is marked selected.
     */
    public AutoPlaceView firstLevelView;
    public final List<AutoPlaceView> levelViews = new ArrayList<>();
    public final List<PointsPayOption> pointsPayItems = new ArrayList<>();
    /**
     * Label of the last points-pay radio tapped; null until one is.
     */
    public String selectedPointsPayTitle;
    public List<PromotionEngineCalculateSalePage> promotionBasketItemList;
    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    public SkuSelectorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16 dp of padding in pixels, e.g. 32 at density 2.0; the cast truncates fractional
        // results toward zero.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFFFFFFFF);
    }

    public static ActionType getActionType(SkuSelectorView skuView) {
        return skuView.actionType;
    }

    public void setSKUCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPromotionBasketItemList(List<PromotionEngineCalculateSalePage> promotionBasketItemList) {
        this.promotionBasketItemList = promotionBasketItemList;
    }

    /** Builds the rows for the page. */
    public void init(SalePageWrapper salePageWrapper) {
        this.salePageWrapper = salePageWrapper;
        Context context = getContext();
        // Removes the rows of an earlier page before building new ones.
        removeAllViews();
        propertyMap = new SkuPropertyMap(salePageWrapper.getSkuPropertySetList());

        TextView title = new TextView(context);
        title.setText(salePageWrapper.getTitle());
        title.setTextSize(16);
        addView(title);

        priceView = new PriceView(context);
        priceView.priceLayout.setPrice(salePageWrapper.getPrice(), salePageWrapper.getSuggestPrice(),
                salePageWrapper.getPointsPayPairs());
        addView(priceView);

        stockQtyView = new TextView(context);
        stockQtyView.setVisibility(GONE);
        addView(stockQtyView);

        List<SalePageMajor> majors = salePageWrapper.getMajorList();
        // Only the first major's SKU list gives levels; a page with no majors, an empty list or no
        // SKU list gets no level rows.
        if (majors != null && !majors.isEmpty() && majors.get(0).SKUList != null) {
            for (SalePageMajor.SKU level : majors.get(0).SKUList) {
                TextView levelTitle = new TextView(context);
                levelTitle.setText(level.Title);
                addView(levelTitle);
                AutoPlaceView placeView = new AutoPlaceView(context);
                placeView.setItemSideMargin(8);
                placeView.setItemBottomMargin(8);
                if (level.PropertyList != null) {
                    for (SalePageMajor.Property property : level.PropertyList) {
                        TextView option = new TextView(context);
                        option.setText(property.Name);
                        option.setTag(property.Name);
                        option.setPadding(24, 12, 24, 12);
                        // Each option gets a listener that holds this view and the level row it
                        // belongs to.
                        option.setOnClickListener(new SkuPropertyClickListener(this, placeView));
                        placeView.addView(option);
                    }
                }
                placeView.updateState();
                levelViews.add(placeView);
                addView(placeView);
            }
        }
        // With no levels getSelectedProp returns an empty key, which SkuPropertyMap maps to the
        // page's only SKU.
        firstLevelView = levelViews.isEmpty() ? new AutoPlaceView(context) : levelViews.get(0);
        if (levelViews.isEmpty()) {
            // Nothing to choose: the page's one SKU is the selection from the start.
            firstLevelView.selectedState = true;
            firstLevelView.updateState();
        }

        if (salePageWrapper.isPointsPayProduct()) {
            RadioGroup group = new RadioGroup(context);
            for (PointsPayPairs pair : salePageWrapper.getPointsPayPairs()) {
                // Gives a label like 1500 pts + 100.00: toPlainString keeps the price's scale
                // here, unlike PriceLayout, which strips trailing zeros and adds $.
                String optionTitle = pair.getPairsPoints() + " pts + " + pair.getPairsPrice().toPlainString();
                pointsPayItems.add(new PointsPayOption(optionTitle, pair.getPairsPoints(), pair.getPointsPayId()));
                RadioButton radio = new RadioButton(context);
                radio.setText(optionTitle);
                // Only the tapped radio's label is recorded; the RadioGroup keeps a single one of
                // its buttons checked.
                radio.setOnClickListener(v -> selectedPointsPayTitle = optionTitle);
                group.addView(radio);
            }
            addView(group);
        }

        // QtyLayout holds this view so its getMaxQty can read the chosen SKU's limit from
        // propertyMap.
        qtyLayout = new QtyLayout(context, this);
        qtyLayout.decreaseButton.setOnClickListener(new QtyDecreaseListener(this));
        qtyLayout.increaseButton.setOnClickListener(new QtyIncreaseListener(this));
        addView(qtyLayout);

        statusView = new TextView(context);
        // Hidden until a cart call; SkuAddToCartContext hides it again when the call ends.
        statusView.setText(R.string.sku_status_adding);
        statusView.setVisibility(GONE);
        addView(statusView);

        LinearLayout buttons = new LinearLayout(context);
        Button confirm = new Button(context);
        // The label depends on actionType at the time init runs, so PromotionDetail must be set
        // before init.
        confirm.setText(actionType == ActionType.PromotionDetail
                ? R.string.btn_label_sku_add_to_promote_detail_basket : R.string.product_btn_add_to_cart);
        SkuAddToCartListener confirmListener = new SkuAddToCartListener(this);
        confirm.setOnClickListener(confirmListener);
        // Width 0 with weight 1 lets the buttons share the row equally.
        buttons.addView(confirm, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // From the product page the dialog also offers buying at once.
        if (addToCartType instanceof AddShoppingCartButton.Mode.ProductPage) {
            // The confirm listener is replaced so it resets actionType to AddToCard first;
            // otherwise the BuyNow left by an earlier tap would carry over.
            confirm.setOnClickListener(v -> {
                actionType = ActionType.AddToCard;
                confirmListener.onClick(v);
            });
            Button buyNow = new Button(context);
            buyNow.setText(R.string.product_btn_buy_now);
            buyNow.setOnClickListener(v -> {
                actionType = ActionType.BuyNow;
                confirmListener.onClick(v);
            });
            buttons.addView(buyNow, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(buttons);
        selectedProp = getSelectedProp();
    }

    /** The key of the options chosen so far, level by level. */
    public String getSelectedProp() {
        // Every level after the first adds a colon even when nothing is chosen there: with levels
        // Color and Size and only Red chosen the key is Red:, which matches no SKU, so getSkuId
        // gives 0 and getMaxQty 0; with both chosen it is Red:L.
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < levelViews.size(); i++) {
            AutoPlaceView level = levelViews.get(i);
            if (i > 0) {
                key.append(':');
            }
            if (level.selectedState && level.getPropName() != null) {
                key.append(level.getPropName());
            }
        }
        return key.toString();
    }

    public void hideStatus() {
        // statusView is null before the first init.
        if (statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the view's subscriptions when it leaves the window.
        disposables.set.clear();
    }

    /** The price row. */
    public static class PriceView extends LinearLayout {
        public final PriceLayout priceLayout;

        public PriceView(Context context) {
            super(context);
            priceLayout = new PriceLayout(context);
            addView(priceLayout);
        }
    }

    /** Price, the struck-through suggested price when higher, and the points of a points-pay product. */
    public static class PriceLayout extends LinearLayout {
        public final TextView priceText;
        public final TextView suggestPriceText;

        public PriceLayout(Context context) {
            super(context);
            priceText = new TextView(context);
            priceText.setTextSize(18);
            addView(priceText);
            suggestPriceText = new TextView(context);
            suggestPriceText.setPaintFlags(suggestPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            suggestPriceText.setPadding(16, 0, 0, 0);
            addView(suggestPriceText);
        }

        public void setPrice(BigDecimal price, BigDecimal suggestPrice, List<PointsPayPairs> pointsPayPairs) {
            // stripTrailingZeros then toPlainString turns 1200.50 into $1200.5 and 1200 into $1200
            // rather than 1.2E+3.
            String text = price == null ? "" : "$" + price.stripTrailingZeros().toPlainString();
            // A points-pay page shows its first pair in place of the cash price.
            if (pointsPayPairs != null && !pointsPayPairs.isEmpty()) {
                PointsPayPairs pair = pointsPayPairs.get(0);
                text = pair.getPairsPoints() + " pts + $" + pair.getPairsPrice().stripTrailingZeros().toPlainString();
            }
            priceText.setText(text);
            // compareTo ignores scale, so 100.0 against 100 hides the struck price, while 1500
            // against 1200 shows it.
            boolean showSuggest = suggestPrice != null && price != null && suggestPrice.compareTo(price) > 0;
            suggestPriceText.setVisibility(showSuggest ? VISIBLE : GONE);
            if (showSuggest) {
                suggestPriceText.setText("$" + suggestPrice.stripTrailingZeros().toPlainString());
            }
        }
    }
}
