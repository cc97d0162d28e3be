package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.QtQuotaCheckReq
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * Nothing is sent until the returned suspend block is invoked.
 */
fun quickTellerQuotaCheck(requestBean: QtQuotaCheckReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).quickTellerQuotaCheck(requestBean)
    }
