package app.r2c

import app.airtime.AirtimeServiceHolder
import kotlin.coroutines.Continuation

/**
 * The share-PIN requests of the recharge-to-cash pages as suspend blocks for the view-model
 * launchers. Kind 1: the USSD number the user dials to set the share PIN (the same query the
 * share-PIN page's set button makes). The last argument is the unused completion of the compiled
 * form.
 */
class SetSharePinTask(private val kind: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        1 -> AirtimeServiceHolder.getService().getUSSDDialNo()
        else -> throw IllegalStateException("SetSharePinTask: no request for kind $kind")
    }
}
