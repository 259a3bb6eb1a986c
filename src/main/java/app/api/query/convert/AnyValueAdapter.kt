/*
 * Converts a GraphQL custom scalar to and from RawValue. decode wraps any non-null incoming value.
 * encode chooses the JSON value kind from the runtime type of the wrapped object.
 */
package app.api.query.convert

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import app.salepage.bff.raw.RawValue

/**
 * AnyValue scalar adapter
 */
class AnyValueAdapter : CustomTypeAdapter<Any> {

    override fun decode(value: CustomTypeValue<*>): Any {
        // Throws when value.value is null.
        return RawValue(value.value!!)
    }

    override fun encode(productAny: Any): CustomTypeValue<*> {
        // Throws ClassCastException when given anything other than a RawValue.
        return when (val a = (productAny as RawValue).raw) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                CustomTypeValue.GraphQLJsonObject(a as Map<String, Any>)
            }
            is List<*> -> {
                // The element types are not checked.
                CustomTypeValue.GraphQLJsonList(a as List<Any>)
            }
            is Boolean -> {
                CustomTypeValue.GraphQLBoolean(a)
            }
            is Number -> {
                CustomTypeValue.GraphQLNumber(a)
            }
            else -> {
                // Any other value, such as a String, is sent as its toString text.
                CustomTypeValue.GraphQLString(a.toString())
            }
        }
    }
}
