package app.shop.common.util

/** A test on one item of a list, as CommonUtils.filter applies it. */
interface Predicate<T> {
    fun evaluate(item: T): Boolean
}
