package app.betting.requests

import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun queryRecentItem(viewModel: BettingWithDrawViewModel): Any? {
    // businessType is read from the view model at call time, so it must be set before calling.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .queryRecentItem(
            QueryLastBillerReq(viewModel.businessType)
        )
}

/**
 * The queryRecentItem request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RecentItemQuery(private val viewModel: BettingWithDrawViewModel, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryRecentItem(viewModel)
}
