/*
 * Lets a nullable Kotlin lambda serve as an androidx arch Function.
 */
package app.livedata

import androidx.arch.core.util.Function

class FunctionAdapter<T, R>(private val function: (input: T?) -> R?): Function<T?, R?> {
    override fun apply(input: T?): R? {
        return function(input)
    }
}
