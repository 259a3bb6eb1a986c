/*
 * Finds one of two AverageLayout children of a PriceFilterView on each invoke: index 1 gives the
 * shipping filter layout and 0 the pay filter layout. Any other index throws a
 * NullPointerException.
 */
package unnamed;

import com.torlanix.base.views.custom.AverageLayout;

import app.startup.IdResources;
import app.search.ui.PriceFilterView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFilterLayoutFactory extends Lambda<AverageLayout> implements Function0<AverageLayout> {
  public final int index;

  /**
   * Must be a PriceFilterView; it is searched directly rather than through a root view.
   */
  public final Object filterView;

  @Override
  public final AverageLayout invoke() {
    Object layout;
    switch (index) {
      default:
        throw null;
      case 1:
        layout = ((PriceFilterView) filterView).findViewById(IdResources.search_filter_shipping_layout);
        break;
      case 0:
        layout = ((PriceFilterView) filterView).findViewById(IdResources.search_filter_pay_layout);
        break;
    }
    return (AverageLayout) layout;
  }

  public SearchFilterLayoutFactory(int index, Object filterView) {
    super(0);
    this.index = index;
    this.filterView = filterView;
  }
}
