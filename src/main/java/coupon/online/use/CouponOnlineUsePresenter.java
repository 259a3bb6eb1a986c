/*
 * Turns the shopping cart's coupon details into the ordered row list shown by the coupon selection
 * view. Cart data is read from CartManager at construction and again after each successful fetch.
 * buildCouponList maps each ECouponCouponDetail to a CouponSummary, sorts the summaries into
 * usable, not-met and unusable groups, and passes separators, rows and spacers to
 * view.showCoupons. A fetch starts either from refresh or from any event on the coupon manager's
 * change stream; such an event first shows the loading state and then fetches through a
 * CartReloadCallback. The presenter also answers the view's questions about the cart's selected
 * coupon.
 */
package coupon.online.use;

import android.app.Activity;
import android.content.Context;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import app.shop.salepage.ApiReturnCode;
import app.rx.observers.CompositeDisposableHelper;
import app.ui.navigation.NavigationHelper;
import app.core.feature.coupon.R;
import app.core.feature.coupon.data.CartManager;
import app.coupon.manager.CouponManager;
import app.coupon.exchange.CouponSummary;
import app.coupon.item2.BaseCoupon;
import app.core.feature.coupon.ui.online.use.item.CouponEmptyItem;
import app.coupon.item2.CouponItem;
import app.core.feature.coupon.ui.online.use.item.CouponOfflineItem;
import app.core.feature.coupon.ui.online.use.item.CouponSelectableItem;
import app.core.feature.coupon.ui.online.use.item.CouponSeparatorItem;
import app.core.feature.coupon.ui.online.use.item.CouponSpaceItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponOnlineUsePresenter implements CouponOnlineUsePresenterContract {
    /**
     * USEABLE coupons become selectable rows, UNMAT coupons become plain CouponItem rows under the
     * not-met separator, and UNUSEABLE coupons become offline rows under the can't-use separator.
     */
    public enum CouponGroup {
        USEABLE,
        UNUSEABLE,
        UNMAT,
    }

    public final Context context;
    public final Activity activity;
    public final CouponOnlineUseViewContract view;
    public final CartManager cartManager;
    public ShoppingCartData cartData;
    public final CouponManager couponRepository;
    public CompositeDisposableHelper disposables;
    public CouponSummary selectedCoupon;
    public Disposable subscription;
    public Callback callback;

    public interface Callback {
        void onCallback();
    }

    public CouponOnlineUsePresenter(
            Context context,
            Activity activity,
            CouponOnlineUseViewContract view,
            CouponManager couponRepository,
            CartManager cartManager,
            CompositeDisposableHelper disposables,
            Callback callback
    ) {
        this.context = context;
        this.activity = activity;
        this.view = view;
        this.cartManager = cartManager;
        this.cartData = cartManager.getCartData();
        this.couponRepository = couponRepository;
        this.disposables = disposables;
        this.callback = callback;

        // The subscription is added to the shared composite, so it is disposed together with the
        // other subscriptions held by that helper.
        this.subscription = couponRepository.couponChanges.subscribe(event -> {
            view.showLoading();
            cartManager.fetchCart(new CartReloadCallback(this));
        });
        if (this.subscription != null) {
            this.disposables.compositeDisposable.add(this.subscription);
        }
    }

    @Override
    public int getSelectedCouponSlaveId() {
        // When there is no cart data this returns 0. The view compares that value with
        // getDefaultPosition, also 0, to preselect the spacer row. The slave id is narrowed from
        // long to int.
        return (null != this.cartData) ? (int) this.cartData.getSelectedECouponSlaveId() : 0;
    }

    @Override
    public void setSelectedCoupon(CouponSummary coupon) {
        this.selectedCoupon = coupon;
    }

    @Override
    public void refresh() {
        cartManager.fetchCart(this::onCartUpdated);
    }

    @Override
    public void openCouponDetail(CouponSummary couponSummary) {
        NavigationHelper.toCouponDetail(
            this.activity,
            couponSummary.eCouponId,
            couponSummary.id,
            "arg_from_shopping_cart"
        );
    }

    /**
     * A return code that ApiReturnCode.from cannot map is ignored. Success and Changed re-read the
     * cart and rebuild the list. ExpiredCouponInfo rebuilds from the cached cart data.
     * ExpiredTokenInfo retries the fetch with this same handler, so the retry's result comes back
     * through this switch. Any other code does nothing.
     */
    public final void onCartUpdated(ShoppingCartV4 shoppingCartV4) {
        ApiReturnCode returnCode = ApiReturnCode.from(shoppingCartV4.getReturnCode());
        if (returnCode == null) {
            return;
        }
        switch (returnCode) {
            case Success:
            case Changed:
                this.cartData = cartManager.getCartData();
                this.buildCouponList();
                break;
            case ExpiredCouponInfo:
                this.reloadCart();
                break;
            case ExpiredTokenInfo:
                cartManager.retryFetchCart(this::onCartUpdated);
                break;
        }
    }

    public void buildCouponList() {
        // Dereferences cartData directly, so buildCouponList must only run once cartData has been
        // set.
        List<ECouponCouponDetail> couponDetails = this.cartData.getECouponCouponDetailList();
        List<CouponSummary> coupons = new ArrayList<>();
        for (ECouponCouponDetail detail : couponDetails) {
            CouponSummary.Builder builder = new CouponSummary.Builder();
            builder.code = detail.Code;
            builder.discountPrice = detail.DiscountPrice;
            builder.typeDef = detail.TypeDef;
            builder.usingEndDateTime = detail.UsingEndDateTime;
            builder.usingStartDateTime = detail.UsingStartDateTime;
            builder.id = detail.Id;
            builder.shopId = detail.ShopId;
            builder.eCouponId = detail.ECouponId;
            builder.eCouponMaxDiscountLimit = detail.ECouponMaxDiscountLimit;
            builder.eCouponUsingMinPrice = detail.ECouponUsingMinPrice;
            builder.hasECouponUsingMinPrice = detail.HasECouponUsingMinPrice;
            builder.isAchieveUsingMinPrice = detail.IsAchieveUsingMinPrice;
            builder.isOnline = detail.IsOnline;
            builder.isOffline = detail.IsOffline;
            builder.eCouponTypeDef = detail.ECouponTypeDef;
            builder.discountTypeDef = detail.DiscountTypeDef;
            builder.discountPercent = detail.DiscountPercent;
            builder.ticketDisplayText = detail.TicketDisplayText;
            builder.isApplicableForSomeProducts = detail.IsApplicableForSomeProducts;
            builder.isShoppingCartItemsMeetRange = detail.IsShoppingCartItemsMeetRange;
            builder.exchangeLocationId = detail.ExchangeLocationId;
            coupons.add(new CouponSummary(builder, null));
        }

        List<BaseCoupon> result = new ArrayList<>();

        // With no coupons the view receives an empty list and shows its empty layout instead of
        // the list.
        if (coupons.isEmpty()) {
            this.view.showCoupons(result);
            return;
        }

        Map<CouponGroup, List<CouponSummary>> dividedCoupons = new HashMap<>();
        dividedCoupons.put(CouponGroup.USEABLE, new ArrayList<>());
        dividedCoupons.put(CouponGroup.UNMAT, new ArrayList<>());
        dividedCoupons.put(CouponGroup.UNUSEABLE, new ArrayList<>());

        // Divide coupons into group
        for (CouponSummary c : coupons) {
            CouponGroup divide = CouponGroup.UNMAT;
            if (c.offline && !c.online) {
                // If some coupon is offline only then directly sort to unuseable group
                divide = CouponGroup.UNUSEABLE;
            } else if (c.online || c.offline) {
                if (c.isApplicableForSomeProducts && c.isShoppingCartItemsMeetRange) {
                    divide = CouponGroup.USEABLE;
                }
            } else {
                divide = CouponGroup.UNUSEABLE;
            }

            dividedCoupons.get(divide).add(c);
        }

        // The can-use separator is always the first row whenever at least one coupon exists, even
        // if the usable group is empty.
        result.add(new CouponSeparatorItem(
            this.context.getString(R.string.coupon_online_use_separator_can_use))
        );
        List<BaseCoupon> useableCoupon = new ArrayList<>();
        for (CouponSummary c : dividedCoupons.get(CouponGroup.USEABLE)) {
            useableCoupon.add(new CouponSelectableItem(c));
        }

        // If useable coupons is empty then show empty view
        if (useableCoupon.isEmpty()) {
            result.add(new CouponEmptyItem());
        } else {
            // Or directly add useable coupons to the list
            result.addAll(useableCoupon);
            // The spacer is added only after a non-empty usable group. Its summary is null, and
            // the view can preselect this spacer when the cart's slave id equals the default
            // position. Example: 2 usable coupons, 1 not-met and 0 unusable give the rows can-use
            // separator, two selectable rows, spacer, not-met separator, one coupon row.
            result.add(new CouponSpaceItem(null));
        }

        // Not met
        List<BaseCoupon> unmatched = new ArrayList<>();
        List<CouponSummary> unMatCoupons = dividedCoupons.get(CouponGroup.UNMAT);
        // An empty not-met or unusable group adds nothing, not even its separator.
        if (unMatCoupons != null && !unMatCoupons.isEmpty()) {
            unmatched.add(new CouponSeparatorItem(
                this.context.getString(R.string.coupon_online_use_separator_not_mat))
            );
            for (CouponSummary c : unMatCoupons) {
                unmatched.add(new CouponItem(c));
            }
        }
        result.addAll(unmatched);

        // Can't use
        List<BaseCoupon> unuseable = new ArrayList<>();
        List<CouponSummary> notUseCoupons = dividedCoupons.get(CouponGroup.UNUSEABLE);
        if (notUseCoupons != null && !notUseCoupons.isEmpty()) {
            unuseable.add(new CouponSeparatorItem(
                this.context.getString(R.string.coupon_online_use_separator_cant_use))
            );
            for (CouponSummary c : notUseCoupons) {
                unuseable.add(new CouponOfflineItem(c));
            }
        }
        result.addAll(unuseable);

        this.view.showCoupons(result);
    }

    @Override
    public int getDefaultPosition() {
        // 0 is the slave id that stands for "no coupon selected"; the view compares it against
        // getSelectedCouponSlaveId.
        return 0;
    }

    /**
     * Rebuilds from whatever cart data the manager already holds, without starting a new fetch.
     */
    public final void reloadCart() {
        this.cartData = this.cartManager.getCartData();
        this.buildCouponList();
    }
}
