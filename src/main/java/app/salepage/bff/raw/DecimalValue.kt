package app.salepage.bff.raw

import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal

/**
 * 以 BigDecimal 為儲存格式的資料
 */
class DecimalValue(val value: BigDecimal) {
    /**
     * 將資料型態轉為 Long 的形式
     */
    fun toLong() = value.toLong()

    companion object {
        /**
         * 將 BigDecimal 的時間轉成 TorlanixDate
         *
         * BigDecimal 將無條件捨去小數點
         */
        @JvmStatic
        fun DecimalValue?.toTorlanixDate(): TorlanixDate? {
            // toLong drops the fraction, so 1700000000.9 gives "1700000000". A null receiver
            // returns null.
            return this?.toLong()?.toString()?.let { rawValue ->
                TorlanixDate("", rawValue, "")
            }
        }
    }
}
