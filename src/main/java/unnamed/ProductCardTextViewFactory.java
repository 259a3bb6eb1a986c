/*
 * Looks up a text view in a BigProductCardComponentView's root view each time it is invoked: index
 * 2 gives the title, 1 the suggested price and 0 the price. Any other index throws a
 * NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import app.startup.IdResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductCardTextViewFactory extends Lambda<TextView> implements Function0<TextView> {
  public final int index;

  /**
   * Must be a BigProductCardComponentView, which is used without an import and so resolves in this
   * package.
   */
  public final Object productCardView;

  @Override
  public final TextView invoke() {
    Object view;
    switch (index) {
      default:
        throw null;
      case 2:
        view = ((BigProductCardComponentView) productCardView).rootView.findViewById(IdResources.product_card_title);
        break;
      case 1:
        view = ((BigProductCardComponentView) productCardView).rootView.findViewById(IdResources.product_card_suggest_price);
        break;
      case 0:
        view = ((BigProductCardComponentView) productCardView).rootView.findViewById(IdResources.product_card_price);
        break;
    }
    return (TextView) view;
  }

  public ProductCardTextViewFactory(int index, Object productCardView) {
    super(0);
    this.index = index;
    this.productCardView = productCardView;
  }
}
