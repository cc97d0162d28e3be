package com.galviza.jalrevo.viewmodule

import android.app.Application
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.payment.CheckPayReq

/**
 * Exposes one coupon package holder: the pay result of the order (a PayByOrderResp), posted by
 * [queryOrderStatus].
 */
class CouponPackageViewModel(application: Application) : BaseViewModel(application) {
    val couponPackageLiveData = SingleLiveData<Any?>()

    /**
     * Queries the pay result of [orderNo] and posts it; a failed request posts nothing, so the
     * page keeps its last state.
     */
    suspend fun queryOrderStatus(orderNo: String?) {
        val req = CheckPayReq()
        req.orderNo = orderNo
        val resp = try {
            NetworkClients.payApiService.queryOrderStatus(req)
        } catch (e: Exception) {
            null
        }
        if (resp != null) {
            couponPackageLiveData.postValue(resp)
        }
    }
}
