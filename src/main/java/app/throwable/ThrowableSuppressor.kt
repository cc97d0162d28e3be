package app.throwable

/**
 * Adds suppressed exceptions through the reflected [Throwable.addSuppressed] method when it exists.
 */
open class ThrowableSuppressor() {
    constructor(i: Int) : this()

    /**
     * Attaches [exception] to [cause] as a suppressed exception; does nothing when the method was not found.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val addSuppressedMethod = SuppressedMethodHolder.addSuppressedMethod
        if (addSuppressedMethod != null) {
            // Anything thrown inside, such as self-suppression, arrives wrapped in
            // InvocationTargetException.
            addSuppressedMethod.invoke(cause, exception)
        }
    }
}
