/*
 * Drives the coupon detail screen. loadDetail shows loading and zips four requests: the coupon
 * detail, the member status, the price, and whether refunds are enabled. It may then add a gift
 * sale page note and an exchange location, stores the result in detail, and hands the view a built
 * coupon model. getPrice and isExchangeEnabled read that stored result. exchangeCoupon and
 * cancelExchange send the exchange and refund requests and report through ExchangeCouponSubscriber
 * and CancelCouponObserver. Every subscription goes into the shared composite.
 */
package app.coupon.detail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.newo2o.RefundECouponExchangePointEnabled;
import com.torlanix.module.coupon.service.ExchangeCouponException;
import com.torlanix.module.coupon.service.GetCouponDetailException;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;
import app.coupon.contract.CouponExchangeContract;
import app.coupon.dialog.ExchangeDialog;
import app.coupon.exchange.CouponExchangePoint;
import app.coupon.exchange.ECouponModel;
import app.coupon.manager.CouponErrorHandler;
import app.coupon.manager.CouponManager;
import app.rx.observers.CompositeDisposableHelper;
import app.shophome.mapper.CouponDiscountUtils;
import app.ui.navigation.NavigationHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import network.RequestTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter of CouponDetail
 */
public class CouponDetailPresenter implements CouponDetailPresenterContract {

    /**
     * Declared as the contract type but cast to CouponDetailView at every use, so any other
     * implementation throws ClassCastException.
     */
    public final CouponDetailViewContract view;
    public final CompositeDisposableHelper disposables;
    public final CouponManager manager;
    public final int couponId;
    public final long slaveId;
    public final String from;
    /**
     * Null until a loadDetail succeeds, and replaced by each later successful load.
     */
    public CouponDetailData detail;

    public CouponDetailPresenter(CouponDetailViewContract view,
                                 CompositeDisposableHelper disposables,
                                 CouponManager manager,
                                 int couponId,
                                 long slaveId,
                                 String from) {
        this.view = view;
        this.disposables = disposables;
        this.manager = manager;
        this.couponId = couponId;
        this.slaveId = slaveId;
        this.from = from;
    }

    @Override
    public void loadDetail() {
        CouponDetailView detailView = (CouponDetailView) view;
        detailView.showState(detailView.loadingState);

        Disposable disposable;

        Single<ECouponDetail> detailSingle = this.manager.getCouponDetail(this.couponId, this.slaveId);
        Single<ECouponMemberECouponStatusList> statusSingle = this.manager.getMemberCouponStatus(this.couponId, this.slaveId);
        int priceShopId = AppSettings.instance.getShopId();
        // If the price stream completes with no value, the price becomes zero instead of failing
        // the zip.
        Single<BigDecimal> priceSingle = TorlaNixApiClient.getPrice(priceShopId).map(CouponManager::toPrice).single(BigDecimal.ZERO);
        int refundShopId = AppSettings.instance.getShopId();
        CouponErrorHandler errorHandler = this.manager.errorHandler;
        // Errors pass through the manager's error consumer and still fail the zip. An empty
        // response becomes enabled = true.
        Single<RefundECouponExchangePointEnabled> enabledSingle = RequestTransformer.schedule(
                TorlaNixApiClient.instance.webApiService.getRefundECouponExchangePointEnabled(refundShopId))
                .doOnError(errorHandler.errorConsumer)
                .map(CouponManager::toRefundEnabled)
                .single(new RefundECouponExchangePointEnabled(true));

        // zip waits for all four results and fails as soon as any one fails. The note starts empty
        // and only checkGiftSalePage may fill it.
        disposable = (Disposable) Single.zip(
                detailSingle,
                statusSingle,
                priceSingle,
                enabledSingle,
                (detail, memberECouponStatus, aPrice, enabled) -> new CouponDetailData(detail, memberECouponStatus, aPrice, "", enabled.getEnable())
        ).flatMap(this::checkGiftSalePage).flatMap(data -> {
            //Get exchange location detail if user has exchange location id
            if (data.memberStatus != null && data.memberStatus.ExchangeLocationId != null && data.memberStatus.ExchangeLocationId > 0) {
                // Reached only for a positive exchange location id. The one-id list fetches that
                // location, and DetailListSetter stores it in data.locations.
                ArrayList<Integer> locationIds = new ArrayList<>();
                locationIds.add(data.memberStatus.ExchangeLocationId);
                Single<List<LocationListDataList>> locationListDataListSingle = this.manager.getLocationList(locationIds);
                return locationListDataListSingle.map(new DetailListSetter(data));
            } else {
                return Single.just(data);
            }
        }).subscribeWith(new DisposableSingleObserver() {
            // Keeps the combined data, builds the coupon model from the detail, the status, the
            // current time and the source, then attaches the first location and the note. It shows
            // the model by clearing the content layout and switching to the content state.
            @Override
            public void onSuccess(Object o) {
                CouponDetailData aData = (CouponDetailData) o;
                detail = aData;

                final ECouponModel item = manager.createCouponModel(aData.detail, aData.memberStatus, new Date(), from);

                List<LocationListDataList> locations = detail.locations;
                // Only the first location is used. When none was fetched, item.location stays as
                // createCouponModel left it.
                if (locations != null && !locations.isEmpty()) {
                    item.location = detail.locations.get(0);
                }

                item.note = detail.note;

                CouponDetailView detailView = (CouponDetailView) view;
                detailView.coupon = item;
                detailView.contentLayout.removeAllViews();
                detailView.stateSwitcher.switchTo(detailView.contentState);

                if (!CouponManager.isUsedStatus(item.status) && !CouponManager.isExpiredStatus(item.status) && !item.isCodeCoupon()) {
                    "arg_from_shopping_cart".equals(from);
                }
            }

            // EMPTY shows the empty state and returns. MESSAGE shows the server message in an OK
            // dialog and then falls through to the error state, as every other error does.
            @Override
            public void onError(Throwable e) {
                if (e instanceof GetCouponDetailException) {
                    GetCouponDetailException exception = (GetCouponDetailException) e;
                    GetCouponDetailException.Type type = exception.type;
                    if (type == GetCouponDetailException.Type.EMPTY) {
                        CouponDetailView detailView = (CouponDetailView) view;
                        detailView.showState(detailView.emptyState);
                        return;
                    } else if (type == GetCouponDetailException.Type.MESSAGE) {
                        String msg = exception.getMessage();
                        CouponDetailView catView = (CouponDetailView) view;
                        Context context = catView.getContext();
                        NavigationHelper.showOkDialog(context, msg, (dialogInterface, i) -> catView.onLoadErrorConfirmed(dialogInterface, i));
                    }
                }
                CouponDetailView detailView = (CouponDetailView) view;
                detailView.showState(detailView.errorState);
            }
        });

        // Adds the request to the shared composite, so it is disposed together with the
        // presenter's other subscriptions.
        disposables.composite.add(disposable);
    }

