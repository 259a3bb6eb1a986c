package app.widget

/** A lazy value for views: built once, on the UI thread, without locking. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
