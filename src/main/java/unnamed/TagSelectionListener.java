/*
 * Keeps a PriceFilterView's selected tags in step with its check boxes. The button's tag, as a
 * string, is added when the box is checked and removed when it is unchecked. Index 1 updates the
 * shipping types and index 0 the pay types.
 */
package unnamed;

import android.widget.CompoundButton;

import app.search.ui.PriceFilterView;

import java.util.Objects;

public final class TagSelectionListener implements CompoundButton.OnCheckedChangeListener {
  public final int index;

  public final Object filterView;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (index) {
      default:
        throw null;
      case 1:
        Objects.requireNonNull(buttonView, "buttonView");
        // Every button needs a tag set, because a null tag throws a NullPointerException on
        // toString; the tag's string form is the value stored in the selection.
        String shippingTag = buttonView.getTag().toString();
        if (isChecked) {
          ((PriceFilterView) filterView).getSelectShippingTypes().add(shippingTag);
        } else {
          ((PriceFilterView) filterView).getSelectShippingTypes().remove(shippingTag);
        }
        break;
      case 0:
        Objects.requireNonNull(buttonView, "buttonView");
        String payTag = buttonView.getTag().toString();
        if (isChecked) {
          ((PriceFilterView) filterView).getSelectPayTypes().add(payTag);
        } else {
          ((PriceFilterView) filterView).getSelectPayTypes().remove(payTag);
        }
        break;
    }
  }

  public TagSelectionListener(int index, Object filterView) {
    super();
    this.index = index;
    this.filterView = filterView;
  }
}
