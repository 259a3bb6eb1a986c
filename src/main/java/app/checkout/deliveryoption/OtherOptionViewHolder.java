/*
 * Binds one selectable delivery option row: the name, a background chosen by the item's position
 * value, a fee description and a separate fee column. The description comes from
 * DeliveryFeeFormatter and can be prefixed with a tag-styled pickup-booking label. The fee column
 * is computed here from the same fee type. Selection state drives the radio button, the text
 * weight and the fee colour. A tap reports the item through the listener the adapter supplied when
 * the holder was created.
 */
package app.checkout.deliveryoption;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;

import app.startup.AppContextHolder;
import e.a.d.n.price.PriceFormatHelper;
import e.a.d.n.price.PriceFormatter;
import app.ui.navigation.ButtonThemer;
import app.ui.navigation.NavigationHelper;
import e.a.d.p.favorite.TagSpan;
import app.core.module.shoppingcart.ResourceColorRes;
import app.core.module.shoppingcart.ResourceDrawableRes;
import app.cart.v4.ResourceIdRes;
import app.core.module.shoppingcart.ResourceStringRes;
import app.util.Helpers;

public class OtherOptionViewHolder extends DeliveryOptionViewHolder {
    public final RadioButton radioButton;
    public final TextView displayNameView;
    public final TextView descriptionView;
    public final TextView feeView;
    /**
     * Copied from the adapter at construction; when true, the description omits the temperature
     * label.
     */
    public boolean hideTemperature = false;

    public DeliveryFeeFormatter feeFormatter;
    public DeliveryOptionAdapter.OnItemClickListener itemClickListener;

    public OtherOptionViewHolder(View itemView, boolean hideTemperature, DeliveryOptionAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.hideTemperature = hideTemperature;
        // The adapter inflates this row without a parent, so no layout params come from inflation.
        // Full-width, wrap-content params are set here instead.
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.feeFormatter = new DeliveryFeeFormatter();
        this.itemClickListener = onItemClickListener;
        this.radioButton = itemView.findViewById(ResourceIdRes.other_option_radiobtn);
        this.displayNameView = itemView.findViewById(ResourceIdRes.other_option_displayname);
        this.descriptionView = itemView.findViewById(ResourceIdRes.other_option_description);
        this.feeView = itemView.findViewById(ResourceIdRes.other_option_fee);
    }

    @Override
    public void bind(final int position, final DeliveryOptionItem item) {

        // This must run first, because the pickup-tag colours below read the state back through
        // itemView.isSelected().
        this.itemView.setSelected(item.isSelected());

        DeliveryType deliveryType = item.deliveryType;

        // Both branches set the text, so a recycled row that was bold does not keep its bold span.
        if (item.isSelected()) {
            SpannableString spannableTypeName = new SpannableString(deliveryType.getTypeName());
            spannableTypeName.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableTypeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.displayNameView.setText(spannableTypeName);
        } else {
            this.displayNameView.setText(deliveryType.getTypeName());
        }

        // This uses the item's own position field, not the adapter position passed in. A value of
        // 3 selects the single-row background, 0 the top, 2 the bottom, and any other value the
        // middle.
        if (item.position == 3) {
            this.itemView.setBackgroundResource(ResourceDrawableRes.bg_shoppingcart_other_single);
        } else if (item.position == 0) {
            this.itemView.setBackgroundResource(ResourceDrawableRes.bg_shoppingcart_other_top);
        } else if (item.position == 2) {
            this.itemView.setBackgroundResource(ResourceDrawableRes.bg_shoppingcart_other_bottom);
        } else {
            this.itemView.setBackgroundResource(ResourceDrawableRes.bg_shoppingcart_other_middle);
        }

        ViewCompat.setElevation(this.itemView, 1);

        // formatFee includes temperature text exactly when hideTemperature is false.
        CharSequence desc;
        if (hideTemperature) {
            desc = this.feeFormatter.formatFee(deliveryType, false);
        } else {
            desc = this.feeFormatter.formatFee(deliveryType, true);
        }

        // For options that allow booking a pickup date, a label is prepended and only the range
        // from 0 to the prefix length gets the TagSpan. Its colour pair switches when the row is
        // selected.
        if (deliveryType.canBookingPickupDate()) {
            Resources resources = this.itemView.getContext().getResources();

            int backgroundColor = ResourceColorRes.cms_color_black_735;
            int textColor = ResourceColorRes.cms_color_black_94;

            if (this.itemView.isSelected()) {
                backgroundColor = ResourceColorRes.cms_color_black_20;
                textColor = ResourceColorRes.cms_color_regularYellow;
            }

            String prefix = resources.getString(ResourceStringRes.shoppingcart_can_book_pickup_date);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prefix + desc);
            spannableStringBuilder.setSpan(
                    new TagSpan(Paint.Style.FILL_AND_STROKE,
                            resources.getColor(backgroundColor),
                            resources.getColor(textColor),
                            NavigationHelper.dpToPx(10.0F, resources.getDisplayMetrics()),
                            NavigationHelper.dpToPx(5.0F, resources.getDisplayMetrics()),
                            NavigationHelper.dpToPx(2.0F, resources.getDisplayMetrics())),
                    0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            desc = spannableStringBuilder;
        }

        this.descriptionView.setText(desc);

        // Fee column: the price itself, or the free-shipping wording once it applies
        String feeText;
        // This mirrors getFeeType. WeightBilling is priced like Fixed, and an OverPrice option
        // shows its fee until the threshold is reached. For example, an OverPrice option not yet
        // at the threshold shows its fee with the currency name. Unrecognized types clear the
        // column.
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())
                || deliveryType.getFeeTypeDef().equals(FeeTypeDef.WeightBilling.name())) {
            PriceFormatter priceFormatter = PriceFormatHelper.createFormatter(deliveryType.getFee());
            priceFormatter.insertCurrencyName = true;
            feeText = priceFormatter.toString();
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            feeText = AppContextHolder.context.getString(ResourceStringRes.shoppingcart_free_shipping_fee);
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (deliveryType.getIsReachFreeFee()) {
                feeText = AppContextHolder.context.getString(ResourceStringRes.shoppingcart_free_shipping_fee);
            } else {
                PriceFormatter priceFormatter = PriceFormatHelper.createFormatter(deliveryType.getFee());
                priceFormatter.insertCurrencyName = true;
                feeText = priceFormatter.toString();
            }
        } else {
            feeText = "";
        }
        this.feeView.setText(feeText);

        // Both branches set the check state, the fee colour and the typeface, because holders are
        // reused across items.
        if (item.isSelected()) {
            this.radioButton.setChecked(true);
            Helpers.setTextColor(this.itemView.getContext().getResources(),
                    ResourceColorRes.cms_color_regularRed,
                    ButtonThemer.getInstance(), this.feeView);
            this.feeView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            this.radioButton.setChecked(false);
            this.feeView.setTextColor(
                    this.itemView.getContext().getResources().getColor(ResourceColorRes.cms_color_black_40));
            this.feeView.setTypeface(Typeface.DEFAULT);
        }

        // A new listener on each bind captures the current item, so a recycled row reports the
        // item it now shows. itemClickListener must be non-null when the row is tapped.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item);
            }
        });
    }
}
