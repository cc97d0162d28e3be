package com.galviza.jalrevo.cash_in.network

import com.galviza.jalrevo.cash_in.bean.response.PartnerCashInInstructionRsp
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.cash_in.bean.response.QueryShareConfigBean
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.bean.OrderList
import com.galviza.jalrevo.cash_in.bean.PageBean
import com.galviza.jalrevo.cash_in.bean.request.CheckCashInAmountReq
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2
import com.galviza.jalrevo.cash_in.bean.request.CreateCashOutOrderReq
import com.galviza.jalrevo.cash_in.bean.request.GetFundConfigReq
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail
import com.galviza.jalrevo.cash_in.bean.response.CashInGuidanceConfigBean
import com.galviza.jalrevo.cash_in.bean.response.CreateCashInOutOrderRsp
import com.galviza.jalrevo.cash_in.bean.response.FundMethodListResp
import com.galviza.jalrevo.cash_in.bean.response.GetFundConfigResp
import com.galviza.jalrevo.cash_in.bean.response.QueryFundActivityIconRsp
import com.galviza.jalrevo.cash_in.bean.response.QueryUssdLastOrderResp
import com.galviza.jalrevo.cash_in.bean.response.UssdLastOrderResp
import com.galviza.jalrevo.cash_in.bean.response.WithdrawHomeEntranceBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.raldarel.bean.req.QueryNearbyAgentReq
import com.galviza.jalrevo.raldarel.bean.rsp.QueryNearbyAgentResp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Add money (cash in) and withdraw (cash out) orders, their records and the add money screen's config.
 */
interface IRechargeService {

    /**
     * 充值记录
     */
    @POST("/api/cfront/cashin/queryCashInList")
    fun queryCashInList(@Body req: PageBean): Call<OrderList>

    /**
     * 提现记录
     */
    @POST("/api/cfront/cashout/queryCashOutList")
    fun queryCashOutList(@Body req: PageBean): Call<OrderList>

    @GET("/api/cfront/cashin/queryCashInDetail")
    fun queryCashInDetail(@Query("orderNo") orderNo: String): Observable<USSDFundResp>

    @GET("/api/cfront/cashin/v2/queryCashInDetail")
    suspend fun queryCashInDetailNew(@Query("orderNo") orderNo: String): CommonBeanResult<BillDetail>?

    @GET("/api/cfront/cashout/queryCashOutDetail")
    suspend fun queryCashOutDetailMvvm(@Query("orderNo") orderNo: String?): CommonBeanResult<BillDetail>?

    @POST("/api/cfront/cashout/createOrder")
    fun createCashOutOrder(@Body req: CreateCashOutOrderReq): Observable<CreateCashInOutOrderRsp>

    @POST("/api/cfront/cashin/v2/createOrder")
    suspend fun createCashInOrderV2(@Body req: CreateCashInOutOrderReqV2): CreateCashInOutOrderRsp?

    @POST("/api/cfront/cashout/v2/createOrder")
    suspend fun createCashOutOrderV2ByNew(@Body req: CreateCashInOutOrderReqV2): CreateCashInOutOrderRsp?

    @GET("/api/cfront/cashin/queryBindBankCardDetail")
    suspend fun queryBindBankCardDetail(@Query("bankCardId") bankCardId: String): CommonBeanResult<BindBankCardDetail>?

    @POST("/api/cfront/cashin/getFundConfig")
    suspend fun getFundConfig(@Body req: GetFundConfigReq): CommonBeanResult<GetFundConfigResp>?

    @GET("/api/cfront/cashin/guidanceConfig")
    suspend fun cashInGuidanceConfig(@Query("sceneCode") sceneCode: String): CommonBeanResult<CashInGuidanceConfigBean>?

    @GET("/api/cfront/cashin/queryFundActivityIcon")
    suspend fun queryFundActivityIcon(): QueryFundActivityIconRsp?

    @GET("/api/cfront/cashin/queryFundMethodList")
    suspend fun queryFundMethodList(): CommonBeanResult<FundMethodListResp>?

    /**
     * The same call as the main service's, for the add money screen's account level header.
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/wallet-base-service/me/queryMeTop")
    suspend fun queryMeTabTotalAssetInfo(): CommonBeanResult<MeTabTotalAssetInfo?>?

    @POST("/api/cfront/cashin/ussd/queryLast")
    suspend fun queryUSSDLast(@Body req: CheckCashInAmountReq): CommonBeanResult<UssdLastOrderResp>?

    @GET("/api/cfront/cashin/ussd/queryLastOrder")
    suspend fun queryUssdLastOrder(): CommonBeanResult<QueryUssdLastOrderResp>?

    /** The withdraw home page's entrance: banner pictures, jump link and stamp duty rule. */
    @GET("/api/cfront/cashout/getHomeEntranceInfo")
    suspend fun getHomeEntranceInfo(): CommonBeanResult<WithdrawHomeEntranceBean>?

    /** The cash-in transaction fee of a fund type; the page reads no field of it. */
    @GET("/api/cfront/cashin/queryTransactionFee")
    suspend fun queryTransactionFee(@Query("type") type: Int): CommonBeanResult<Any>?

    /**
     * The add-money share card of the user: account, name, picture, share text and QR url.
     */
    @GET("/api/cfront/cashin/queryShareConfig")
    suspend fun queryShareConfig(): CommonBeanResult<QueryShareConfigBean>

    /**
     * Turns sharing through a virtual account on or off.
     */
    @POST("/api/cfront/cashin/toggleVirtualAccount")
    suspend fun toggleVirtualAccount(@Query("enable") enable: Boolean): CommonBooleanResult

    /**
     * How to add money at a partner agent: the instruction text and the agents' logos.
     */
    @GET("/api/cfront/cashin/getPartnerCashInInstruction")
    fun getPartnerCashInInstruction(): Observable<PartnerCashInInstructionRsp>

    /** The agents near a location (the same request the agent map sends). */
    @POST("/api/cfront/cashin/queryNearbyAgents")
    suspend fun queryNearbyAgents(@Body req: QueryNearbyAgentReq): QueryNearbyAgentResp?
}
