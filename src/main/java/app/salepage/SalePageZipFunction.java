package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageV2Info;

import io.reactivex.functions.BiFunction;

/**
 * First step of the legacy chain: puts the GetSalePageV2Info answer into the bundle. An answer
 * that is not a success or carries no data gives SalePageBundle.EMPTY, which ends the chain.
 */
public class SalePageZipFunction implements BiFunction<SalePagePresenter.SalePageBundle, SalePageV2Info, SalePagePresenter.SalePageBundle> {

    public final SalePagePresenter presenter;

    public SalePageZipFunction(SalePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SalePagePresenter.SalePageBundle apply(SalePagePresenter.SalePageBundle bundle, SalePageV2Info info) {
        if (info == null || info.getData() == null || !"API0001".equals(info.getReturnCode())) {
            return SalePagePresenter.SalePageBundle.EMPTY;
        }
        bundle.salePageInfo = info;
        return bundle;
    }
}
