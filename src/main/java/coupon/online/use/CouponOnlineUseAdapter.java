/*
 * Adapter for the cart's coupon picker. It maps each BaseCoupon in items to a view type, and
 * through that to a holder. Taps on usable coupons or on the "no coupon" row report the choice to
 * the presenter, call selectCoupon to move the selection mark and the single information row, and
 * then redraw the whole list. Taps on coupons whose conditions are not met open the coupon's
 * detail through the presenter. The countdown manager is given to each information row's view.
 */
package coupon.online.use;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.feature.coupon.R;
import app.core.feature.coupon.ui.online.use.item.CouponEmptyItem;
import app.core.feature.coupon.ui.online.use.item.CouponOfflineItem;
import app.core.feature.coupon.ui.online.use.item.CouponOnlineItem;
import app.core.feature.coupon.ui.online.use.item.CouponSelectableItem;
import app.core.feature.coupon.ui.online.use.item.CouponSeparatorItem;
import app.core.feature.coupon.ui.online.use.item.CouponSpaceItem;
import app.core.feature.coupon.ui.online.use.item.CouponSummaryItem;
import app.core.feature.coupon.ui.online.use.view.CouponOfflineItemView;
import app.core.feature.coupon.ui.online.use.view.CouponSelectableItemView;
import app.coupon.exchange.CouponSummary;
import app.coupon.holder.BaseCouponHolder;
import app.coupon.holder.CouponHolder;
import app.coupon.holder.CouponItemHolder;
import app.coupon.holder.CouponOfflineHolder;
import app.coupon.holder.CouponSelectableHolder;
import app.coupon.item2.BaseCoupon;
import app.download.countdown.CountdownManager;
import coupon.online.use.view.CouponItemView;
import coupon.online.use.view.CouponOnlineUseItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the cart's coupon picker. Choosing a usable coupon (or "no coupon") marks it and shows its
 * information row under it; a coupon of the other sections opens its detail.
 */
public class CouponOnlineUseAdapter extends RecyclerView.Adapter<BaseCouponHolder> {
    /**
     * View type codes. Separator and empty rows, along with any code without its own case, are
     * built as TextHolder.
     */
    static final int SEPARATOR = 0;
    static final int EMPTY = 1;
    static final int SELECTABLE = 2;
    static final int SPACE = 3;
    static final int NOT_MET = 4;
    static final int OFFLINE = 5;
    static final int INFORMATION = 6;

    /** The view starts a new choice with a new one. */
    public class Selection {
    }

    public final Context context;
    public final CouponOnlineUsePresenterContract presenter;
    public final CountdownManager countdownManager;
    /**
     * Public and mutable: it is filled from outside, and selectCoupon changes it in place.
     */
    public List<BaseCoupon> items = new ArrayList<>();
    /**
     * Not read anywhere in this adapter.
     */
    public Selection selection = new Selection();

    public CouponOnlineUseAdapter(Context context, CouponOnlineUsePresenterContract presenter, CountdownManager countdownManager) {
        this.context = context;
        this.presenter = presenter;
        this.countdownManager = countdownManager;
    }

