/*
 * Abstract activity base that loads a sale page and hands the result to subclasses through
 * showSalePage. checkBffAndLoad first runs a toggle query. When the toggle is on, three GraphQL
 * queries (main, extra and realtime) are zipped into one holder, which SalePageObserver delivers.
 * Otherwise loadSalePage runs a chain that builds a SalePageBundle from the V2 info response,
 * optionally adds a stock quantity, and delivers it to MemberCardMatchObserver. Every subscription
 * from both paths goes into the shared disposables set, which onStop clears.
 */
package app.salepage;

import com.apollographql.apollo.api.Input;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.graphql.api.salePage.Android_salePageQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_bff_toggleQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery;
import com.torlanix.graphql.api.type.Device;
import com.torlanix.graphql.api.type.SalePageSourceType;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.core.base.BaseActivity;
import app.config.AppSettings;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.download.CrashLogger;
import app.shop.common.util.graphql.GraphQLRxHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * ProductPage Presenter
 */
public abstract class SalePagePresenter extends BaseActivity {

    /**
     * Shared subscription holder: addDisposable is the adder used by both load paths, and onStop
     * clears it.
     */
    public CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    /**
     * This must stay a SalePageMapper, because the toggle-on path casts it to that type before
     * building the combiner.
     */
    public SalePageZipper repository = new SalePageMapper();

    public String salePageId;
    public int requestId;

    public String sourceTag;

    /**
     * Mutable accumulator passed down the toggle-off chain. EMPTY is a shared sentinel compared by
     * identity, so a chain carrying it skips the stock step.
     */
    public static class SalePageBundle {
        public static final SalePageBundle EMPTY = new SalePageBundle();
        public SalePageV2Info salePageInfo;
        public SalePageAdditionalInfo additionalInfo;
        public SalePageRealTimeData realTimeInfo;
        public int stockQty;
        public ArrayList<String> titles;
        public SalePageHotList hotList;
    }

    public void addDisposable(Disposable disposable) {
        this.disposables.set.add(disposable);
    }

