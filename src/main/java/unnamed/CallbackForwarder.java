package unnamed;

import app.coupon.exchange.ECouponModel;
import app.coupon.item.holder.CouponCardViewHolder;
import app.shop.module.coupon.ui.list.listener.CouponActionListener;
import app.shop.module.coupon.ui.ticket.CouponClickListener;

import v.v.c.p;

/**
 * Passes a coupon click to the holder's listener as a collect action. All six index values, 0 to
 * 5, behave the same way.
 */
public final class CallbackForwarder implements CouponClickListener {
  public final int index;

  public final Object holder;

  @Override
  public final void onCouponClick(ECouponModel coupon) {
    // The index is checked only on a click. A value outside 0 to 5 therefore throws a
    // NullPointerException when clicked, not when built.
    switch (index) {
      default:
        throw null;
      case 5: {
        // The listener is read on every click, so a listener set after construction is still used.
        CouponActionListener listener = ((CouponCardViewHolder) holder).listener;
        // With no listener set, the click is dropped.
        if (listener != null) {
          p.b(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 4: {
        CouponActionListener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          p.b(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 3: {
        CouponActionListener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          p.b(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 2: {
        CouponActionListener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          p.b(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 1: {
        CouponActionListener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          p.b(coupon, "it");
          listener.onCouponCollect(coupon);
        }
        break;
      }
      case 0: {
        CouponActionListener listener = ((CouponCardViewHolder) holder).listener;
        if (listener != null) {
          p.b(coupon, "it");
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
