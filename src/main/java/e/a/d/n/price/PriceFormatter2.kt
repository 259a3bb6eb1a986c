package e.a.d.n.price

import java.math.BigDecimal
import java.text.DecimalFormat

object PriceFormatter2 {

fun formatPointPrice(
    point: Int,
    pointText: String,
    price: BigDecimal
): String {
    return if (point == 0) {
        PriceFormatHelper.parse(price).apply {
            isFeedPrice = true
        }.toString()
    } else {
        // compareTo ignores scale, so 0.00 counts as zero; equals would not.
        if (price.compareTo(BigDecimal.ZERO) == 0) {
            pointText.format(point)
        } else {
            // Points get thousands separators, e.g. 1500 becomes "1,500" before the price is
            // appended.
            String.format(pointText, DecimalFormat("#,###").format(point)) + " + " +
                PriceFormatHelper.parse(price).apply {
                    isFeedPrice = true
                }
        }
    }
}
}
