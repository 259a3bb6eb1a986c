/*
 * Turns a DeliveryType into fee text and into a coarse fee category. formatFee picks a string
 * resource from three things: the fee type, whether the free-shipping threshold is reached, and
 * whether a temperature label is present. It then fills that resource with formatted prices.
 * getFeeType sorts the same fee type into a DeliveryFeeType without building any text. Both read
 * strings through the shared context in AppContextHolder, which must be set before either method
 * is called.
 */
package app.checkout.deliveryoption;

import android.annotation.SuppressLint;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import app.startup.AppContextHolder;
import e.a.d.n.price.PriceFormatHelper;
import e.a.d.n.price.PriceFormatter;
import app.core.module.shoppingcart.ResourceStringRes;

public class DeliveryFeeFormatter {

    /**
     * Categories returned by getFeeType; None covers any fee type that the method does not
     * recognize.
     */
    public enum DeliveryFeeType {
        None,
        Fixed,
        FreeFee,
        NotReachFreeFee
    }

    /**
     * showTemperature false forces the variants without temperature wording. getFeeTypeDef() must
     * be non-null, because equals is called on it. A fee type that matches none of Fixed, Free or
     * OverPrice, WeightBilling included, yields an empty string.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public CharSequence formatFee(DeliveryType deliveryType, boolean showTemperature) {

        // An empty value means no temperature label. Later branches test isEmpty() to choose
        // between the plain and the temperature-aware resource, so an unrecognized temperature
        // type falls back to the plain wording.
        String temperatureDesc = "";

        if (showTemperature) {
            String temperatureTypeDef = deliveryType.getTemperatureTypeDef();

            if (TemperatureTypeDef.Normal.name().equals(temperatureTypeDef)) {
                temperatureDesc = AppContextHolder.context.getString(ResourceStringRes.shoppingcart_normal_temperature);
            } else if (TemperatureTypeDef.Refrigerator.name().equals(temperatureTypeDef)) {
                temperatureDesc = AppContextHolder.context.getString(ResourceStringRes.shoppingcart_refrigator_temperature);
            } else if (TemperatureTypeDef.Freezer.name().equals(temperatureTypeDef)) {
                temperatureDesc = AppContextHolder.context.getString(ResourceStringRes.shoppingcart_freezer_temperature);
            }
        }

        // Fixed fee: the price is formatted with the currency name inserted. In the temperature
        // variant the label is the first format argument and the price the second.
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())) {
            if (temperatureDesc.isEmpty()) {
                PriceFormatter fee = PriceFormatHelper.createFormatter(deliveryType.getFee());
                fee.insertCurrencyName = true;
                return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_fix_shipping_fee,
                        fee.toString());

            } else {
                PriceFormatter fee = PriceFormatHelper.createFormatter(deliveryType.getFee());
                fee.insertCurrencyName = true;
                return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_fix_shipping_fee_temperature,
                        temperatureDesc, fee.toString());
            }

        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {

            if (temperatureDesc.isEmpty()) {
                return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_free_shipping_fee_no_temperature_wording);
            } else {
                return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_free_shipping_fee_wording,
                        temperatureDesc);
            }
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {

            // OverPrice splits on whether the free-shipping threshold is already reached. The
            // threshold amount comes from getOverPrice().
            if (deliveryType.getIsReachFreeFee()) {

                if (temperatureDesc.isEmpty()) {
                    PriceFormatter overPrice = PriceFormatHelper.createFormatter(deliveryType.getOverPrice());
                    overPrice.insertCurrencyName = true;
                    return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_already_reach_free_fee,
                            overPrice.toString());
                } else {
                    PriceFormatter overPrice = PriceFormatHelper.createFormatter(deliveryType.getOverPrice());
                    overPrice.insertCurrencyName = true;
                    // The argument order here is threshold then label, the reverse of the
                    // fixed-fee variant. Each resource's placeholders must match the order of its
                    // own call.
                    return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_already_reach_free_fee_temperature,
                            overPrice.toString(),
                            temperatureDesc);
                }

            } else {
                // Threshold not reached: for example, a Freezer option with a threshold and a fee
                // gives threshold text, freezer label and fee text, in that order, for three
                // placeholders.
                if (temperatureDesc.isEmpty()) {
                    PriceFormatter overPrice = PriceFormatHelper.createFormatter(deliveryType.getOverPrice());
                    overPrice.insertCurrencyName = true;
                    String overPriceText = overPrice.toString();
                    PriceFormatter fee = PriceFormatHelper.createFormatter(deliveryType.getFee());
                    fee.insertCurrencyName = true;
                    return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_not_reach_free_fee_wording,
                            overPriceText,
                            fee.toString());
                } else {
                    PriceFormatter overPrice = PriceFormatHelper.createFormatter(deliveryType.getOverPrice());
                    overPrice.insertCurrencyName = true;
                    String overPriceText = overPrice.toString();
                    PriceFormatter fee = PriceFormatHelper.createFormatter(deliveryType.getFee());
                    fee.insertCurrencyName = true;
                    return AppContextHolder.context.getString(ResourceStringRes.shoppingcart_not_reach_free_fee_temperature_wording,
                            overPriceText,
                            temperatureDesc,
                            fee.toString());
                }
            }
        }

        return "";
    }

    /**
     * WeightBilling is grouped with Fixed. OverPrice becomes FreeFee once the threshold is reached
     * and NotReachFreeFee before that.
     */
    public DeliveryFeeType getFeeType(DeliveryType deliveryType) {
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name()) || deliveryType.getFeeTypeDef().equals(FeeTypeDef.WeightBilling.name())) {
            return DeliveryFeeType.Fixed;
        }

        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            return DeliveryFeeType.FreeFee;
        }

        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (deliveryType.getIsReachFreeFee()) {
                return DeliveryFeeType.FreeFee;
            }
            return DeliveryFeeType.NotReachFreeFee;
        }

        return DeliveryFeeType.None;
    }
}
