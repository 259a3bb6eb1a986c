/*
 * Feeds a RecyclerView with delivery options grouped by temperature. getItemViewType maps each
 * item's temperatureType string to a view-type code. onCreateViewHolder maps that code back to a
 * layout and holder: option rows, group headers, a spacer, or an empty holder for any other value.
 * onBindViewHolder passes each position's item to the holder's bind.
 */
package app.checkout.deliveryoption;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import app.cart.v4.ResourceLayoutRes;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOptionAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and onBindViewHolder read this list directly; after it changes, RecyclerView
     * refreshes only when notified.
     */
    public List<DeliveryOptionItem> items;
    /**
     * Each option row holder copies this when it is created. It must therefore be set before rows
     * are inflated, and later assignments do not reach existing holders.
     */
    public OnItemClickListener itemClickListener;
    public final boolean hideTemperature;


    public DeliveryOptionAdapter(ArrayList<DeliveryOptionItem> items, boolean hideTemperature) {
        this.items = items;
        this.hideTemperature = hideTemperature;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Codes 0 to 2 are the Normal, Freezer and Refrigerator option rows, 3 to 5 the matching
     * header markers, 7 the "SPACE" spacer and 6 any other value. temperatureType must be
     * non-null.
     */
    @Override
    public int getItemViewType(int position) {

        DeliveryOptionItem deliveryOptionItem = this.items.get(position);

        String temperatureType = deliveryOptionItem.temperatureType;

        if (temperatureType.equals(TemperatureTypeDef.Normal.name())) {
            return 0;
        } else if (temperatureType.equals(TemperatureTypeDef.Freezer.name())) {
            return 1;
        } else if (temperatureType.equals(TemperatureTypeDef.Refrigerator.name())) {
            return 2;
        } else if (temperatureType.equals("NORMAL_HEAD")) {
            return 3;
        } else if (temperatureType.equals("FREEZER_HEAD")) {
            return 4;
        } else if (temperatureType.equals("REFRIGERATOR_HEAD")) {
            return 5;
        } else if (temperatureType.equals("SPACE")) {
            return 7;
        } else {
            return 6;
        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only DeliveryOptionViewHolder subclasses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliveryOptionViewHolder viewHolder = (DeliveryOptionViewHolder) holder;
        viewHolder.bind(position, this.items.get(position));
    }

    /**
     * For example, "FREEZER_HEAD" gives 4, which inflates the freezer header layout into a
     * HeaderViewHolder. Freezer gives 1, which uses the shared option row layout. The three row
     * codes keep separate recycling pools.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DeliveryOptionViewHolder holder;

        if (viewType == 3) {
            View view = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_other_option_normal_head_item, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_other_option_item, null);
            holder = new OtherOptionViewHolder(view, this.hideTemperature, this.itemClickListener);
        } else if (viewType == 4) {
            View view = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_other_option_freezer_head_item, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_other_option_item, null);
            holder = new OtherOptionViewHolder(view, this.hideTemperature, this.itemClickListener);
        } else if (viewType == 5) {
            View view = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_other_option_refrigerator_head_item, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_other_option_item, null);
            holder = new OtherOptionViewHolder(view, this.hideTemperature, this.itemClickListener);
        } else if (viewType == 7) {
            View view = inflater.inflate(ResourceLayoutRes.shopping_cart_other_option_space, null);
            holder = new HeaderViewHolder(view);
        } else {
            // Code 6 wraps a bare TextureView in an EmptyViewHolder, whose bind does nothing.
            holder = new EmptyViewHolder(this, new TextureView(parent.getContext()));
        }

        return holder;
    }

    /**
     * An option row calls this with the item it was bound to when that row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(DeliveryOptionItem item);
    }
}
