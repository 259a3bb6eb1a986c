package app.salepage;

import com.torlanix.data.model.layout.LayoutTemplateReturnCode;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Second step of the legacy chain: adds the real-time price and state of the page and the titles
 * of the shop's sale-page layout templates. EMPTY passes through untouched.
 */
public class SalePageBundleFunction implements Function<SalePagePresenter.SalePageBundle, Publisher<SalePagePresenter.SalePageBundle>> {

    public final SalePagePresenter presenter;
    public final int shopId;

    public SalePageBundleFunction(SalePagePresenter presenter, int shopId) {
        this.presenter = presenter;
        this.shopId = shopId;
    }

    @Override
    public Publisher<SalePagePresenter.SalePageBundle> apply(SalePagePresenter.SalePageBundle bundle) {
        if (bundle == SalePagePresenter.SalePageBundle.EMPTY) {
            return Flowable.just(bundle);
        }
        int salePageId = bundle.salePageInfo.getData().salePageId;
        // Neither extra is needed to show the page, so a failed call leaves its part empty.
        Flowable<SalePageRealTimeData> realTime = TorlaNixApiClient.getSalePageRealTimeData(salePageId)
                .onErrorReturnItem(new SalePageRealTimeData());
        Flowable<LayoutTemplateReturnCode> templates = TorlaNixApiClient.getLayoutTemplates(shopId, "SalePage")
                .onErrorReturnItem(new LayoutTemplateReturnCode());
        return Flowable.zip(realTime, templates, (realTimeData, templateCode) -> {
            bundle.realTimeInfo = realTimeData.statusDef == null && realTimeData.price == null ? null : realTimeData;
            bundle.titles = SalePagePresenter.extractTitles(presenter, templateCode.Data);
            return bundle;
        });
    }
}
