/*
 * Updates the one-step pay threshold by sending the request through the shared main API client.
 */
package app.home2

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.main.export.business.IApiMainService

suspend fun setOneStepPayThreshold(req: ThresholdReq) =
    (MainApiHolder.apiClient.mainApi as IApiMainService).setOneStepPayThreshold(req)
