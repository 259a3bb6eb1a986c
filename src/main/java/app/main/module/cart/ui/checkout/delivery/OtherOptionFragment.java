package app.main.module.cart.ui.checkout.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.R;
import com.torlanix.data.model.shoppingcart.v4.DeliveryType;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import app.checkout.deliveryoption.DeliveryOptionAdapter;
import app.checkout.deliveryoption.DeliveryOptionItem;
import app.data.shoppingcart.ShoppingCartDataManager;
import app.shipping.ShippingProfileType;
import app.shop.module.shoppingcart.ShoppingCartComponent;
import app.shop.module.shoppingcart.di.ShoppingCartModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The other delivery options of one shipping row of the checkout ("selected_position", counted as
 * the checkout counts its rows: each oversea delivery type is a row of its own). The options are
 * grouped by temperature (normal, refrigerator, freezer), each group under its header; choosing one
 * selects that delivery type in the stored cart, asks the checkout to recalculate the cart and goes
 * back to it.
 */
public class OtherOptionFragment extends Fragment implements DeliveryOptionAdapter.OnItemClickListener {

    private ShoppingCartDataManager dataManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShoppingCartModule module = (ShoppingCartModule) ShoppingCartComponent.instance().getModule();
        dataManager = module.getDataManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int position = getArguments() == null ? 0 : getArguments().getInt("selected_position");
        List<DeliveryType> deliveryTypes = findDeliveryTypes(dataManager.getShoppingCart(), position);

        DeliveryOptionAdapter adapter = new DeliveryOptionAdapter(buildItems(deliveryTypes), isAllNormal(deliveryTypes));
        adapter.itemClickListener = this;

        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        requireActivity().setTitle(R.string.shoppingcart_other_option_title);
    }

    @Override
    public void onItemClick(DeliveryOptionItem item) {
        dataManager.selectDeliveryType((int) item.deliveryType.id);
        dataManager.setStatus(ShoppingCartDataManager.ShoppingCartAction.RefreshShoppingCart);
        requireActivity().finish();
    }

    /**
     * The delivery types of the checkout's shipping row at this position, or none when the cart has
     * no such row.
     */
    static List<DeliveryType> findDeliveryTypes(ShoppingCartV4 cart, int position) {
        ShoppingCartData data = cart == null ? null : cart.getShoppingCartData();
        if (data == null || data.checkoutType == null || data.checkoutType.displayShippingTypeList == null) {
            return Collections.emptyList();
        }
        int row = 0;
        for (DisplayShippingType shippingType : data.checkoutType.displayShippingTypeList) {
            List<DeliveryType> deliveryTypes = shippingType.getDeliveryTypeList() == null
                    ? Collections.<DeliveryType>emptyList() : shippingType.getDeliveryTypeList();
            if (ShippingProfileType.from(shippingType.shippingProfileTypeDef) == ShippingProfileType.Oversea) {
                for (DeliveryType deliveryType : deliveryTypes) {
                    if (row++ == position) {
                        return Collections.singletonList(deliveryType);
                    }
                }
            } else if (row++ == position) {
                return deliveryTypes;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Header, the options of that temperature (placed top / middle / bottom, or single) and a spacer,
     * for each temperature that has options, in the checkout's order: normal, refrigerator, freezer.
     */
    static ArrayList<DeliveryOptionItem> buildItems(List<DeliveryType> deliveryTypes) {
        ArrayList<DeliveryOptionItem> items = new ArrayList<>();
        addGroup(items, deliveryTypes, TemperatureTypeDef.Normal, "NORMAL_HEAD");
        addGroup(items, deliveryTypes, TemperatureTypeDef.Refrigerator, "REFRIGERATOR_HEAD");
        addGroup(items, deliveryTypes, TemperatureTypeDef.Freezer, "FREEZER_HEAD");
        return items;
    }

    private static void addGroup(ArrayList<DeliveryOptionItem> items, List<DeliveryType> deliveryTypes,
                                 TemperatureTypeDef temperature, String header) {
        List<DeliveryType> group = new ArrayList<>();
        for (DeliveryType deliveryType : deliveryTypes) {
            if (temperature.name().equals(deliveryType.getTemperatureTypeDef())) {
                group.add(deliveryType);
            }
        }
        if (group.isEmpty()) {
            return;
        }
        items.add(new DeliveryOptionItem(header, null, 0));
        for (int i = 0; i < group.size(); i++) {
            int place = group.size() == 1 ? 3 : i == 0 ? 0 : i == group.size() - 1 ? 2 : 1;
            items.add(new DeliveryOptionItem(temperature.name(), group.get(i), place));
        }
        items.add(new DeliveryOptionItem("SPACE", null, 0));
    }

    /** With only normal-temperature options the rows leave out the temperature wording. */
    private static boolean isAllNormal(List<DeliveryType> deliveryTypes) {
        for (DeliveryType deliveryType : deliveryTypes) {
            if (!TemperatureTypeDef.Normal.name().equals(deliveryType.getTemperatureTypeDef())) {
                return false;
            }
        }
        return true;
    }
}