    /**
     * Runs in two stages: the toggle query picks a path, then one loader runs. Each stage
     * registers its own subscription.
     */
    public final void checkBffAndLoad(int shopId, String salePageId) {
        Flowable<Android_salePage_bff_toggleQuery.Data> flowable = GraphQLRxHelper.mapData(
                GraphQLRxHelper.applySchedulers(
                        TorlaNixApiClient.queryGraphQL(new Android_salePage_bff_toggleQuery(shopId, Device.ANDROID))),
                null, 1);
        // Any getter along this nested chain may fail, and any exception there counts as the
        // toggle being off.
        addDisposable(flowable.flatMap(result -> {
            try {
                return Flowable.just(result.getRemoteConfig().getAsAndroidRemoteConfig().getSalePageConfig().isUsingBffSalePageApi());
            } catch (Exception e) {
                return Flowable.just(false);
            }
        }).onErrorResumeNext((Throwable throwable) -> {
            // 取得config失敗，當作false
            CrashLogger.getInstance().recordException2(throwable);
            // Request or mapping failures also fall back to false, so the toggle-off load still
            // runs instead of the page failing.
            return Flowable.just(false);
        }).subscribeWith(new ApiSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isUsingBff) {
                // This is a static field on SalePageDataHolder, so the chosen path is shared by
                // every instance rather than kept per page.
                SalePageDataHolder.usingBffSalePageApi = isUsingBff;
                if (isUsingBff) {
                    SalePageMapper salePageRepository = (SalePageMapper) repository;

                    // Each of the three requests is unwrapped and logs its own error before the
                    // zip.
                    Flowable salePageFlowable = GraphQLRxHelper.mapData(
                            GraphQLRxHelper.applySchedulers(TorlaNixApiClient.fetchGraphQL(
                                    new Android_salePageQuery(shopId, salePageId, SalePageSourceType.ANDROIDAPP))),
                            null, 1)
                            .map(SalePageDataUnwrapper.INSTANCE)
                            .doOnError(SalePageInfoErrorLogger.INSTANCE);

                    Flowable extraFlowable = GraphQLRxHelper.mapData(
                            GraphQLRxHelper.applySchedulers(TorlaNixApiClient.fetchGraphQL(
                                    new Android_salePage_extraQuery(shopId, salePageId, SalePageSourceType.ANDROIDAPP,
                                            new Input<>("c", true), "MobileHome", "SpItemAd",
                                            new Input<>("ShopCategory", true)))),
                            null, 1)
                            .map(ExtraDataUnwrapper.INSTANCE)
                            .doOnError(ExtraErrorLogger.INSTANCE);

                    Flowable realTimeInfoFlowable = GraphQLRxHelper.mapData(
                            GraphQLRxHelper.applySchedulers(TorlaNixApiClient.queryGraphQL(
                                    new Android_salePage_realtime_infoQuery(shopId, salePageId, SalePageSourceType.ANDROIDAPP))),
                            null, 1)
                            .map(RealtimeDataUnwrapper.INSTANCE)
                            .doOnError(RealtimeErrorLogger.INSTANCE);

                    // zip waits for one item from each of the three sources and combines them. An
                    // error in any one source ends the stream and reaches
                    // SalePageObserver.onError.
                    Flowable salePageDataFlowable = Flowable.zip(salePageFlowable, extraFlowable, realTimeInfoFlowable,
                            new SalePageDataCombiner(salePageRepository));
                    SalePagePresenter.this.addDisposable(
                            (Disposable) salePageDataFlowable.subscribeWith(new SalePageObserver(SalePagePresenter.this)));
                } else {
                    // Toggle-off path, also taken when the config could not be read.
                    loadSalePage(SalePagePresenter.this, shopId, salePageId);
                }
            }
        }));

    }

    public static void loadSalePage(SalePagePresenter presenter, int shopId, String salePageId) {

        // A fresh bundle is zipped with the V2 info response, and both functions are built with
        // the presenter. The later step checks for the EMPTY sentinel, so this chain can yield it.
        presenter.addDisposable(Flowable.zip(Flowable.just(new SalePageBundle()),
                TorlaNixApiClient.getSalePageV2Info(shopId,
                        salePageId,
                        AppSettings.isDefaultLayoutMode,
                        "AndroidApp"),
                new SalePageZipFunction(presenter))
                .flatMap(new SalePageBundleFunction(presenter, shopId))
                .flatMap(salePageBundle -> {
                    // The identity check lets the sentinel pass without reading salePageInfo.
                    if (salePageBundle == SalePageBundle.EMPTY) {
                        return Flowable.just(salePageBundle);
                    } else {
                        // Stock is fetched only when the page shows stock and has no SKUs. For
                        // example, showStockQty true with hasSKU false calls getSellingQty over
                        // the SKU id list, and any other combination skips the call.
                        if (salePageBundle.salePageInfo.getData().isShowStockQty() && !salePageBundle.salePageInfo.getData().getHasSKU()) {
                            return Flowable.zip(
                                    Flowable.just(salePageBundle),
                                    TorlaNixApiClient.getSellingQty((ArrayList<Integer>) salePageBundle.salePageInfo.getData().getSaleProductSKUIdList()),
                                    SalePagePresenter::setStockQty);
                        } else {
                            return Flowable.just(salePageBundle);
                        }
                    }
                })
                .subscribeWith(new MemberCardMatchObserver(presenter)));
    }

    /**
     * Keeps non-null, non-empty titles in input order, and returns an empty list, never null, for
     * a null or empty input. For example, titles "A", null, "" and "B" give ["A", "B"].
     */
    public static ArrayList<String> extractTitles(SalePagePresenter presenter, ArrayList<LayoutTemplateData> templateDataList) {
        ArrayList<String> ars = new ArrayList<>();

        if (templateDataList == null) {
            return ars;
        }

        if (templateDataList.size() > 0) {

            for (LayoutTemplateData data : templateDataList) {

                if (data.getTitle() == null) {
                    continue;
                } else if (data.getTitle().length() <= 0) {
                    continue;
                } else {
                    ars.add(data.getTitle());
                }
            }
        } // if

        return ars;
    }

    /**
     * Only the first entry's StockQty is used, and an empty list sets 0. The same bundle is
     * mutated and returned.
     */
    public static SalePageBundle setStockQty(SalePageBundle bundle, ArrayList<SellingQty> sellingQties) throws Exception {
        // 沒 SKU 才要秀的 StockQty
        if (sellingQties.size() > 0) {
            bundle.stockQty = sellingQties.get(0).StockQty;
        } else {
            bundle.stockQty = 0;
        }
        return bundle;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the shared subscription set when the activity stops, which covers loads started
        // on either path.
        this.disposables.set.clear();
    }

    /**
     * On the toggle-on path SalePageObserver calls this with the wrapper, the holder's layout list
     * and its hot list.
     */
    public abstract void showSalePage(SalePageWrapper salePageWrapper, ArrayList<String> titles, SalePageHotList hotList);

    /** The toolbar's back icon (the icon-font back glyph in the sub theme colour). */
    public android.graphics.drawable.Drawable navigationIcon;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once in onCreate after super, from the back glyph tinted by ButtonThemer using the
        // sub theme colour and the default sub theme colour resource.
        navigationIcon = app.ui.navigation.NavigationHelper.createIconStateDrawable(this,
                app.startup.SearchStrings.icon_common_back,
                app.ui.navigation.ButtonThemer.getInstance().getColor(app.ui.navigation.ThemeUtils.getSubThemeColor(),
                        app.startup.ColorResources.default_sub_theme_color));
    }

    /** The toolbar's back icon goes back like the back key. */
    public void onBackIconClick() {
        // Delegates to the platform back handling so the toolbar icon behaves like the back key.
        onBackPressed();
    }
}
