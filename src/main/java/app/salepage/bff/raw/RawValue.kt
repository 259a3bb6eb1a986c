package app.salepage.bff.raw

import com.google.gson.Gson

/**
 * Raw Value (表示任何 type 的值)
 */
@Suppress("unused")
class RawValue(
    val raw: Any
) {
    companion object {
        /**
         * One shared Gson instance, exposed to Java as a static field.
         */
        @JvmField
        val gson = Gson()

        /**
         * 空值 (null)
         */
        @JvmField
        val empty: RawValue? = null
    }
}
