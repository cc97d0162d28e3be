package app.coroutines

import coroutines.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] with the stored receiver value; used when the completion has
 * a non-empty coroutine context.
 */
class ContextBlockContinuation(
    uCont: Continuation<Any?>?,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiverValue: Continuation<Any?>
) : ContinuationBase(uCont, context) {
    private var label: Int = 0

    /**
     * Same label steps as BlockContinuation: run block once, then return the resumed value, then
     * throw on any further resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            // Block gets receiverValue as its receiver value and this, which carries the given
            // context, as its continuation.
            block(receiverValue, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
