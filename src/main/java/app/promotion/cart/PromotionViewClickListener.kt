/*
 * Any click on the attached view makes the fragment confirm its tab hint.
 */
package app.promotion.cart

import android.view.View

class PromotionViewClickListener(private val fragment: PromotionDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.confirmTabHint()
    }
}
