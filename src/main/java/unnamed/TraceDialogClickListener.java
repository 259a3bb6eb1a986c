/*
 * Answers a dialog on PromotionDetailFragment about a basket item identified by salePageId,
 * targetId and count, all fixed at construction. Index 0 works only on the fragment's own views.
 * Index 1 goes through the fragment's PromotionCartPresenter: it shows progress, requests trace
 * info for the sale page and subscribes a BasketUpdateObserver that carries the same three values.
 * That subscription is added to the presenter's disposables.
 */
package unnamed;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;
import app.rx.observers.CompositeDisposableHelper;
import app.promotion.cart.BasketUpdateObserver;
import app.promotion.cart.PromotionCartPresenter;
import app.promotion.cart.PromotionDetailFragment;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the delete-or-move question about a basket item. Index 0 deletes the basket row, then
 * marks the page unavailable. Index 1 follows the sale page (AddTrace: among the favourites) and
 * takes it out of the basket when that is answered.
 */
public final class TraceDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;

  /**
   * Quantity passed on unchanged to removeBasketItem or BasketUpdateObserver.
   */
  public final int count;

  public final long salePageId;

  public final long targetId;

  public final Object fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (index) {
      default:
        throw null;
      case 1: {
        PromotionDetailFragment promotionDetailFragment = (PromotionDetailFragment) fragment;
        // Copied into locals that shadow the fields; the values are the same.
        long salePageId = this.salePageId;
        long targetId = this.targetId;
        int count = this.count;
        PromotionCartPresenter presenter = promotionDetailFragment.mPresenter;
        if (presenter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
          throw null;
        }
        presenter.getFragment().showProgress();
        CompositeDisposableHelper disposables = presenter.getDisposables();
        // A null repository throws a NullPointerException after progress is already shown; the
        // repository is not used any further here.
        if (presenter.getRepository() == null) {
          throw null;
        }
        // The cast keeps only the low 32 bits of salePageId, while the observer below still
        // receives the full long.
        Flowable flowable = TorlaNixApiClient.getTraceInfo((int) salePageId, AppSettings.instance.getMaxItemCount());
        Intrinsics.checkNotNullExpressionValue(flowable, "TorlaNixApiClient.getTrace\u2026ConfigV2.shopId\n        )");
        Disposable disposable = (Disposable) flowable.subscribeWith(new BasketUpdateObserver(presenter, salePageId, targetId, count));
        disposables.compositeDisposable.add(disposable);
        break;
      }
      case 0:
        // The basket row is removed before the page is flagged unavailable.
        ((PromotionDetailFragment) fragment).getBasketLayout().removeBasketItem(salePageId, targetId, count);
        ((PromotionDetailFragment) fragment).onSalePageUnavailable(salePageId);
        break;
    }
  }

  public TraceDialogClickListener(int index, int count, long salePageId, long targetId, Object fragment) {
    super();
    this.index = index;
    this.count = count;
    this.salePageId = salePageId;
    this.targetId = targetId;
    this.fragment = fragment;
  }
}
