package unnamed

import android.content.Context
import android.util.AttributeSet

/**
 * The two-a-row product card of a grid list: the same card as BigProductCardComponentView (picture above the
 * texts, laid out from product_card_component_grid), placed two a row by the adapter's grid.
 */
class SmallProductCardComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BigProductCardComponentView(context, attrs)
