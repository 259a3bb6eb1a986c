/*
 * Forwards a click on any view to the product card component by calling its performClick, ignoring
 * which view was clicked.
 */
package app.salepage.mapper

import android.view.View
import com.torlanix.category.productcardcomponent.ProductCardComponentView

class ProductCardClickDelegate(
    private val view: ProductCardComponentView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.performClick()
    }
}
