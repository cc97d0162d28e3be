// Stands in for the release build's renamed kotlinx.coroutines.flow operators: X_2 is the merged
// FlowKt facade (d = asStateFlow, i = map, h = collect), v(flow, action) the catch operator and
// Flow.h(action) collect. Each hands on to the library; an action written as a raw Java
// Function2/Function3 suspend lambda is called with the current continuation, as the library does.
package kotlinx.coroutines.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
private suspend fun callRaw(action: Function2<*, *, *>, a: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> (action as Function2<Any?, Any?, Any?>).invoke(a, c) }

@Suppress("UNCHECKED_CAST")
private suspend fun callRaw(action: Function3<*, *, *, *>, a: Any?, b: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> (action as Function3<Any?, Any?, Any?, Any?>).invoke(a, b, c) }

object X_2 {

    /** [asStateFlow]. */
    @JvmStatic
    fun <T> d(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    /** [map]. */
    @JvmStatic
    fun <T, R> i(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.map(transform)

    /** [collect] with [action] for each value. */
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>, action: Function2<*, *, *>) = flow.h(action)
}

/** [collect] with a suspend lambda written as a raw Function2 (value, continuation). */
suspend fun <T> Flow<T>.h(action: Function2<*, *, *>) {
    collect { value -> callRaw(action, value) }
}

/** [catch] with a suspend lambda written as a raw Function3 (collector, throwable, continuation). */
fun <T> v(flow: Flow<T>, action: Function3<*, *, *, *>): Flow<T> =
    flow.catch { e -> callRaw(action, this, e) }
