package app.throwable

import java.lang.reflect.Method

/**
 * Looks up [Throwable.addSuppressed] once by reflection; null when it is not available.
 */
object SuppressedMethodHolder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        var addSuppressed: Method? = null
        var getSuppressed: Method? = null
        for (method in throwableMethods) {
            // Matches only addSuppressed(Throwable); on runtimes without it the field stays null.
            if (addSuppressed == null && method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes[0] === Throwable::class.java) {
                addSuppressed = method
            }
            // getSuppressed is looked for only to end the scan early; it is never kept.
            if (method.name == "getSuppressed") {
                getSuppressed = method
            }
            if (addSuppressed != null && getSuppressed != null) {
                break
            }
        }
        addSuppressedMethod = addSuppressed
    }
}
