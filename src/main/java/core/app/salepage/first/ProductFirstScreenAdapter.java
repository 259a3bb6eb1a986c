/*
 * Shows a list of SalePageMarker items in a RecyclerView. An item's view type is the index of the
 * first TYPES class it belongs to. onCreateViewHolder builds one of three views for that type: the
 * inflated pull-up hint, a horizontally scrolling picture strip, or a padded TextView shared by
 * the text-like types. onBindViewHolder branches on the item's class again to fill the view. The
 * two click listeners are read at bind time, so they must be set before rows bind to take effect.
 */
package core.app.salepage.first;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.R;

import java.util.ArrayList;
import java.util.List;

import app.download.CrashReporter;
import app.salepage.SalePageMarker;
import core.app.salepage.first.item.FirstScreenItems;
import core.app.salepage.first.item.PullUpHintItem;
import core.app.salepage.first.item.ShareMarker;

/**
 * The rows of the product page's first screen, one view type per item class.
 */
public class ProductFirstScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The items the adapter shows. */
    public static class DataSource {
        /**
         * Only setItems refills this list, and it replaces the contents wholesale.
         */
        public final List<SalePageMarker> items = new ArrayList<>();
    }

    public final DataSource dataSource = new DataSource();
    public View.OnClickListener skuClickListener;
    public View.OnClickListener shareClickListener;

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't show; every
     * row is rebound. An empty list gives no rows.
     */
    public void setItems(List<SalePageMarker> items) {
        dataSource.items.clear();
        dataSource.items.addAll(items);
        notifyDataSetChanged();
    }

    /** Position of the first item of the class, -1 when there is none. */
    public int indexOfType(Class<?> type) {
        for (int i = 0; i < dataSource.items.size(); i++) {
            if (type.isInstance(dataSource.items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public SalePageMarker getItem(int position) {
        return dataSource.items.get(position);
    }

    @Override
    public int getItemCount() {
        return dataSource.items.size();
    }

    /**
     * The order matters: each class's index is its view type, and an item matching two classes
     * takes the earlier one. A new class needs a place here and handling in both
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final Class<?>[] TYPES = {FirstScreenItems.Images.class, FirstScreenItems.TitlePrice.class,
            FirstScreenItems.Text.class, FirstScreenItems.Activity.class, FirstScreenItems.Sku.class,
            ShareMarker.class, PullUpHintItem.class};

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].isInstance(getItem(position))) {
                return i;
            }
        }
        // An item of any class not in TYPES cannot be shown and throws.
        throw new IllegalStateException("unknown first screen item " + getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (TYPES[viewType] == PullUpHintItem.class) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_product_please_pull_up, parent, false);
        } else if (TYPES[viewType] == FirstScreenItems.Images.class) {
            HorizontalScrollView scroll = new HorizontalScrollView(parent.getContext());
            // The inner LinearLayout holds the pictures; binding reaches it as the scroll view's
            // child 0.
            scroll.addView(new LinearLayout(parent.getContext()));
            view = scroll;
        } else {
            TextView text = new TextView(parent.getContext());
            // Padding is 12dp at the sides and half that at top and bottom: at density 2, 24px and
            // 12px.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding / 2, padding, padding / 2);
            view = text;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SalePageMarker item = getItem(position);
        View view = holder.itemView;
        if (item instanceof PullUpHintItem) {
            view.findViewById(R.id.viewholder_product_please_pull_up_textview)
                    .setVisibility(((PullUpHintItem) item).isVisible ? View.VISIBLE : View.INVISIBLE);
        } else if (item instanceof FirstScreenItems.Images) {
            LinearLayout row = (LinearLayout) ((ViewGroup) view).getChildAt(0);
            // A recycled strip still holds the previous item's pictures, so they are removed
            // first.
            row.removeAllViews();
            // Each picture is a square as wide as the screen, so one fills the width and the rest
            // are reached by scrolling.
            int size = view.getResources().getDisplayMetrics().widthPixels;
            for (String url : ((FirstScreenItems.Images) item).urls) {
                ImageView image = new ImageView(view.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, new LinearLayout.LayoutParams(size, size));
                CrashReporter.from(view.getContext()).loadImage(url, image);
            }
        } else {
            TextView text = (TextView) view;
            text.setOnClickListener(null);
            // Clears only the strike-through bit and keeps the other paint flags.
            text.setPaintFlags(text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            if (item instanceof FirstScreenItems.TitlePrice) {
                FirstScreenItems.TitlePrice titlePrice = (FirstScreenItems.TitlePrice) item;
                // A null title shows as empty, but price must be non-null. stripTrailingZeros with
                // toPlainString prints 1200.00 as "1200" and 199.50 as "199.5".
                StringBuilder shown = new StringBuilder(titlePrice.title == null ? "" : titlePrice.title)
                        .append("\n$").append(titlePrice.price.stripTrailingZeros().toPlainString());
                // The suggested price is added only when it is higher: price 990 and suggestPrice
                // 1290 give "$990  (1290)".
                if (titlePrice.suggestPrice != null && titlePrice.suggestPrice.compareTo(titlePrice.price) > 0) {
                    shown.append("  (").append(titlePrice.suggestPrice.stripTrailingZeros().toPlainString()).append(")");
                }
                text.setText(shown);
                // The size is in sp and applies only to this row's own view type.
                text.setTextSize(18);
            } else if (item instanceof FirstScreenItems.Text) {
                text.setText(((FirstScreenItems.Text) item).text);
            } else if (item instanceof FirstScreenItems.Activity) {
                FirstScreenItems.Activity activity = (FirstScreenItems.Activity) item;
                text.setText("[" + activity.model.tag + "] " + activity.model.title);
            } else if (item instanceof FirstScreenItems.Sku) {
                text.setText(R.string.product_choose_options);
                text.setOnClickListener(skuClickListener);
            } else if (item instanceof ShareMarker) {
                boolean shared = ((ShareMarker) item).isShared;
                // Once the item is shared, the row shows the unlocked text and drops its click
                // handler; otherwise a tap goes to shareClickListener.
                text.setText(shared ? R.string.product_share_to_buy_unlocked : R.string.share_to_buy_dialog_message);
                text.setOnClickListener(shared ? null : shareClickListener);
            }
        }
    }
}
