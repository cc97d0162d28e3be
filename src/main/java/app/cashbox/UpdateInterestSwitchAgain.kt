package app.cashbox

import app.manage.api.ManageApiHolder2
import kotlin.coroutines.Continuation

/**
 * Calls the same service method with the same argument as updateInterestSwitch.
 */
suspend fun updateInterestSwitchAgain(switchId: Int): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.updateInterestSwitch(switchId)
}

/**
 * The updateInterestSwitchAgain request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class UpdateInterestSwitchAgain(private val switchId: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = updateInterestSwitchAgain(switchId)
}
