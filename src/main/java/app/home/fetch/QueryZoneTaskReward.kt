package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Throws NullPointerException when MainApiHolder.apiClient is null; nothing here catches it.
 */
internal suspend fun queryZoneTaskReward(req: CommonListReq): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryZoneTaskReward(req)
}
