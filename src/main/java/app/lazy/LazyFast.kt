package app.lazy

/**
 * A lazy value without locking, for values read on one thread only (views, adapters).
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = LazyFactory.lazyFast(initializer)
