package app.betting.requests

import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun queryRecentItem(viewModel: BettingWithDrawViewModel): Any? {
    // businessType is read from the view model at call time, so it must be set before calling.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .queryRecentItem(
            QueryLastBillerReq(viewModel.businessType)
        )
}