    @Override
    public Boolean isExchangeEnabled()
    {
        // Requires a successful loadDetail first; before that, detail is null and this throws
        // NullPointerException.
        return detail.enabled;
    }

    @Override
    public void exchangeCoupon(@NonNull final ECouponModel item, @NonNull final CouponManager.ExchangeType type) {

        CouponDetailView detailView = (CouponDetailView) view;
        detailView.showState(detailView.loadingState);

        // The type is sent as its string, and onExchanged maps the same string back with
        // getExchangeType.
        final String typeName = type.toString();
        String outerLocationCode = null;
        String locationCodeList = null;

        Integer locationId = null;

        // The location code and name are sent only when the model has a location. The id is sent
        // only if the model also has a positive exchangeLocationId; otherwise it stays null.
        if (item.location != null) {
            outerLocationCode = item.location.getOuterLocationCode();
            locationCodeList = item.location.getName();
            if (item.exchangeLocationId != null && item.exchangeLocationId > 0) {
                locationId = item.exchangeLocationId;
            }
        }

        CouponExchangeContract.ExchangeListener exchangeCallback;
        exchangeCallback = new CouponExchangeContract.ExchangeListener() {
            @Override
            public void onExchanged(CouponExchangePoint exchangePoint) {
                CouponExchangePoint point = exchangePoint;

                // A null result skips the dialog but still hides loading below.
                if (point != null) {

                    // The result's slave id replaces the item's, so the dialog's detail link and a
                    // later cancelExchange both refer to the exchanged coupon.
                    item.slaveId = point.getSlaveId();

                    // Branches on the ordinal. Ordinal 1 marks a gift exchange and ordinal 2 a
                    // point exchange; any other value leaves both flags unchanged. Reordering the
                    // ExchangeType constants changes this mapping.
                    switch (CouponManager.getExchangeType(typeName).ordinal()) {
                        case 1:
                            item.isGiftExchange = true;
                            item.isPointExchange = false;
                            break;
                        case 2:
                            item.isGiftExchange = false;
                            item.isPointExchange = true;
                            break;
                        default:
                            break;
                    }

                    //Show exchange dialog
                    CouponDetailView catView = (CouponDetailView) view;
                    ECouponModel catItem = item;
                    String catString = point.getDialogMessage();
                    CouponActionListener actionListener = new CouponActionListener(catView, catString, catItem);
                    CouponCancelListener cancelListener = new CouponCancelListener(catView);
                    // The dialog gets the exchanged item, the cancel listener (which can open the
                    // user's coupons or reload this detail) and the navigator (which carries the
                    // result message).
                    new ExchangeDialog(catView.getContext(), catItem, cancelListener, actionListener).showDialog();
                }

                ((CouponDetailView) view).hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Exchange failures show their message in a dialog and keep the current state. Any
                // other error switches to the error state. Both paths then hide loading.
                if (e instanceof ExchangeCouponException) {
                    ExchangeCouponException exception = (ExchangeCouponException) e;
                    CouponDetailView catView = (CouponDetailView) view;
                    String msg = exception.getMessage();
                    Context context = catView.getContext();
                    NavigationHelper.showOkDialog(context, msg, (dialogInterface, i) -> catView.onExchangeErrorConfirmed(dialogInterface, i));
                } else {
                    CouponDetailView detailView = (CouponDetailView) view;
                    detailView.showState(detailView.errorState);
                }
                ((CouponDetailView) view).hideLoading();
            }
        };

        //Exchange coupon
        Disposable disposable = this.manager.exchangeCoupon(item.quantity, locationId,
                outerLocationCode, locationCodeList, typeName)
                .subscribeWith(new ExchangeCouponSubscriber(this, exchangeCallback));
        // Each exchange adds its own subscription, so repeated taps run requests in parallel
        // inside the composite.
        disposables.composite.add(disposable);
    }

