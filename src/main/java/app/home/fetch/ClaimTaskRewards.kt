/*
 * Calls the main API service's claimTaskRewards, passing taskCode and taskRecordId unchanged,
 * nulls included.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

suspend fun claimTaskRewards(
    taskCode: String?,
    taskRecordId: Long?,
) = (MainApiHolder.service as IApiMainService).claimTaskRewards(
    taskCode,
    taskRecordId
)
