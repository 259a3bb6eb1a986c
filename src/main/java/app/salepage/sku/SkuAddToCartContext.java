package app.salepage.sku;

import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

import app.cache.CountRepository;
import app.rx.observers.ApiSubscriber;

/**
 * The cart call the SKU dialog started: a success runs AddToCartCallback, a refusal shows the
 * cart's message; either way the dialog's status line goes away.
 */
public class SkuAddToCartContext extends ApiSubscriber<ReturnCode> {

    public final SkuSelectorView skuView;
    public final int qty;

    public SkuAddToCartContext(SkuSelectorView skuView, int qty) {
        this.skuView = skuView;
        this.qty = qty;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        skuView.hideStatus();
        // the bottom bar's cart badge, as after a product card's add (LogConsumer)
        CountRepository.INSTANCE.loadCount(null);
        if ("API0001".equals(returnCode.getReturnCode())) {
            new AddToCartCallback(this).onSuccess();
        } else {
            Toast.makeText(skuView.getContext(), returnCode.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        skuView.hideStatus();
        Toast.makeText(skuView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
