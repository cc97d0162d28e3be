/*
 * Suspends on the main API service to fetch the more-reward task list for the given
 * PalmZoneTasksReq.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import com.galviza.jalrevo.main.export.business.IApiMainService

suspend fun getMoreRewardTaskList(
    params: PalmZoneTasksReq,
) = (MainApiHolder.service as IApiMainService).getMoreRewardTaskList(params)
