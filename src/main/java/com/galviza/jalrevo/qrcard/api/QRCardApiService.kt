package com.galviza.jalrevo.qrcard.api

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.bean.req.GetCardOrderDetailReq
import com.galviza.jalrevo.qrcard.bean.req.GetLandPageAmountReq
import com.galviza.jalrevo.qrcard.bean.req.GetTransactionListReq
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.resp.ApplyQrCardResp
import com.galviza.jalrevo.qrcard.bean.resp.GetApplyQrCardFeeResp
import com.galviza.jalrevo.qrcard.bean.resp.GetCardOrderDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.GetCommissionProgressResp
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.bean.resp.GetStateLGAListResp
import com.galviza.jalrevo.qrcard.bean.resp.GetStateListResp
import com.galviza.jalrevo.qrcard.bean.resp.GetTransactionListResp
import com.galviza.jalrevo.qrcard.bean.resp.LandPageAmountResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The QR card's requests (landing page prices, the card's transactions; application: delivery
 * states, their LGAs and cities, the fee), on the app's Retrofit.
 */
interface QRCardApiService {

    /** The states a card can be delivered to. */
    @GET("/api/cfront/qrcard/getStateList")
    suspend fun getStateList(): GetStateListResp

    /** The areas below a state (its LGAs), or below an LGA (its cities). */
    @GET("/api/cfront/qrcard/getStateLGAList")
    suspend fun getStateLGAList(@Query("parentId") parentId: String?): GetStateLGAListResp

    /** The card and delivery fee of an application to the given state and LGA. */
    @GET("/api/cfront/qrcard/getApplyQrCardFee")
    suspend fun getApplyQrCardFee(
        @Query("stateId") stateId: String?,
        @Query("lgaId") lgaId: String?
    ): GetApplyQrCardFeeResp

    /** The QR card home: whether the member has a card, and its state. */
    @GET("/api/cfront/qrcard/getHomeInfo")
    suspend fun getHomeInfo(): GetHomeInfoResp

    /** The card and delivery prices of the landing page near the given position. */
    @POST("/api/cfront/qrcard/getLandPageAmount")
    suspend fun getLandPageAmount(@Body req: GetLandPageAmountReq): LandPageAmountResp

    /** One page of a card's transactions between two times. */
    @POST("/api/cfront/qrcard/getTransactionList")
    suspend fun getTransactionList(@Body req: GetTransactionListReq): GetTransactionListResp

    /** Applies for a card to the given delivery address; answers the order to pay. */
    @POST("/api/cfront/qrcard/applyQrCard")
    suspend fun applyQrCard(@Body req: ApplyQrCardReq): ApplyQrCardResp

    /** The card order after payment (its pay status and delivery address). */
    @POST("/api/cfront/qrcard/getCardOrderDetail")
    suspend fun getCardOrderDetail(@Body req: GetCardOrderDetailReq): GetCardOrderDetailResp

    /** The holder's progress in the card's cashback activity. */
    @GET("/api/cfront/qrcard/getCommissionProgress")
    suspend fun getCommissionProgress(@Query("cardNo") cardNo: String?): GetCommissionProgressResp

    /** Joins the card's cashback activity. */
    @POST("/api/cfront/qrcard/applyCashbackActivity")
    suspend fun applyCashbackActivity(@Query("cardNo") cardNo: String?): CommonResult

    companion object {
        private val service: QRCardApiService by lazy {
            RetrofitProvider.getInstance().create(QRCardApiService::class.java)
        }

        /** The one service of the process, created on first use. */
        @JvmStatic
        fun getInstance(): QRCardApiService = service
    }
}
