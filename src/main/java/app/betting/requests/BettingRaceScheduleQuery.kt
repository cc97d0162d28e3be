/*
 * Fetches the race schedule, sending the default time zone's short, non-daylight display name to
 * the teller service.
 */
package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import java.util.TimeZone

internal suspend fun bettingRaceSchedule(): Any? {
    val timezone = TimeZone.getDefault().getDisplayName(false, 0)
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .bettingRaceSchedule(timezone)
}
