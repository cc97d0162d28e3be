package app.sendmoney.action

import app.sendmoney.recipient.clickTransferCsLevyFeeGuide
import kotlin.coroutines.Continuation

/**
 * Reports that the cyber-security levy fee guide was seen (the levy dialog of the to-bank amount
 * page was dismissed), as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class TransferRequestAction(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = clickTransferCsLevyFeeGuide()
}
