package app.api.query.convert

import e.d.a.g.b
import e.d.a.g.c
import app.salepage.bff.raw.RawValue

/**
 * AnyValue scalar adapter
 */
class AnyValueAdapter : b<Any> {

    override fun a(value: c): Any {
        // Throws when value.a is null.
        return RawValue(value.a!!)
    }

    override fun encode(productAny: Any?): c {
        // Throws unless the argument is a non-null RawValue.
        return when (val a = (productAny as RawValue).raw) {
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
            is Number -> {
                c.d(a)
            }
            else -> {
                // Any other type, strings included, is encoded by its toString() text.
                c.e_2(a.toString())
            }
        }
    }
}
