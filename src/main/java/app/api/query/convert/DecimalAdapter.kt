package app.api.query.convert

import e.d.a.g.b
import e.d.a.g.c
import app.salepage.bff.raw.DecimalValue
import java.math.BigDecimal

/**
 * Decimal scalar adapter
 */
class DecimalAdapter : b<DecimalValue> {

    override fun a(value: c): DecimalValue {
        // Throws unless value.a is a non-null BigDecimal.
        return DecimalValue(value.a as BigDecimal)
    }

    override fun encode(productDecimalValue: DecimalValue?): c {
        // Throws on a null argument; the branches match the toLong() result, not the decimal
        // itself.
        return when (val a: Any = productDecimalValue!!.toLong()) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                c.c_2(a as Map<String, *>)
            }
            is List<*> -> {
                c.b(a)
            }
            is Boolean -> {
                c.a(a)
            }
            else -> {
                c.d(a as Number)
            }
        }
    }
}