    @Override
    public void cancelExchange(ECouponModel item) {

        CouponDetailView detailView = (CouponDetailView) view;
        detailView.showState(detailView.loadingState);
        // The refund is keyed by the item's slave id, which onExchanged sets from the exchange
        // result.
        long exchangeSlaveId = item.slaveId;
        // Holds the item so CancelCouponObserver can show it again if the refund fails.
        CouponExchangeContract.CancelListener cancelCallback = new CancelCallback(item);

        CouponManager couponManager = this.manager;
        CouponErrorHandler errorHandler = couponManager.errorHandler;
        int shopId = couponManager.shopId;
        String token = errorHandler.token;
        // The response is scheduled by RequestTransformer, errors also reach the manager's error
        // consumer, and checkRefundResult turns the result into a Completable for
        // CancelCouponObserver.
        Disposable disposable = RequestTransformer.schedule(
                TorlaNixApiClient.instance.eCouponService.refundECouponExchangePoint(shopId, exchangeSlaveId, token))
                .doOnError(errorHandler.errorConsumer)
                .flatMapCompletable(CouponManager::checkRefundResult)
                .subscribeWith(new CancelCouponObserver(this, cancelCallback));
        disposables.composite.add(disposable);
    }

    @Override
    public BigDecimal getPrice() {
        // Like isExchangeEnabled, this needs a successful load. It returns zero when the price
        // request came back empty.
        return this.detail.price;
    }

    /**
     * Only an online coupon with a gift discount type triggers the sale page request. Its note is
     * written through DetailStringSetter, and an empty response gives an empty note. Every other
     * coupon passes through unchanged, with its note still empty.
     */
    public SingleSource<CouponDetailData> checkGiftSalePage(CouponDetailData d) throws Exception {
        CouponDetailData data = d;
        if(data.detail.IsOnline &&
                CouponDiscountUtils.isGiftType(data.detail.getDiscountTypeDef())) {
            // Check whether the sale page is a gift sale page
            int salePageId = data.detail.SalePageId;
            Single<String> noteSingle = RequestTransformer.schedule(
                    TorlaNixApiClient.instance.webApiService.getIsGiftSalePage(salePageId))
                    .map(CouponManager::toGiftSalePageNote)
                    .single("");
            return noteSingle.map(new DetailStringSetter(data));
        }

        return Single.just(data);
    }

    /**
     * Mutable holder for one load. The zip fills detail, memberStatus, price and enabled.
     * checkGiftSalePage may replace note, and the location step may set locations, which otherwise
     * stays null.
     */
    public class CouponDetailData
    {
        public ECouponDetail detail;
        public ECouponMemberECouponStatusList memberStatus;
        public BigDecimal price;

        @Nullable
        public List<LocationListDataList> locations;
        public String note;
        public Boolean enabled;

        public CouponDetailData(ECouponDetail detail, ECouponMemberECouponStatusList memberStatus, BigDecimal price, String note, Boolean enabled)
        {
            this.detail = detail;
            this.memberStatus = memberStatus;
            this.price = price;
            this.note = note;
            this.enabled = enabled;
        }
    }

    /**
     * Keeps the coupon whose exchange is cancelled, to show it again if cancelling fails
     */
    public class CancelCallback implements CouponExchangeContract.CancelListener
    {
        public final ECouponModel coupon;

        public CancelCallback(ECouponModel coupon)
        {
            this.coupon = coupon;
        }
    }
}
