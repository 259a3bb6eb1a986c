/*
 * Renders one promotion row from a PromotionListItem and forwards taps to the PromotionListener.
 * The constructor looks up every child view once. bind fills three titles, then splits on whether
 * the promotion meets its condition. A matched row shows the discount title with its color and the
 * coupon-exclusion notice. Otherwise those are hidden, and either a reason link or a detail with a
 * description appears. Both paths set the visibility of all six optional views, so nothing an
 * earlier bind showed or hid is left over.
 */
package app.shoppingcart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.cart.v4.ResourceColorRes;
import app.cart.v4.ResourceIdRes;
import app.cart.v4.ResourceStringRes;
import app.shoppingcart.checkout.PromotionListItem;
import app.ui.navigation.NavigationHelper;

import com.torlanix.data.model.shoppingcart.v4.PayShippingTargetTypeDef;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

import app.shoppingcart.base.BaseHolder;
import app.shoppingcart.checkout.CartAdapter.PromotionListener;
import app.core.list.ShoppingCartItem;
import e.a.d.n.price.PriceFormatHelper;
import app.core.type.CalculateType;

public class PromotionViewHolder extends BaseHolder {
    public TextView promotionTypeTag;
    public TextView conditionTitle;
    public TextView promotionTitle;
    public TextView discountTitle;
    public TextView discountDescription;
    public TextView detailView;
    public ImageView arrowView;
    public Group excludeCouponGroup;
    public TextView reasonView;
    public PromotionListener listener;

    public PromotionViewHolder(View itemView, PromotionListener listener) {
        super(itemView);
        this.listener = listener;

        promotionTypeTag = itemView.findViewById(ResourceIdRes.promotion_type_tag);
        conditionTitle = itemView.findViewById(ResourceIdRes.promotion_condition_title);
        promotionTitle = itemView.findViewById(ResourceIdRes.promotion_title);
        discountTitle = itemView.findViewById( ResourceIdRes.promotion_discount_title);
        discountDescription = itemView.findViewById(ResourceIdRes.tv_promotion_discount_description);
        detailView = itemView.findViewById(ResourceIdRes.tv_promotion_detail);
        arrowView = itemView.findViewById(ResourceIdRes.iv_promotion_arrow);
        excludeCouponGroup = itemView.findViewById(ResourceIdRes.promotion_exclude_coupon_title_group);
        reasonView = (TextView) itemView.findViewById(ResourceIdRes.tv_promotion_view_reason);

    }

    @Override
    public void bind(ShoppingCartItem data) {
        // Requires a PromotionListItem. Any other row throws ClassCastException before any view
        // changes.
        PromotionListItem item = (PromotionListItem) data;

        // The type tag is shown as given, while the other two titles pass through
        // PriceFormatHelper.formatText.
        promotionTypeTag.setText(item.promotionList.getPromotionTypeTitle());
        conditionTitle.setText(PriceFormatHelper.formatText(item.promotionList.getPromotionConditionTitle()));
        promotionTitle.setText(PriceFormatHelper.formatText(item.promotionList.getTitle()));

        if (item.promotionList.isPromotionMatchCondition()) {
            discountTitle.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.GONE);
            discountDescription.setVisibility(View.GONE);
            arrowView.setVisibility(View.VISIBLE);
            reasonView.setVisibility(View.GONE);
            discountTitle.setText(PriceFormatHelper.formatText(item.promotionList.getPromotionDiscountTitle()));

            // 運費優惠規則，字體需要與其他贈品規則不同
            String payShippingTargetType = item.promotionList.getPayShippingTargetTypeDef();
            // Each check compares an enum name with the raw string. A null target type makes both
            // false instead of throwing.
            boolean isPayType = PayShippingTargetTypeDef.PayType.name().equals(payShippingTargetType);
            boolean isShippingType = PayShippingTargetTypeDef.ShippingType.name().equals(payShippingTargetType);
            boolean isSpecialTextColorCondition = isPayType || isShippingType;
            // Red is used only for a PayType or ShippingType target on a TotalPriceFreeGift
            // promotion. For example, ShippingType on any other promotion type stays black_20.
            isSpecialTextColorCondition = isSpecialTextColorCondition
                    && PromotionTypeDef.TotalPriceFreeGift.name().equals(item.getPromotionType().name());

            if (isSpecialTextColorCondition) {
                discountTitle.setTextColor(itemView.getResources().getColor(ResourceColorRes.cms_color_regularRed));
            } else {
                discountTitle.setTextColor(itemView.getResources().getColor(ResourceColorRes.cms_color_black_20));
            }

            // The group is reset to GONE when coupons are allowed, so a notice from an earlier
            // bind is not left showing.
            if (!item.promotionList.getCanUseECoupon()) {
                excludeCouponGroup.setVisibility(View.VISIBLE);
            } else {
                excludeCouponGroup.setVisibility(View.GONE);
            }

        } else {
            discountTitle.setVisibility(View.GONE);
            // INVISIBLE keeps the arrow's space, so the row's layout does not shift.
            arrowView.setVisibility(View.INVISIBLE);
            // The comparison ignores case, so "incompatible" also matches. A null calculate type
            // falls to the detail branch.
            if (CalculateType.Incompatible.name().equalsIgnoreCase(item.promotionList.getCalculateTypeDef())) {
                // Tapping the reason opens an OK dialog with a fixed title and message, and its
                // button only dismisses the dialog.
                reasonView.setOnClickListener(v ->
                        NavigationHelper.showOkDialogWithTitle(
                                itemView.getContext(),
                                itemView.getContext()
                                        .getString(ResourceStringRes.promotion_mutually_exclusive_dialog_title),
                                itemView.getContext()
                                        .getString(ResourceStringRes.promotion_mutually_exclusive_dialog_message),
                                (dialog, which) -> dialog.dismiss()));
                detailView.setVisibility(View.GONE);
                reasonView.setVisibility(View.VISIBLE);
                discountDescription.setVisibility(View.GONE);
            } else {
                detailView.setVisibility(View.VISIBLE);
                reasonView.setVisibility(View.GONE);
                discountDescription.setVisibility(View.VISIBLE);
                // Unmatched rows reuse the discount title text as their description.
                discountDescription.setText(PriceFormatHelper.formatText(item.promotionList.getPromotionDiscountTitle()));
            }
            // Every unmatched row hides the exclusion notice, whatever getCanUseECoupon returns.
            excludeCouponGroup.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so a tap reports the item bound last.
        itemView.setOnClickListener(v -> onPromotionClicked(item, v));
    }

    /**
     * Sends the promotion id, the enum name of the promotion type and the match flag. The flag is
     * read at tap time, not at bind time.
     */
    public void onPromotionClicked(PromotionListItem item, View view) {
        listener.onPromotionClick(
                item.promotionList.getPromotionId(),
                item.getPromotionType().name(),
                item.promotionList.isPromotionMatchCondition());
    }
}
