/*
 * Formats BigDecimal values either with grouping and up to 99 fraction digits (1234.50 gives
 * "1,234.5") or as a bare rounded integer.
 */
package app.download

import java.math.BigDecimal
import java.text.DecimalFormat

object DecimalFormatter {
    fun formatDecimal(point: BigDecimal): String {
        var decimalFormat = DecimalFormat("#,##0.#")
        decimalFormat.maximumFractionDigits = 99
        return decimalFormat.format(point)
    }

    fun formatInteger(point: BigDecimal): String {
        var decimalFormat = DecimalFormat("#")
        return decimalFormat.format(point)
    }
}
