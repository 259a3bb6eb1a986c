/*
 * Lists the shop's pick-up stores in a RecyclerView built in code, with a text shown when none
 * remain. onStart sets the title and requests the location detail list for the shop. The answer,
 * or null on error, goes to showStores, which drops deleted and invisible stores and hands the
 * rest to StoreAdapter. onStop clears the pending request, so each start asks again.
 */
package app.main.module.cart.ui.checkout.storelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.R;
import com.torlanix.data.model.newo2o.LocationDetailListRequest;
import com.torlanix.data.model.newo2o.LocationDetailListResponse;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's stores where a pick-up order can be collected: name, address and phone of each, as
 * the back end lists the shop's locations (an empty id list asks for all of them).
 */
public class StoreListFragment extends Fragment {

    /**
     * Holds the current start's location request; cleared in onStop so a late answer never reaches
     * the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final StoreAdapter adapter = new StoreAdapter();
    /**
     * Created in onCreateView, before onStart can deliver an answer to showStores.
     */
    private TextView emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list and the empty text share a FrameLayout; the text, added last, is drawn over the
        // list's top-left corner.
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.shoppingcart_store_list_empty);
        // Hidden until showStores finds no store to show.
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        requireActivity().setTitle(R.string.shoppingcart_store_list);
        // Runs on every start, so returning to the screen reloads the list.
        LocationDetailListRequest request = new LocationDetailListRequest(AppSettings.instance.getShopId(), Collections.<Integer>emptyList());
        // An error is shown as an empty list: showStores(null) clears the adapter and shows the
        // empty text.
        disposables.add(TorlaNixApiClient.instance.webApiService.getLocationDetailList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStores, error -> showStores(null)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear rather than dispose keeps the CompositeDisposable usable for the next onStart.
        disposables.clear();
    }

    void showStores(@Nullable LocationDetailListResponse response) {
        List<LocationListDataList> stores = new ArrayList<>();
        // Example: three stores, one with isDelete set and one with isInvisible set, leave one
        // row.
        if (response != null && response.getData() != null) {
            for (LocationListDataList store : response.getData()) {
                if (!store.isDelete && !store.isInvisible) {
                    stores.add(store);
                }
            }
        }
        // The list is replaced whole, so notifyDataSetChanged redraws every row.
        adapter.stores = stores;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {
        /**
         * Starts empty so getItemCount is 0 before the first answer.
         */
        List<LocationListDataList> stores = Collections.emptyList();

        @NonNull
        @Override
        public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's two-line item: text1 takes the name, text2 the detail.
            return new StoreHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
            LocationListDataList store = stores.get(position);
            holder.name.setText(store.getName());
            // With no phone the detail is only the address; otherwise the address and tel are
            // joined by a newline onto two lines.
            holder.detail.setText(store.tel == null || store.tel.isEmpty()
                    ? store.address : store.address + "\n" + store.tel);
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        static class StoreHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView detail;

            StoreHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
                detail = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
