/*
 * Declares Retrofit endpoints for a QR-code product, all under one shared path prefix. Each method
 * is a suspend function, so callers must invoke it from a coroutine. Most calls return a
 * CommonBeanResult that wraps a typed response, while qrCodeOrderResult returns a plain
 * CommonResult with no typed payload. POST requests carry their req object as the @Body, and
 * getBillList pages through results with query parameters instead.
 */
package com.galviza.jalrevo.send_money.api.calvabex

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.req.calvabex.GetQrCodePollOrderReq
import com.galviza.jalrevo.send_money.bean.req.calvabex.GetQrCodeReq
import com.galviza.jalrevo.send_money.bean.req.calvabex.PassengerAuthReq
import com.galviza.jalrevo.send_money.bean.req.calvabex.QrCodeOrderResultReq
import com.galviza.jalrevo.send_money.bean.req.calvabex.UpdateCodeStatusReq
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexAuthInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexBillItemRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeConfigRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodePollOrderRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.PassengerAuthRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.UpdateCodeStatusRsp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Being internal, the interface is usable only within its own module.
 */
internal interface IApiCalvaBexService {

    /**
     * getQrCode and passengerAuth are the only two calls that add the Black-Code header.
     */
    @Headers("Black-Code: yes")
    @POST("/api/finance-qrc-product/calvaBex/getQrCode")
    suspend fun getQrCode(@Body req: GetQrCodeReq): CommonBeanResult<CalvaBexQrCodeRsp>

    /**
     * The interface keeps no state, so each poll is a separate POST and any repetition or timing
     * is left to the caller.
     */
    @POST("/api/finance-qrc-product/calvaBex/getQrCodePollOrder")
    suspend fun getQrCodePollOrder(@Body req: GetQrCodePollOrderReq): CommonBeanResult<CalvaBexQrCodePollOrderRsp>

    @POST("/api/finance-qrc-product/calvaBex/qrCodeOrderResult")
    suspend fun qrCodeOrderResult(@Body req: QrCodeOrderResultReq): CommonResult

    @POST("/api/finance-qrc-product/calvaBex/updateCodeStatus")
    suspend fun updateCodeStatus(@Body req: UpdateCodeStatusReq): CommonBeanResult<UpdateCodeStatusRsp>

    @GET("/api/finance-qrc-product/calvaBex/getAuthInfo")
    suspend fun getAuthInfo(): CommonBeanResult<CalvaBexAuthInfoRsp>

    @Headers("Black-Code: yes")
    @POST("/api/finance-qrc-product/calvaBex/passengerAuth")
    suspend fun passengerAuth(@Body req: PassengerAuthReq): CommonBeanResult<PassengerAuthRsp>

    /**
     * The page arguments are appended to the URL; for example, pageNo 1 and pageSize 20 produce
     * ?pageNo=1&pageSize=20. The response wraps a list of bill items.
     */
    @GET("/api/finance-qrc-product/calvaBex/getBillList")
    suspend fun getBillList( @Query("pageNo") pageNo: Int,
                            @Query("pageSize") pageSize: Int): CommonBeanResult<List<CalvaBexBillItemRsp>>

    /**
     * This is a POST without a body, unlike getAuthInfo, which uses GET. Neither call takes any
     * parameters.
     */
    @POST("/api/finance-qrc-product/calvaBex/getQrCodeConfig")
    suspend fun getQrCodeConfig(): CommonBeanResult<CalvaBexQrCodeConfigRsp>
}
