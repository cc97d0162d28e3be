/*
 * Queries palm-zone tasks from the main API service for a request; a null apiClient throws at the
 * !!.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun queryPalmZoneTasks(req: PalmZoneTasksReq): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryPalmZoneTasks(req)
}
