/*
 * Passes the request unchanged to the API service's uploadALiFaceResult call and returns its
 * reply.
 */
package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.OcUploadALiFaceResultReq

internal suspend fun aliFaceResultUploader(req: OcUploadALiFaceResultReq) = ApiInstanceHolder.getInstance()
    .service
    .uploadALiFaceResult(req)
