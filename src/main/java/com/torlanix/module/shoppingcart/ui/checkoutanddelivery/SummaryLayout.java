/*
 * Builds a checkout summary panel showing the cart subtotal, a shipping-fee row for each
 * temperature type, a product count and the total payment. The constructor inflates the layout and
 * keeps each view in a public field. setup then fills those views from a ShoppingCartData, so it
 * must run after construction. setup adds up group payments per temperature type and asks
 * feeStatusResolver for each selected delivery type's fee status. It passes that status to
 * getFeeText and updateBuyMoreText, which render the fee and the amount still needed for free
 * shipping. Shipping rows are only ever made visible, so rows shown by an earlier setup call stay
 * shown.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import app.config.AppSettings;
import app.download.CurrencyUtils;
import e.a.d.n.price.PriceFormatHelper;
import e.a.d.n.price.PriceFormatter;
import app.ui.navigation.ButtonThemer;
import app.main.module.cart.ResourceColorRes;
import app.cart.v4.ResourceIdRes;
import app.cart.v4.ResourceLayoutRes;
import app.main.module.cart.ResourceStringRes;
import app.checkout.NtdDetailClickListener;
import app.checkout.deliveryoption.DeliveryFeeFormatter;
import app.util.Helpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryLayout extends RelativeLayout {
    /**
     * Classifies each selected delivery type's fee as fixed, free or not yet free, and setup reads
     * it once per selected type. It is public and not final, so it can be replaced before setup
     * runs.
     */
    public DeliveryFeeFormatter feeStatusResolver = new DeliveryFeeFormatter();

    @VisibleForTesting
    public TextView totalPaymentText;
    /**
     * Each temperature row pairs a fee text with a buy-more text, and the buy-more text is visible
     * only while the fee status is NotReachFreeFee.
     */
    @VisibleForTesting
    public TextView totalPriceText, normalBuyMoreText, freezerBuyMoreText, refrigeratorBuyMoreText, totalQtyText;
    /**
     * Containers for the normal, refrigerator and freezer rows. setup makes a row visible only
     * when a selected delivery type of that temperature is found.
     */
    @VisibleForTesting
    public View normalShippingRoot, refrigeratorShippingRoot, freezerShippingRoot;
    @VisibleForTesting
    public TextView currencyDescText;
    /**
     * feeTitleText heads the normal row, and setup chooses its wording by whether any refrigerator
     * or freezer delivery type exists.
     */
    public TextView feeTitleText, normalFeeText, refrigeratorFeeText, freezerFeeText;

    public SummaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The tree is inflated without a parent, and addView at the end attaches it as this
        // layout's child.
        View view = LayoutInflater.from(getContext()).inflate(ResourceLayoutRes.shipping_delivery_summary, null);
        totalPriceText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_totalprice);
        normalShippingRoot = view.findViewById(ResourceIdRes.shipping_summary_shipping_normal_root);
        normalBuyMoreText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_normal_buy_more);
        normalFeeText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_normal);
        feeTitleText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_title);
        refrigeratorShippingRoot = view.findViewById(ResourceIdRes.shipping_summary_shipping_refrigerator_root);
        refrigeratorBuyMoreText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_refrigerator_buy_more);
        refrigeratorFeeText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_refrigerator);
        freezerShippingRoot = view.findViewById(ResourceIdRes.shipping_summary_shipping_freezer_root);
        freezerBuyMoreText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_freezer_buy_more);
        freezerFeeText = (TextView) view.findViewById(ResourceIdRes.shipping_delivery_summary_shipping_fee_freezer);
        totalQtyText = (TextView) view.findViewById(ResourceIdRes.shipping_summary_total_qty);
        totalPaymentText = (TextView) view.findViewById(ResourceIdRes.shipping_summary_shipping_totalpayment);
        // The total payment color is set once here, from the regularRed color resource through the
        // shared ButtonThemer instance.
        Helpers.setTextColor(getContext().getResources(), ResourceColorRes.cms_color_regularRed, ButtonThemer.getInstance(), totalPaymentText);

        currencyDescText = (TextView) view.findViewById(ResourceIdRes.shipping_summary_currency_desc);
        // The currency note carries the current currency code, and taps on it go to an
        // NtdDetailClickListener built with this layout.
        currencyDescText.setText(getContext().getString(ResourceStringRes.shopping_cart_pay_use_ntd, CurrencyUtils.getCurrencyCode()));
        currencyDescText.setOnClickListener(new NtdDetailClickListener(this));

        addView(view);
    }

    /**
     * Shows the buy-more hint only for NotReachFreeFee. Every other status sets the text to GONE,
     * so it takes no space in its row.
     */
    @SuppressLint("StringFormatInvalid")
    @VisibleForTesting
    public void updateBuyMoreText(TextView buyMoreText, DeliveryFeeFormatter.DeliveryFeeType feeType, DeliveryType deliveryType, BigDecimal totalPayment) {
        if (feeType.equals(DeliveryFeeFormatter.DeliveryFeeType.NotReachFreeFee)) {
            // The missing amount is the delivery type's over-price minus the payment summed for
            // that temperature type. For example, an over-price of 1000 and a payment of 650 give
            // 350.
            BigDecimal lackMoney = deliveryType.getOverPrice().subtract(totalPayment);
            PriceFormatter lackMoneyFormatter = PriceFormatHelper.from(lackMoney);
            // Every formatter in this class sets hasTrailingZero before toString, so all amounts
            // shown share one format.
            lackMoneyFormatter.hasTrailingZero = true;
            buyMoreText.setText(getContext().getString(ResourceStringRes.shoppingcart_lack_money_for_free_shipping_fee, lackMoneyFormatter.toString()));
            buyMoreText.setVisibility(VISIBLE);
        } else {
            buyMoreText.setVisibility(GONE);
        }

    }

    /**
     * Fixed and NotReachFreeFee both show the delivery type's fee amount, and FreeFee shows the
     * free-shipping string. Any other status returns an empty string, which leaves the fee text
     * blank.
     */
    @VisibleForTesting
    public String getFeeText(DeliveryFeeFormatter.DeliveryFeeType feeType, DeliveryType deliveryType) {
        if (feeType.equals(DeliveryFeeFormatter.DeliveryFeeType.Fixed) || feeType.equals(DeliveryFeeFormatter.DeliveryFeeType.NotReachFreeFee)) {
            PriceFormatter feeFormatter = PriceFormatHelper.from(deliveryType.getFee());
            feeFormatter.hasTrailingZero = true;
            return feeFormatter.toString();
        } else if (feeType.equals(DeliveryFeeFormatter.DeliveryFeeType.FreeFee)) {
            return getContext().getString(ResourceStringRes.shoppingcart_free_shipping_fee);
        } else {
            return "";
        }
    }

    @SuppressLint("StringFormatInvalid")
    public void setup(ShoppingCartData data) {
        // The subtotal in totalPriceText comes from getSubTotalPayment and is kept apart from the
        // final total written at the end.
        PriceFormatter subTotalFormatter = PriceFormatHelper.from(data.getSubTotalPayment());
        subTotalFormatter.hasTrailingZero = true;
        totalPriceText.setText(subTotalFormatter.toString());

        // NOTE: 每個溫層的總金額
        Map<String, BigDecimal> temperatureTypeAndPaymentMap = new HashMap<>();
        List<SalePageGroupList> salePageGroupLists = data.getSalePageGroupList();
        List<SalePageGroupList> giftECouponSalePageGroupLists = data.getSalePageGiftECouponGroupList();
        List<SalePageGroupList> allSalePageGroupLists = new ArrayList<>();
        allSalePageGroupLists.addAll(salePageGroupLists);
        // Gift e-coupon groups come after the regular groups. Totals of groups with the same
        // temperature type are added together.
        allSalePageGroupLists.addAll(giftECouponSalePageGroupLists);

        // Totals are keyed by the enum name. Temperature types other than Normal, Freezer and
        // Refrigerator are skipped and never get an entry, so a lookup for them returns null. For
        // example, Normal groups of 300 and 200 plus a Normal gift group of 100 give Normal = 600.
        for (SalePageGroupList salePageGroupList : allSalePageGroupLists) {
            TemperatureTypeDef temperatureType = TemperatureTypeDef.from(salePageGroupList.getTemperatureTypeDef());
            switch (temperatureType) {
                case Normal:
                case Freezer:
                case Refrigerator:
                    // The first group of a type stores its total as it is, and each later group of
                    // that type is added to the stored sum.
                    BigDecimal existingPayment = temperatureTypeAndPaymentMap.get(temperatureType.name());
                    temperatureTypeAndPaymentMap.put(temperatureType.name(), existingPayment == null
                            ? salePageGroupList.getTotalPayment() : existingPayment.add(salePageGroupList.getTotalPayment()));
                    break;
                default:
                    break;
            }
        }

        // The check covers every delivery type in the selected group, not only the selected ones.
        // A single refrigerator or freezer entry switches the panel to per-temperature rows.
        boolean isAllNormalShippingType = true;
        for (DeliveryType deliveryType : data.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeList()) {
            TemperatureTypeDef temperatureTypeDef = TemperatureTypeDef.from(deliveryType.getTemperatureTypeDef());
            if (temperatureTypeDef.equals(TemperatureTypeDef.Refrigerator) || temperatureTypeDef.equals(TemperatureTypeDef.Freezer)) {
                isAllNormalShippingType = false;
                break;
            }
        }

        // Normal shipping only: each selected delivery type is drawn into the normal row against
        // the Normal total, under the generic shipping-fee title. When several types are selected,
        // each one overwrites the same views, so the last one in the list is what remains shown.
        if (isAllNormalShippingType) {
            TemperatureTypeDef normalType = TemperatureTypeDef.Normal;
            BigDecimal normalTemperatureTotalPayment = temperatureTypeAndPaymentMap.get(normalType.name());
            for (DeliveryType deliveryType : data.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeList()) {
                if (deliveryType.getIsSelected()) {
                    normalShippingRoot.setVisibility(VISIBLE);
                    feeTitleText.setText(ResourceStringRes.shoppingcart_summary_shipping_fee_wording);
                    DeliveryFeeFormatter.DeliveryFeeType normalFeeType = feeStatusResolver.getFeeType(deliveryType);
                    normalFeeText.setText(getFeeText(normalFeeType, deliveryType));
                    updateBuyMoreText(normalBuyMoreText, normalFeeType, deliveryType, normalTemperatureTotalPayment);
                }
            }
        } else {
            // Mixed temperatures: each selected delivery type fills the row for its own
            // temperature and is compared with that temperature's summed payment.
            for (DeliveryType deliveryType : data.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeList()) {

                if (deliveryType.getIsSelected()) {
                    TemperatureTypeDef temperatureTypeDef = TemperatureTypeDef.from(deliveryType.getTemperatureTypeDef());
                    DeliveryFeeFormatter.DeliveryFeeType feeStatus = feeStatusResolver.getFeeType(deliveryType);

                    switch (temperatureTypeDef) {
                        case Normal:
                            normalShippingRoot.setVisibility(VISIBLE);
                            // Only the normal row has a title. Here it switches to the wording for
                            // normal shipping, to set it apart from the cold rows.
                            feeTitleText.setText(ResourceStringRes.shoppingcart_normal_shipping_fee);
                            normalFeeText.setText(getFeeText(feeStatus, deliveryType));
                            updateBuyMoreText(normalBuyMoreText, feeStatus, deliveryType, temperatureTypeAndPaymentMap.get(temperatureTypeDef.name()));
                            break;
                        case Freezer:
                            freezerShippingRoot.setVisibility(VISIBLE);
                            freezerFeeText.setText(getFeeText(feeStatus, deliveryType));
                            updateBuyMoreText(freezerBuyMoreText, feeStatus, deliveryType, temperatureTypeAndPaymentMap.get(temperatureTypeDef.name()));
                            break;
                        case Refrigerator:
                            refrigeratorShippingRoot.setVisibility(VISIBLE);
                            refrigeratorFeeText.setText(getFeeText(feeStatus, deliveryType));
                            updateBuyMoreText(refrigeratorBuyMoreText, feeStatus, deliveryType, temperatureTypeAndPaymentMap.get(temperatureTypeDef.name()));
                            break;
                        // Selected delivery types with any other temperature show no row.
                        default:
                            break;
                    }
                }
            }
        }

        // No count, or a count of zero, hides the label. INVISIBLE keeps the space, which GONE
        // would not.
        if (data.getSalePageCount() == null || data.getSalePageCount() == 0) {
            totalQtyText.setVisibility(INVISIBLE);
        } else {
            totalQtyText.setVisibility(VISIBLE);
            totalQtyText.setText(getContext().getString(ResourceStringRes.shoppingcart_shipping_qty_product, data.getSalePageCount().toString()));
        }

        // The final total comes from getTotalPayment, not from the per-temperature sums above.
        PriceFormatter totalPaymentFormatter = PriceFormatHelper.from(data.getTotalPayment());
        totalPaymentFormatter.hasTrailingZero = true;
        totalPaymentText.setText(totalPaymentFormatter.toString());

        // Guest checkout hides the currency note with GONE. Otherwise it keeps the state set in
        // the constructor, and the cast expects the setting to hold a Boolean.
        if ((Boolean) AppSettings.enableGuestCheckout.getValue()) {
            currencyDescText.setVisibility(GONE);
        }
    }
}
