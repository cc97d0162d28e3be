/*
 * Passes the token request unchanged to the API service's confirm call, returning its reply.
 */
package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.OcSaveSmsTokenReq

internal suspend fun oneLoopDataConfirmer(req: OcSaveSmsTokenReq) = ApiInstanceHolder.getInstance().service
    .confirmOneLoopDataForMVVM(req)
