/*
 * Fills a points label and a price label on a sale page. It uses an original price, a minimum
 * price and optional points-pay pairs. Without pairs, the points label shows the original price
 * with fractions. The price label shows the minimum price only when the two prices differ;
 * otherwise it takes defaultVisibility.
 */
package app.cache

import android.view.View
import android.widget.TextView
import e.a.d.n.price.PriceFormatHelper
import e.a.d.n.price.formatPointPrice
import app.resource.drawable.R
import com.torlanix.data.model.salepagev2info.PointsPayPairs
import java.math.BigDecimal

internal class PointsPriceBinder(
    private val mTvSalePagePoints: TextView?,
    private val mTsSalePagePrice: TextView?
) {

    // default to INVISIBLE
    var defaultVisibility = View.INVISIBLE

    fun bind(originPrice: BigDecimal?, minimumPrice: BigDecimal?, pointsPayPairs: List<PointsPayPairs>?) {
        // A missing view or price leaves both labels untouched.
        if (mTvSalePagePoints == null || mTsSalePagePrice == null ||
            originPrice == null || minimumPrice == null) {
            return
        }

        // set points
        if (pointsPayPairs.isNullOrEmpty()) {
            mTvSalePagePoints.text =
                PriceFormatHelper.createFormatter(originPrice)
                    .apply { showFractions = true }
                    .toString()
        } else {
            // Only the first pair is shown; later pairs are ignored.
            val pair = pointsPayPairs.first()
            mTvSalePagePoints.text = formatPointPrice(
                pair.pairsPoints,
                mTvSalePagePoints.context.getString(R.string.points),
                pair.pairsPrice
            )
        }

        // set price
        val visible = (originPrice != minimumPrice)
        // BigDecimal equality also compares scale, so 100 and 100.00 count as different and the
        // price label is shown.
        if (visible) {
            mTsSalePagePrice.text =
                PriceFormatHelper.createFormatter(minimumPrice)
                    .apply { showFractions = true }
                    .toString()
            mTsSalePagePrice.visibility = View.VISIBLE
        } else {
            // With INVISIBLE the label keeps its layout space; a caller can set defaultVisibility
            // to GONE to collapse it.
            mTsSalePagePrice.visibility = defaultVisibility
        }
    }
}
