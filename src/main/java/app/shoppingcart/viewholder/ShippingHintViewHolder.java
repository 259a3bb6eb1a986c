/*
 * Fills the free-shipping hint row from a FreeShippingItem in three steps. First, a temperature
 * label is chosen from the item's temperature type and its sale page groups. Second, a shipping
 * name is taken from the display shipping type, or else from the shipping profile type. Third, a
 * hint sentence is built from the formatted free-shipping amount and that name. The constructor
 * looks up the three views once, and bind ends by installing a FreeShippingHintClickListener on
 * the shipping layout.
 */
package app.shoppingcart.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import app.cart.v4.ResourceIdRes;
import app.cart.v4.ResourceStringRes;
import app.shoppingcart.checkout.FreeShippingItem;

import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import app.shoppingcart.base.BaseHolder;
import app.shoppingcart.checkout.CartAdapter.PromotionListener;
import app.core.list.ShoppingCartItem;
import e.a.d.n.price.PriceFormatHelper;
import e.a.d.n.price.PriceFormatter;
import app.shipping.ShippingProfileType;

public class ShippingHintViewHolder extends BaseHolder {
    public @VisibleForTesting
    TextView freeShippingHint;

    /**
     * FreeShippingHintClickListener reads this field at tap time, so reassigning it changes what
     * existing click listeners call.
     */
    public PromotionListener listener;

    public TextView temperatureTypeView;
    public LinearLayout shippingLayout;


    public ShippingHintViewHolder(View itemView, PromotionListener listener) {
        super(itemView);
        this.listener = listener;
        this.temperatureTypeView = (TextView)itemView.findViewById(ResourceIdRes.shipping_temperature_type);
        this.freeShippingHint = (TextView)itemView.findViewById(ResourceIdRes.shoppingcart_salepage_free_shipping_hint);
        this.shippingLayout = (LinearLayout) itemView.findViewById(ResourceIdRes.shipping_layout);
    }

    @Override
    public void bind(ShoppingCartItem data) {
        // Requires a FreeShippingItem, or it throws ClassCastException.
        FreeShippingItem item = (FreeShippingItem) data;

        // cleared when any group has a TemperatureTypeDef of ordinal 1 or 2
        boolean isJustCaptcha = true;
        // The flag only moves from true to false, so scanning past a hit changes nothing. An empty
        // group list leaves it true. For example, ordinals 0 and 2 clear it, while 0 and 3 do not.
        // salePageGroups must be non-null to iterate.
        for (SalePageGroupList list: item.salePageGroups) {
            int ordinal = TemperatureTypeDef.from(list.getTemperatureTypeDef()).ordinal();
            if (ordinal == 1 || ordinal == 2) {
                isJustCaptcha = false;
            }
        }

        if (TemperatureTypeDef.Normal.name().equals(item.getTemperatureType())) {
            // The Normal branch may hide the label. The Refrigerator and Freezer branches show it
            // with their text, and an unmatched type changes nothing.
            if (isJustCaptcha) {
                // INVISIBLE keeps the label's space instead of collapsing it.
                temperatureTypeView.setVisibility(View.INVISIBLE);
            } else {
                temperatureTypeView.setVisibility(View.VISIBLE);
                temperatureTypeView.setText(
                        itemView.getContext().getString(
                                ResourceStringRes.shoppingcart_normal_temperature));
            }
        } else if (TemperatureTypeDef.Refrigerator.name().equals(item.getTemperatureType())) {
            temperatureTypeView.setVisibility(View.VISIBLE);
            temperatureTypeView.setText(
                    itemView.getContext().getString(
                            ResourceStringRes.shoppingcart_refrigator_temperature));
        } else if (TemperatureTypeDef.Freezer.name().equals(item.getTemperatureType())) {
            temperatureTypeView.setVisibility(View.VISIBLE);
            temperatureTypeView.setText(
                    itemView.getContext().getString(
                            ResourceStringRes.shoppingcart_freezer_temperature));
        }

        // shippingProfile must be non-null. It is read even when the display name is used.
        String shippingProfileTypeDef = item.shippingProfile.getShippingProfileTypeDef();
        DisplayShippingType displayShippingType = item.displayShippingType;
        String shippingType = "";
        String displayName;
        // A missing displayShippingType becomes an empty name, so isBlank always receives a string.
        if (displayShippingType != null) {
            displayName = displayShippingType.getName();
        } else {
            displayName = "";
        }
        // displayName is used when it is not blank. Otherwise the profile type picks its
        // wording, and an unmatched type leaves shippingType empty.
        if (!kotlin.text.StringsKt.isBlank(displayName)) {
            shippingType = displayName;
        } else if (ShippingProfileType.Family.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.Family.getWording(itemView.getContext());
        } else if (ShippingProfileType.SevenEleven.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.SevenEleven.getWording(itemView.getContext());
        } else if (ShippingProfileType.Home.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.Home.getWording(itemView.getContext());
        } else if (ShippingProfileType.LocationPickup.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.LocationPickup.getWording(itemView.getContext());
        } else if (ShippingProfileType.FamilyPickup.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.FamilyPickup.getWording(itemView.getContext());
        } else if (ShippingProfileType.SevenElevenPickup.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.SevenElevenPickup.getWording(itemView.getContext());
        } else if (ShippingProfileType.CircleKPickup.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.CircleKPickup.getWording(itemView.getContext());
        } else if (ShippingProfileType.CashOnDelivery.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.CashOnDelivery.getWording(itemView.getContext());
        } else if (ShippingProfileType.Oversea.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.Oversea.getWording(itemView.getContext());
        } else if (ShippingProfileType.PartialPickup.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.PartialPickup.getWording(itemView.getContext());
        } else if (ShippingProfileType.AlfredPickup.name().equals(shippingProfileTypeDef)) {
            shippingType = ShippingProfileType.AlfredPickup.getWording(itemView.getContext());
        }

        PriceFormatter priceFormatter = PriceFormatHelper.of(item.freeShippingAmount);
        // The flag is set on this formatter before its text is taken.
        priceFormatter.notNeedToTrim = true;
        // The price string and shippingType fill the resource's format arguments in that order. An
        // empty shippingType still fills its slot.
        freeShippingHint.setText(
                itemView.getContext().getString(
                        ResourceStringRes.shoppingcart_more_for_free_delivery,
                        priceFormatter.toString(),
                        shippingType));

        // A new listener is created on each bind and replaces the previous one.
        shippingLayout.setOnClickListener(new FreeShippingHintClickListener(this));
    }
}
