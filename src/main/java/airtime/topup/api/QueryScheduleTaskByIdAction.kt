/*
 * Looks up one scheduled top-up task by its ID through the shared airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleTaskByIdAction(taskId: String) =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService)
        .queryScheduleTaskById(
            taskId
        )
