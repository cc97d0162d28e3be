/*
 * Forwards the auto-transfer type, one config key and its value unchanged to the manage API
 * service's update call.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun UpdateAutoTransferConfigRequest(autoTransferType: Int, configKey: String, configValue: String): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.updateAutoTransferConfig(autoTransferType, configKey, configValue)
}
