package app.coroutines

import coroutines.RestrictedSuspendLambda
import kotlin.coroutines.Continuation

/**
 * Runs [block] with the stored receiver value; used when the completion's
 * coroutine context is empty.
 */
class BlockContinuation(
    uCont: Continuation<Any?>?,
    private val receiverValue: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedSuspendLambda(uCont) {
    private var label: Int = 0

    /**
     * Label 0 runs block once, label 1 returns the value it is resumed with, and a third resume
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            // Block gets receiverValue as its receiver value and this as its continuation.
            block(receiverValue, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
