package com.galviza.jalrevo.send_money.repository

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.api.calvabex.IApiCalvaBexService
import com.galviza.jalrevo.send_money.bean.req.calvabex.GetQrCodePollOrderReq
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexAuthInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeConfigRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodePollOrderRsp

/**
 * The passenger QR code calls of the ride payment.
 */
object CalvaBexRepository {

    private val service: IApiCalvaBexService by lazy {
        RetrofitProvider.instance.create(IApiCalvaBexService::class.java)
    }

    suspend fun pollQrCodeOrder(orderId: String?): CommonBeanResult<CalvaBexQrCodePollOrderRsp> =
        service.getQrCodePollOrder(GetQrCodePollOrderReq(orderId))

    suspend fun queryQrCodeConfig(): CommonBeanResult<CalvaBexQrCodeConfigRsp> = service.getQrCodeConfig()

    suspend fun queryAuthInfo(): CommonBeanResult<CalvaBexAuthInfoRsp> = service.getAuthInfo()
}
