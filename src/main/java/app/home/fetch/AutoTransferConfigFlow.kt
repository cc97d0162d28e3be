/*
 * Reads the auto-transfer config from the account API and emits one pair only for users whose
 * isWhitelistUser is 1 and isAutoTransfer is 0.
 */
package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<Boolean, Unit?>?>.AutoTransferConfigFlow() {
    val autoTransferConfig =
        (ApiServiceHolder.instance.accountApiService as AccountApiService).getAutoTransferConfig()
    val autoTransferConfigResp =
        (autoTransferConfig as CommonBeanResult<GetAutoTransferConfigResp?>).data
    // Null data or any other field values emit nothing.
    if (autoTransferConfigResp != null && autoTransferConfigResp.isWhitelistUser == 1 && autoTransferConfigResp.isAutoTransfer == 0) {
        // Data is non-null here, so the first element is just !isOpen (isOpen false gives true);
        // the second is always null.
        emit(
            Pair(
                !(autoTransferConfigResp == null || autoTransferConfigResp.isOpen),
                null
            )
        )
    }
}
