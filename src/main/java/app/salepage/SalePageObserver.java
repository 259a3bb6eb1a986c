/*
 * Receives the combined sale-page result from a reactive stream and hands it to the presenter as
 * one wrapper, along with the holder's layout list and hot list. On failure it logs the error and
 * casts the presenter to the product page activity to report that loading failed.
 */
package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductPageActivity;

import app.rx.observers.ApiSubscriber;
import app.download.CrashLogger;


public class SalePageObserver extends ApiSubscriber<SalePageDataHolder>  {

    public final SalePagePresenter presenter;

    public SalePageObserver(SalePagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        CrashLogger.getInstance().recordException2(e);

        ((ProductPageActivity)presenter).onSalePageLoadError();
    }

    @Override
    public void onNext(SalePageDataHolder s) {
        presenter.showSalePage(new SalePageWrapper(
                s.salePageV2Info,
                s.salePageAdditionalInfo,
                s.salePageRealTimeData,
                s.stockQty
        ), s.layoutTemplateDataList, s.salePageHotList);
    }
}
