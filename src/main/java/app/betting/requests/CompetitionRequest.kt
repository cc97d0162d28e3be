package app.betting.requests

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleData
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import java.util.TimeZone
import kotlin.coroutines.Continuation

/**
 * The betting competition (race schedule) request as a suspend block for the view-model launchers,
 * asked in the device's short time-zone name as [bettingRaceSchedule] does. The argument is the
 * unused completion of the compiled form.
 */
class CompetitionRequest(completion: Continuation<Any?>?) : suspend () -> CommonBeanResult<BettingRaceScheduleData> {
    override suspend fun invoke(): CommonBeanResult<BettingRaceScheduleData> =
        (TellerApiHolder.apiClient.service as IApiTellerService)
            .bettingRaceSchedule(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
}
