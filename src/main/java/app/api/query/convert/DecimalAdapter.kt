package app.api.query.convert

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import app.salepage.bff.raw.DecimalValue
import java.math.BigDecimal

/**
 * Decimal scalar adapter
 */
class DecimalAdapter : CustomTypeAdapter<DecimalValue> {

    override fun decode(value: CustomTypeValue<*>): DecimalValue {
        // Throws unless value.value is a non-null BigDecimal.
        return DecimalValue(value.value as BigDecimal)
    }

    override fun encode(productDecimalValue: DecimalValue): CustomTypeValue<*> {
        // Throws on a null argument; the decimal goes out whole, fraction and all, as decode reads it.
        return when (val a: Any = productDecimalValue!!.value) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                CustomTypeValue.GraphQLJsonObject(a as Map<String, Any>)
            }
            is List<*> -> {
                CustomTypeValue.GraphQLJsonList(a as List<Any>)
            }
            is Boolean -> {
                CustomTypeValue.GraphQLBoolean(a)
            }
            else -> {
                CustomTypeValue.GraphQLNumber(a as Number)
            }
        }
    }
}
