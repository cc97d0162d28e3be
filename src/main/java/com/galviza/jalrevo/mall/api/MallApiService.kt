/*
 * Retrofit interface declaring one GET call that fetches a mall payment order's detail, wrapped in
 * CommonBeanResult and emitted as an RxJava Observable.
 */
package com.galviza.jalrevo.mall.api

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.mall.bean.rsp.MallPaymentOrderDetailRsp

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface MallApiService {

    @GET("/api/cfront/ecommerce/queryPaymentDetail")
    fun queryPaymentOrderDetail(@Query("paymentOrderNo") paymentOrderNo: String): Observable<CommonBeanResult<MallPaymentOrderDetailRsp>>

}
