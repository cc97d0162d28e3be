/*
 * Holds a suspend function; invoking it awaits and returns its result unchanged.
 */
package app.network3

class SuspendFunctionCall(
    private val function: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? {
        return function.invoke()
    }
}
