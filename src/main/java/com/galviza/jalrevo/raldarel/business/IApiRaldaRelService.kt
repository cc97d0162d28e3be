/*
 * Declares the HTTP endpoints that Retrofit turns into calls for the cashier, nearby agents and
 * shops, withdrawal and top-up appointment orders, areas by country or parent area, balance
 * payment orders and face-to-face P2P orders. Each method returns an RxJava Observable, so its
 * request runs only once something subscribes. Inputs go either as a request body through @Body or
 * as @Query parameters, and a null @Query value leaves that parameter out of the URL. Some
 * endpoints also send the fixed header "Black-Code: yes", and only createBizOrder wraps its result
 * in CommonBeanResult.
 */
package com.galviza.jalrevo.raldarel.business

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.raldarel.bean.req.CreateBalancePaymentOrderReq
import com.galviza.jalrevo.raldarel.bean.req.CreateBizOrderReq
import com.galviza.jalrevo.raldarel.bean.req.GetCashierInfoReq
import com.galviza.jalrevo.raldarel.bean.req.QueryAppointmentHistoryReq
import com.galviza.jalrevo.raldarel.bean.req.QueryAppointmentTimeBusinessCountReq
import com.galviza.jalrevo.raldarel.bean.req.QueryNearbyAgentByLocationReq
import com.galviza.jalrevo.raldarel.bean.req.QueryNearbyAgentReq
import com.galviza.jalrevo.raldarel.bean.req.ShopHomeByMemberIdReq
import com.galviza.jalrevo.raldarel.bean.rsp.CommonMoneyListResp
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBalancePaymentOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBizOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.GetCashierInfoResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentDetailResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentHistoryResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeBusinessCountResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentTimeResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAreaByCountryResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAreaByParentResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryBalancePaymentDetailResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryCancelOrderReasonResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryNearbyAgentByLocationResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryNearbyAgentResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryTradingOrderInfoRsp
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IApiRaldaRelService {

    /**
     * 获取收银台信息
     */
    @Headers("Black-Code: yes")
    @POST("/api/cashier/payment/method/getCashierInfo")
    fun getCashierInfo(@Body req: GetCashierInfoReq): Observable<GetCashierInfoResp>

    /**
     * 通过用户memberId查找店铺
     */
    @Headers("Black-Code: yes")
    @POST("/api/scene-offline-product/virtualAtmHome/shopHomeByMemberId")
    fun shopHomeByMemberId(@Body req: ShopHomeByMemberIdReq): Observable<ShopHomeByMemberIdResp>

    /**
     * 查找附近的店铺
     */
    @POST("/api/scene-offline-product/virtualAtmHome/moreShopHomeByMemberId")
    fun queryNearbyAgent(@Body req: QueryNearbyAgentReq): Observable<QueryNearbyAgentResp>


    /**
     * 查找附近的店铺带位置
     */
    @POST("/api/scene-offline-product/nearbyAgent/memberNearbyAgent")
    fun queryNearbyAgentByLocation(@Body req: QueryNearbyAgentByLocationReq): Observable<QueryNearbyAgentByLocationResp>

    /**
     * 取款充值预约流程-生成订单
     */
    @Headers("Black-Code: yes")
    @POST("/api/scene-offline-product/appointmentForm/createBizOrder")
    fun createBizOrder(@Body req: CreateBizOrderReq): Observable<CommonBeanResult<CreateBizOrderResp?>?>

    /**
     * 获取取款金额快捷方式
     */
    @GET("/api/scene-offline-product/virtualAtmHome/commonMoneyList")
    fun commonMoneyList():Observable<CommonMoneyListResp>

    /**
     * 查询取款预约订单详情
     */
    @GET("/api/scene-offline-product/appointmentForm/orderDetail")
    fun queryAppointmentDetail(@Query("orderNo") orderNo:String ?):Observable<QueryAppointmentDetailResp>

    /**
     * 查询取款预约订单历史
     */
    @POST("/api/scene-offline-product/appointmentForm/getAppointmentFormHistory")
    fun queryAppointmentHistory(@Body req: QueryAppointmentHistoryReq):Observable<QueryAppointmentHistoryResp>

    /**
     * 查询取款订单可预约时间
     */
    @POST("/api/scene-offline-product/virtualAtmHome/appointmentTime")
    fun queryAppointmentTime():Observable<QueryAppointmentTimeResp>

    /**
     * 查询拒单原因
     */
    @GET("/api/scene-offline-product/appointmentForm/getCancelOrderReason")
    fun queryCancelOrderReason():Observable<QueryCancelOrderReasonResp>

    /**
     * 提单拒单原因
     */
    @GET("/api/scene-offline-product/appointmentForm/cancelOrderReason")
    fun uploadCancelOrderReason(@Query("orderNo") orderNo:String ?, @Query("reason") reason:String ?):Observable<CommonResult>

    /**
     * 取消订单
     */
    @GET("/api/scene-offline-product/appointmentForm/cancelOrder")
    fun cancelOrder(@Query("orderNo") orderNo: String ?):Observable<CommonResult>

    /**
     * 查询各预约时段的业务数量
     */
    @POST("/api/scene-offline-product/virtualAtmHome/appointmentTimeBusinessCount")
    fun queryAppointmentTimeBusinessCount(@Body list: @JvmSuppressWildcards List<QueryAppointmentTimeBusinessCountReq?>): Observable<QueryAppointmentTimeBusinessCountResp?>

    /**
     * 通过国家获取区域（省）
     */
    @GET("/api/cfront/basic-data/queryAreaByCountry")
    fun queryAreaByCountry(@Query("countryCode") countryCode: String ?):Observable<QueryAreaByCountryResp>

    /**
     * 通过父区域获取子区域
     */
    @GET("/api/cfront/basic-data/queryAreaByParent")
    fun queryAreaByParent(@Query("parentAreaCode") parentAreaCode: String ?):Observable<QueryAreaByParentResp>

    /**
     * 创建balance充值订单
     */
    @Headers("Black-Code: yes")
    @POST("/api/scene-offline-product/balanceSheet/createBizOrder")
    fun createBalancePaymentOrder(@Body req: CreateBalancePaymentOrderReq): Observable<CreateBalancePaymentOrderResp?>

    /**
     * Reads one balance payment order by orderNo under the same balanceSheet path as
     * createBalancePaymentOrder. Unlike most methods here, its Observable's item type is nullable.
     * A null orderNo sends the request with no orderNo parameter.
     */
    @GET("/api/scene-offline-product/balanceSheet/feign/orderDetail")
    fun queryBalancePaymentDetail(@Query("orderNo") orderNo: String?): Observable<QueryBalancePaymentDetailResp?>

    /**
     * Looks up a face-to-face P2P order by its id: the agent, the amounts and fees of both sides.
     */
    @GET("/api/scene-offline-product/faceToFace/queryOrderInfo")
    fun queryFaceToFaceP2pOrderInfo(@Query("orderId") orderId: String?): Observable<QueryTradingOrderInfoRsp>

    /**
     * The customer's rating (1 to 5 stars) of a finished P2P order.
     */
    @POST("/api/scene-offline-product/faceToFace/evaluateOrder")
    fun evaluateOrder(
        @Query("orderNo") orderNo: String?,
        @Query("orderType") orderType: String?,
        @Query("star") star: Int
    ): Observable<CommonResult>

    /**
     * One P2P trading order by its id: the agent and customer, the amounts, fees and points of
     * both sides and its status.
     */
    @GET("/api/scene-offline-product/faceToFace/queryTradingOrderInfo")
    fun queryTradingOrderInfo(@Query("orderId") orderId: String?): Observable<QueryTradingOrderInfoRsp>
}
