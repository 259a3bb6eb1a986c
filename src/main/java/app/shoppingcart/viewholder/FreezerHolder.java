/*
 * Draws the freezer section header. The constructor finds the title and image views once. bind
 * writes a fixed string resource into the title and tints the image. The tint color comes from the
 * application context in AppContextHolder, not from the row's view. The same color is passed for
 * both tint arguments, and it looks up the same view ids that RefrigeratorHolder uses.
 */
package app.shoppingcart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.v4.ResourceIdRes;
import app.cart.v4.ResourceStringRes;
import app.shoppingcart.checkout.FrozenHeaderItem;
import app.startup.AppContextHolder;
import app.startup.ColorResources;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;
import app.core.widget.TextViewUtils;

public class FreezerHolder extends BaseHolder  {
    public TextView titleView;
    public ImageView imageView;

    public FreezerHolder(View view) {
        super(view);
        titleView = (TextView)view.findViewById(ResourceIdRes.temperature_view_title);
        imageView = (ImageView)view.findViewById(ResourceIdRes.temperature_pic);
    }

    @Override
    public void bind(ShoppingCartItem data) {

        // Requires a FrozenHeaderItem or throws ClassCastException; none of the item's
        // fields are read.
        FrozenHeaderItem item = (FrozenHeaderItem) data;
        titleView.setText(ResourceStringRes.shoppingcart_freezer_title);

        TextViewUtils.setTint(
                imageView,
                AppContextHolder.get().getColor(ColorResources.shoppingcart_temperature_title),
                AppContextHolder.get().getColor(ColorResources.shoppingcart_temperature_title));
    }
}
