/*
 * Suspend function object that returns the auto transfer config straight from the manage API
 * service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

class AutoTransferConfigCoroutine : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ManageApiHolder2.Companion.getInstance().manageApiService.getAutoTransferConfig()
    }
}
