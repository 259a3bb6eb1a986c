package app.core.feature.coupon.data;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;
import app.data.shoppingcart.ShoppingCartDataManager;
import app.main.core.rx.RxSchedulers;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.util.DeviceInfo;

import io.reactivex.Flowable;

/**
 * The cart as the coupon picker sees it: the stored cart (ShoppingCartDataManager) and its fetches. A fetch
 * has the back end recalculate the stored cart with the choices made so far (the selected e-coupon
 * included) and stores the answer, so the cart screen shows it when the member comes back.
 */
public class CartManager {

    /** Gets the cart answer of a fetch. */
    public interface Callback {
        void onCartFetched(ShoppingCartV4 shoppingCartV4);
    }

    public final ShoppingCartDataManager dataManager;
    public final CompositeDisposableHelper disposables;

    public CartManager(ShoppingCartDataManager dataManager, CompositeDisposableHelper disposables) {
        this.dataManager = dataManager;
        this.disposables = disposables;
    }

    /** The stored cart's data, or null before any cart was stored. */
    public ShoppingCartData getCartData() {
        ShoppingCartV4 cart;
        try {
            cart = dataManager.getShoppingCart();
        } catch (NullPointerException noCartStored) {
            return null;
        }
        return cart == null ? null : cart.getShoppingCartData();
    }

    /** The stored cart recalculated by the back end. */
    public void fetchCart(Callback callback) {
        fetchCart(callback, null);
    }

    /** The same, with what runs when the fetch fails (null: nothing). */
    public void fetchCart(Callback callback, Runnable onError) {
        request(TorlaNixApiClient.instance.shoppingCartService.refreshShoppingCart(
                AppSettings.instance.shopId, dataManager.getCheckoutJson()), callback, onError);
    }

    /** After an expired token: the member's cart fetched afresh rather than the stored one recalculated. */
    public void retryFetchCart(Callback callback) {
        request(TorlaNixApiClient.instance.shoppingCartService.getShoppingCart(AppSettings.instance.shopId), callback, null);
    }

    /** Stores the chosen e-coupon (its member slave id; 0 is none) in the cart the next fetch sends. */
    public void selectCoupon(long slaveId) {
        dataManager.setSelectedECouponSlaveId((int) slaveId);
    }

    private void request(Flowable<ShoppingCartV4> cart, Callback callback, Runnable onError) {
        disposables.compositeDisposable.add(cart.compose(RxSchedulers.<ShoppingCartV4>applyFlowableSchedulers())
                .subscribeWith(new ApiSubscriber<ShoppingCartV4>() {
                    @Override
                    public void onNext(ShoppingCartV4 shoppingCartV4) {
                        if (shoppingCartV4.getShoppingCartData() != null) {
                            dataManager.saveJson(DeviceInfo.INSTANCE.getGson().toJson(shoppingCartV4));
                        }
                        callback.onCartFetched(shoppingCartV4);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (onError != null) {
                            onError.run();
                        }
                    }
                }));
    }
}
