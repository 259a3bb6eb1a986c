package app.shop.extension

/**
 * A value made by initializer on its first read, on the main thread only (no locking).
 */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
