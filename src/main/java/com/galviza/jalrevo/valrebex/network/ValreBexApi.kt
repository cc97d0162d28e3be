package com.galviza.jalrevo.valrebex.network

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.valrebex.api.ManageApiService
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPayoutOptionsResp

/**
 * The savings requests of the order screens, sent through the shared ManageApiService.
 */
class ValreBexApi private constructor() {

    private val service: ManageApiService
        get() = ManageApiHolder.getInstance().manageApiService

    suspend fun getOrderDetail(orderId: String?, transType: String?): GetOrderDetailResp? =
        service.getOrderDetail(orderId, transType)

    suspend fun queryCashBoxNewcomer(): CommonBeanResult<GetCashBoxNewcomerResp> =
        service.getCashBoxNewcomer()

    /**
     * The payout options offered on the order preview.
     */
    suspend fun queryOrderPreview(): GetPayoutOptionsResp? =
        service.getPayoutOptions()

    companion object {
        @JvmField
        val instance = ValreBexApi()

        @JvmStatic
        fun getInstance(): ValreBexApi = instance
    }
}
