package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductPageActivity;

import app.download.CrashLogger;
import app.rx.observers.ApiSubscriber;

/**
 * End of the legacy chain: hands the filled bundle to the presenter as one SalePageWrapper. EMPTY
 * (no such page) and errors go to the page's load-error handling, like SalePageObserver.
 */
public class MemberCardMatchObserver extends ApiSubscriber<SalePagePresenter.SalePageBundle> {

    public final SalePagePresenter presenter;

    public MemberCardMatchObserver(SalePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SalePagePresenter.SalePageBundle bundle) {
        if (bundle == SalePagePresenter.SalePageBundle.EMPTY) {
            ((ProductPageActivity) presenter).onSalePageLoadError();
            return;
        }
        presenter.showSalePage(new SalePageWrapper(bundle.salePageInfo, bundle.additionalInfo,
                bundle.realTimeInfo, bundle.stockQty), bundle.titles, bundle.hotList);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CrashLogger.getInstance().recordException2(e);
        ((ProductPageActivity) presenter).onSalePageLoadError();
    }
}
