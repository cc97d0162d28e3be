/*
 * Calls the main API service's claimProgressRewards, passing configId and goalId unchanged, nulls
 * included.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

suspend fun claimProgressRewards(
    configId: Int?,
    goalId: Long?,
) = (MainApiHolder.service as IApiMainService).claimProgressRewards(
    configId,
    goalId
)
