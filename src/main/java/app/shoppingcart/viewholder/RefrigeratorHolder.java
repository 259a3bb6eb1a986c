/*
 * Draws the refrigerated section header. The constructor finds the title and image views once.
 * bind writes a fixed string resource into the title and tints the image. It uses the same view
 * ids as FreezerHolder. The tint color is read from the application context in AppContextHolder,
 * and the same color is passed for both tint arguments.
 */
package app.shoppingcart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.v4.ResourceIdRes;
import app.cart.v4.ResourceStringRes;
import app.shoppingcart.checkout.RefrigeratedHeaderItem;
import app.startup.AppContextHolder;
import app.startup.ColorResources;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;
import app.core.widget.TextViewUtils;

public class RefrigeratorHolder extends BaseHolder  {
    public TextView titleView;
    public ImageView imageView;

    public RefrigeratorHolder(View view) {
        super(view);
        titleView = (TextView)view.findViewById(ResourceIdRes.temperature_view_title);
        imageView = (ImageView)view.findViewById(ResourceIdRes.temperature_pic);
    }

    @Override
    public void bind(ShoppingCartItem data) {

        // Requires a RefrigeratedHeaderItem or throws ClassCastException; only a fixed title and tint
        // are applied.
        RefrigeratedHeaderItem item = (RefrigeratedHeaderItem) data;
        titleView.setText(ResourceStringRes.shoppingcart_refrigerator_title);
        TextViewUtils.setTint(
                imageView,
                AppContextHolder.get().getColor(ColorResources.shoppingcart_temperature_title),
                AppContextHolder.get().getColor(ColorResources.shoppingcart_temperature_title));
    }
}
