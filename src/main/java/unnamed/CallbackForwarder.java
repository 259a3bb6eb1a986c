/*
 * Forwards a coupon click from a coupon card to the holder's adapter listener as a collect
 * request. The constructor stores an index and the holder, and onClickCoupon switches on that
 * index. Every case from 0 to 5 does the same thing: it casts holder to CouponCardViewHolder,
 * reads its listener and, when one is set, passes the coupon to onCouponCollect. Any other index
 * throws a NullPointerException.
 */
package unnamed;

import app.coupon.exchange.ECouponModel;
import app.coupon.item.holder.CouponCardViewHolder;
import app.coupon.item.CouponProductAdapter;
import app.coupon.ticket.view.OnClickCouponListener;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackForwarder implements OnClickCouponListener {
  /**
   * Selects the switch case; only 0 to 5 are handled, and all six behave identically.
   */
  public final int index;

  /**
   * Must be a CouponCardViewHolder, or the cast in onClickCoupon throws a ClassCastException.
   */
  public final Object holder;

  @Override
  public final void onClickCoupon(ECouponModel coupon) {
    switch (index) {
      default:
        throw null;
      case 5: {
        // The listener is read at click time rather than at construction, so a listener set on the
        // holder later is still reached; with none set, the click is dropped.
        CouponProductAdapter.Listener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          // The coupon's null check runs only when a listener exists, so a null coupon with no
          // listener passes without error.
          Intrinsics.checkNotNullExpressionValue(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 4: {
        CouponProductAdapter.Listener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 3: {
        CouponProductAdapter.Listener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 2: {
        CouponProductAdapter.Listener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 1: {
        CouponProductAdapter.Listener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 0: {
        CouponProductAdapter.Listener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
    }
  }

  public CallbackForwarder(int index, Object holder) {
    super();
    this.index = index;
    this.holder = holder;
  }
}