    /** Marks the row at position as the chosen one and shows the coupon's information row under it. */
    public void selectCoupon(CouponSummary summary, int position) {
        // The loop goes from the end so that removals do not shift the indexes still to be
        // visited. Each information row removed above the tapped row moves that row up by one.
        // Example: for [separator, A, info, B] with position 3, the info row at index 2 is removed
        // and position becomes 2, so B is marked and the new info row goes to index 3.
        for (int i = items.size() - 1; i >= 0; i--) {
            BaseCoupon item = items.get(i);
            if (item instanceof CouponOnlineItem) {
                items.remove(i);
                if (i < position) {
                    position--;
                }
            } else if (item instanceof CouponSummaryItem) {
                ((CouponSummaryItem) item).selected = false;
            }
        }
        ((CouponSummaryItem) items.get(position)).selected = true;
        // The item at position must be a CouponSummaryItem, or the cast fails. A null summary (the
        // "no coupon" choice) marks the row and adds no information row.
        if (summary != null) {
            items.add(position + 1, new CouponOnlineItem(summary));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so an item that matches several classes gets the first type
        // that matches. Any item that matches none of them is treated as a coupon whose conditions
        // are not met.
        BaseCoupon item = items.get(position);
        if (item instanceof CouponSeparatorItem) {
            return SEPARATOR;
        } else if (item instanceof CouponEmptyItem) {
            return EMPTY;
        } else if (item instanceof CouponSelectableItem) {
            return SELECTABLE;
        } else if (item instanceof CouponSpaceItem) {
            return SPACE;
        } else if (item instanceof CouponOfflineItem) {
            return OFFLINE;
        } else if (item instanceof CouponOnlineItem) {
            return INFORMATION;
        }
        return NOT_MET;
    }

    @NonNull
    @Override
    public BaseCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SELECTABLE: {
                CouponSelectableItemView view = new CouponSelectableItemView(context);
                // The summary and position are read from the view at the time of the tap, so they
                // reflect the most recent bind.
                view.setOnClickListener(v -> choose(view.summary, view.position));
                return new CouponSelectableHolder(view);
            }
            case SPACE: {
                CouponSelectableItemView view = new CouponSelectableItemView(context);
                // The position is taken from the tag that SpaceHolder.bind sets.
                view.setOnClickListener(v -> choose(null, (Integer) view.getTag()));
                return new SpaceHolder(view);
            }
            case NOT_MET: {
                CouponItemView view = new CouponItemView(context);
                // Coupons in this section are not selected; a tap opens their detail.
                view.setOnClickListener(v -> presenter.openCouponDetail(view.coupon));
                return new CouponHolder(view);
            }
            case OFFLINE:
                // No click handler is set here for offline coupons.
                return new CouponOfflineHolder(new CouponOfflineItemView(context));
            case INFORMATION: {
                CouponOnlineUseItemView view = new CouponOnlineUseItemView(context);
                view.setCountdownManager(countdownManager);
                return new CouponItemHolder(view);
            }
            default:
                return new TextHolder(View.inflate(context, R.layout.coupon_online_use_item_text, null));
        }
    }

    private void choose(CouponSummary summary, int position) {
        presenter.setSelectedCoupon(summary);
        selectCoupon(summary, position);
        // The whole list is redrawn because selectCoupon can add, remove and move rows and change
        // several selection marks in one call.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCouponHolder holder, int position) {
        // Each holder gets the item and its position, and the SPACE click handler relies on that
        // position.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The "no coupon" choice. */
    static class SpaceHolder extends BaseCouponHolder {
        final CouponSelectableItemView view;

        SpaceHolder(CouponSelectableItemView view) {
            super(view);
            this.view = view;
        }

        @Override
        public void bind(Object data, int position) {
            // The tag stores the position that the click handler in onCreateViewHolder reads back.
            view.setTag(position);
            // The item for this row must be a CouponSummaryItem, or the cast fails.
            view.selectedIndicator.setSelected(((CouponSummaryItem) data).selected);
            view.discountText.setText(R.string.coupon_online_use_not_use);
            view.ticketText.setVisibility(View.GONE);
        }
    }

    /** A section's title, or the note that no coupon can be used. */
    static class TextHolder extends BaseCouponHolder {
        final TextView text;

        TextHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.coupon_online_use_item_text);
        }

        @Override
        public void bind(Object data, int position) {
            // Separators show their own title; any other item drawn by this holder shows the note
            // that no coupon can be used.
            if (data instanceof CouponSeparatorItem) {
                text.setText(((CouponSeparatorItem) data).title);
            } else {
                text.setText(R.string.coupon_online_use_empty);
            }
        }
    }
}
