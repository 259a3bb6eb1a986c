/*
 * Shows the sale pages a reach-quantity promotion covers and links to its rule page. onCreateView
 * builds the views in code. onStart sends two requests on the io scheduler: one for the cart and
 * one for the promotion detail. Their results arrive on the main thread in showSalePages and
 * showDetail, and onStop clears both requests. The detail fetched here decides whether the rule
 * button shows, and it is what openRule passes on.
 */
package app.main.module.cart.ui.salepage.reachqty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.R;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.ShoppingCartReachQtyPromoteRuleActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Collections;
import java.util.List;

import app.config.AppSettings;
import app.shoppingcart.promotion.result.PromotionDetailResult;
import app.shoppingcart.promotion.result.ReachQtyPromotionResult;
import app.ui.navigation.NavigationHelper;
import e.a.d.n.price.PriceFormatHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sale pages of the cart that a reach-quantity promotion ("promotion_id") covers, as the cart
 * answer's ReachQtyPromotionList holds them; a sale page opens its product page, and the rule
 * button opens the promotion's rule page with the promotion detail.
 */
public class ReachQtyFragment extends Fragment {

    /**
     * Holds both requests started in onStart. clear() in onStop disposes them but leaves the
     * container usable, so the next onStart can add to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created once with the fragment and attached to each new list in onCreateView. showSalePages
     * replaces its data.
     */
    private final SalePageAdapter adapter = new SalePageAdapter();
    private TextView titleView;
    private TextView ruleView;
    private TextView emptyView;
    /**
     * Set by showDetail. It is null until the detail answer arrives, and when that request fails.
     * openRule sends it as it stands.
     */
    @Nullable
    PromotionDetail promotionDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        root.addView(titleView);
        ruleView = new TextView(inflater.getContext());
        ruleView.setId(R.id.reach_qty_promote_rule);
        ruleView.setText(R.string.reach_qty_promote_rule);
        // Hidden until showDetail has a detail, so the rule page is opened only with one.
        ruleView.setVisibility(View.GONE);
        ruleView.setOnClickListener(v -> openRule());
        root.addView(ruleView);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.reach_qty_empty);
        // Shown by showSalePages whenever the list ends up empty, including after a failed cart
        // request.
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.reach_qty_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing bundle or key gives 0, and 0 is still sent to both requests.
        int promotionId = getArguments() == null ? 0 : getArguments().getInt("promotion_id", 0);
        int shopId = AppSettings.instance.getShopId();
        // The cart answer is turned into the promotion's result inside map, off the main thread. A
        // failure calls showSalePages with null instead of reaching the stream's caller.
        disposables.add(TorlaNixApiClient.instance.shoppingCartService.getShoppingCart(shopId)
                .map(cart -> new ReachQtyPromotionResult(promotionId, cart))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSalePages, error -> showSalePages(null)));
        // A failed detail request is replaced by a result with no data, so showDetail hides the
        // rule button.
        disposables.add(TorlaNixApiClient.instance.shoppingCartService.getPromotionDetail(shopId, promotionId)
                .map(answer -> new PromotionDetailResult(answer.data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetail, error -> showDetail(new PromotionDetailResult(null))));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests still running when the fragment stops are dropped, so their answers never reach
        // the views. onStart asks again when the fragment returns.
        disposables.clear();
    }

    void showSalePages(@Nullable ReachQtyPromotionResult result) {
        // The empty list is kept when the result, its promotion or its sale page list is null. For
        // example, a null result from a failed request leaves the title as it was, clears the rows
        // and shows the empty text.
        List<SalePageList> salePages = Collections.emptyList();
        if (result != null && result.reachQtyPromotion != null) {
            titleView.setText(result.reachQtyPromotion.title);
            requireActivity().setTitle(result.reachQtyPromotion.title);
            if (result.reachQtyPromotion.salePageList != null) {
                salePages = result.reachQtyPromotion.salePageList;
            }
        }
        // The whole list is swapped, so notifyDataSetChanged redraws every row.
        adapter.salePages = salePages;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(salePages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showDetail(PromotionDetailResult result) {
        // The result's value is cast to PromotionDetail. A null value hides the rule button again.
        promotionDetail = (PromotionDetail) result.getResult();
        ruleView.setVisibility(promotionDetail == null ? View.GONE : View.VISIBLE);
    }

    private void openRule() {
        // The detail goes into an inner Bundle under its own key. That Bundle is then put on the
        // Intent under the argument provider's key, which is the shape the rule activity is opened
        // with.
        Bundle realArgument = new Bundle();
        realArgument.putParcelable("com.torlanix.shoppingcart.reachqty.promote.detail", promotionDetail);
        startActivity(new Intent(requireContext(), ShoppingCartReachQtyPromoteRuleActivity.class)
                .putExtra("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider.RealArgument", realArgument));
    }

    static class SalePageAdapter extends RecyclerView.Adapter<SalePageAdapter.SalePageHolder> {
        /**
         * Empty until showSalePages sets it, so getItemCount is 0 before the first answer.
         */
        List<SalePageList> salePages = Collections.emptyList();

        @NonNull
        @Override
        public SalePageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the platform two-line row: text1 holds the title and text2 holds the detail
            // line.
            return new SalePageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SalePageHolder holder, int position) {
            SalePageList salePage = salePages.get(position);
            holder.title.setText(salePage.title);
            // Fills three placeholders: the SKU properties (empty text when null), the price
            // formatted by PriceFormatHelper, and the quantity.
            holder.detail.setText(holder.itemView.getContext().getString(R.string.reach_qty_sale_page_detail,
                    salePage.skuPropertyDisplay == null ? "" : salePage.skuPropertyDisplay,
                    PriceFormatHelper.format(salePage.price).toString(), salePage.qty));
            // The sale page is captured when the row is bound, so a recycled row opens the page of
            // the item it currently shows.
            holder.itemView.setOnClickListener(v -> NavigationHelper.openSalePage(v.getContext(), salePage.salePageId));
        }

        @Override
        public int getItemCount() {
            return salePages.size();
        }

        static class SalePageHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView detail;

            SalePageHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
                detail = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
