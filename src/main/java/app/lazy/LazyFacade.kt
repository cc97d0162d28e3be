package app.lazy

/**
 * Lazy holders for Kotlin fields: Lazy2 for values read as Any (views found by id, handlers), of() for typed ones.
 */
object LazyFacade {

    /** A synchronized lazy value of any type; the initializer runs once, on the first read. */
    class Lazy2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

    object LazyFactory {
        @JvmStatic
        fun create(initializer: () -> Any?): Lazy2 = Lazy2(initializer)
    }

    @JvmStatic
    fun create(initializer: () -> Any?): Lazy2 = Lazy2(initializer)

    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}
