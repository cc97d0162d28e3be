package app.coroutines

import coroutines.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates an unintercepted continuation that runs [receiver] with [uCont] as its
 * receiver value and reports to [completion].
 */
fun createCoroutine(
    uCont: Continuation<Any?>,
    completion: Continuation<Any?>,
    receiver: Function2<Any?, Continuation<Any?>, Any?>,
): Continuation<Any?> {
    // Receivers that extend ContinuationBase build their own continuation; plain functions get
    // wrapped.
    return if (receiver is ContinuationBase) {
        @Suppress("UNCHECKED_CAST")
        (receiver.create(uCont, completion) as Continuation<Any?>)
    } else {
        val context = completion.context
        // An empty context takes the wrapper without one; otherwise the context must be carried
        // along.
        if (context == EmptyCoroutineContext) {
            BlockContinuation(completion, uCont, receiver)
        } else {
            ContextBlockContinuation(completion, context, receiver, uCont)
        }
    }
}

/**
 * Returns the intercepted continuation when one is available, otherwise this one.
 */
fun Continuation<Any?>.intercept(): Continuation<Any?> {
    // Only a ContinuationBase can be intercepted; anything else, or a null result, falls back to
    // this.
    return this.let { it0 ->
        it0 as? ContinuationBase
    }?.let { it: ContinuationBase ->
        it.intercepted()
    } ?: this
}

/**
 * Invokes [receiver] directly with [uCont] and a wrapper around [completion].
 */
fun startCoroutineUninterceptedOrReturn(
    receiver: Function2<Any?, Continuation<Any?>, Any?>,
    uCont: Any?,
    completion: Continuation<Any?>,
): Any? {
    val coroutineSes = completion.context
    // Same split as createCoroutine: an empty context gets the wrapper with no context.
    val wrapper = if (coroutineSes == EmptyCoroutineContext) CoroutineResumeImpl(completion) else CoroutineContextImpl(completion, coroutineSes)
    // Calls receiver directly on the current thread; its return value is passed back unchanged.
    return receiver(uCont, wrapper)
}
