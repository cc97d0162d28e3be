/*
 * Declares the HTTP contract for the airtime feature: airtime orders and group purchases,
 * pre-orders, order history and details, recharge-to-cash (balance, providers, number and login
 * checks, OTP, orders, history), scheduled top-ups, and a few config lookups. Each method maps one
 * endpoint, and Retrofit builds the request from the annotations. The suspend methods return the
 * decoded body directly, while queryRecharge2CashProviders alone returns an RxJava Observable. The
 * interface holds no state and needs no call order of its own. Some methods attach marker headers
 * (No-Token, Black-Code, Use_Sign_V2) to their single request.
 */
package com.galviza.jalrevo.airtime.network

import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderRsp
import com.galviza.jalrevo.airtime.bean.AirtimeBalanceResp
import io.reactivex.Observable
import com.galviza.jalrevo.airtime.bean.AirtimeBottomMenuBean
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.bean.AirtimeExtraItemInfoBean
import com.galviza.jalrevo.airtime.bean.AirtimeGroupPurchaseDetailData
import com.galviza.jalrevo.airtime.bean.AirtimeOrderList
import com.galviza.jalrevo.airtime.bean.AirtimeOrderStatusRsp
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.bean.R2CHistoryItemListBean
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQResp
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.req.AirtimeDownTimeOrderUpdateReq
import com.galviza.jalrevo.airtime.bean.req.AirtimeOrderAddReq
import com.galviza.jalrevo.airtime.bean.req.AirtimePreOrderCancelReq
import com.galviza.jalrevo.airtime.bean.req.DeleteScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.req.GroupPurchaseReq
import com.galviza.jalrevo.airtime.bean.req.MTNLoginReq
import com.galviza.jalrevo.airtime.bean.req.R2CCreateOrderReq
import com.galviza.jalrevo.airtime.bean.req.SendRecharge2CashOTPReq
import com.galviza.jalrevo.airtime.bean.rsp.AirtimeDownTimeOrderUpdateRsp
import com.galviza.jalrevo.airtime.bean.rsp.AutoRenewTaskBean
import com.galviza.jalrevo.airtime.bean.rsp.CreateGroupPurchaseRsp
import com.galviza.jalrevo.airtime.bean.rsp.DowntimeOrderListBean
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsItemBean
import com.galviza.jalrevo.airtime.bean.rsp.GroupPurchaseRsp
import com.galviza.jalrevo.airtime.bean.rsp.R2CCreateOrderResp
import com.galviza.jalrevo.airtime.bean.rsp.R2CHomeInfoResp
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRemark
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAuthorizeInfoResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpConfigInfoBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskRsp
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import com.galviza.jalrevo.common.export.bean.resp.DialogConfigSettingsResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.R2CUssdDialNoResp
import com.galviza.jalrevo.teller.bean.HistoryOrderReq

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IAirtimeService {

    /**
     * Query the cashback of recharge at the selected operator amount
     * Parameters:
     * billerId: operator id
     */
    @GET("/api/airtime/item/tipsByBillerV2")
    suspend fun getItemCashbackInfo(@Query("billerId") billerId:String?): CommonBeanResult<AirtimeExtraItemInfoBean>

    /**
     * Query the cashback of recharge under the default operator amount
     * Parameters:
     * phone: phone number
     */
    @GET("/api/airtime/item/defaultTipsV2")
    suspend fun initItemCashbackInfo(@Query("phone") phone:String?): CommonBeanResult<AirtimeExtraItemInfoBean>

    /*
     * request group purchase info
     */
    @GET("/api/airtime/groupBuying/activity/join/recommend")
    suspend fun queryGroupPurchase(): CommonBeanResult<GroupPurchaseRsp>

    /*
     * create group purchase order
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/airtime/groupBuying/activity/inside/join")
    suspend fun createGroupPurchaseOrder(@Body body: GroupPurchaseReq): CommonBeanResult<CreateGroupPurchaseRsp>

    /* request airtime menu items */
    @Headers("No-Token: yes")
    @POST("/api/cfront/airtime/menu/v4")
    suspend fun queryAirtimeItemV4Mvvm(): QueryAirtimeV2Rsp

    /**
     * Places the order through the gateway with both Black-Code and Use_Sign_V2, the same header
     * pair as createGroupPurchaseOrder. Its response is AirtimeOrderStatusRsp itself, not a
     * CommonBeanResult wrapper.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/gateway/airtime/createBizOrder")
    suspend fun airtimeOrderAddV2ByNew(@Body body: AirtimeOrderAddReq): AirtimeOrderStatusRsp

    /*
     * update pre order payment method
     */
    @Headers("Black-Code: yes")
    @POST("/api/airtime/preOrders/updatePayType")
    suspend fun updatePaymentMethod(@Body req: AirtimeDownTimeOrderUpdateReq): AirtimeDownTimeOrderUpdateRsp

    /*
     * cancel pre order
     */
    @Headers("Black-Code: yes")
    @POST("/api/airtime/preOrders/cancel")
    suspend fun cancelPreOrder(@Body req: AirtimePreOrderCancelReq): CommonResult

    /*
     * get pre order list
     */
    @GET("/api/airtime/preOrders/page/v2")
    suspend fun getDowntimeOrderList(): CommonBeanResult<DowntimeOrderListBean>


    /**
     * airtime order detail
     */
    @GET("/api/airtime/airtimeOrderDetailV2")
    suspend fun airtimeOrderDetail(@Query("orderNo") orderNo: String?): CommonBeanResult<AirtimeDetailData>


    /**
     * Only this method declares JSON Content-Type and Accept headers explicitly.
     * getR2CShareHistory posts the same HistoryOrderReq type without them and with a nullable
     * body.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/cfront/airtime/airtimeOrderList")
    suspend fun getAirtimeOrderList(@Body body: HistoryOrderReq) : AirtimeOrderList

    /**
     * One of three methods marked No-Token, with queryAirtimeItemV4Mvvm and
     * queryFlashSalesProductsByOld. The list comes back in CommonListResultV2.
     */
    @Headers("No-Token: yes")
    @GET("/api/airtime/services")
    suspend fun queryAirtimeBottomMenu(): CommonListResultV2<AirtimeBottomMenuBean>

    /*
     * dfs apply for a refund
     */
    @GET("/api/airtime/dfs/refund")
    suspend fun dfsApplyRefund(@Query("orderNo") orderNo: String?): CommonResult

    /**
     * group purchase order detail
     */
    @GET("/api/airtime/groupBuying/order/detail")
    suspend fun airtimeGroupPurchaseOrderDetail(@Query("orderNo") orderNo: String?): CommonBeanResult<AirtimeGroupPurchaseDetailData>

    /**
     * Query order here is network first, then phoneNo. checkAirtimeNumber and
     * checkRecharge2CashLogIn take the phone first, so positional arguments must not be copied
     * between them. This variant decodes the result as CommonLongResult.
     */
    @GET("/api/airtime/gateway/r2c/v2/getAirtimeBalance")
    suspend fun getAirtimeBalance(@Query("network") network: String?, @Query("phoneNo") phone: String?): CommonLongResult

    /** The same balance as [getAirtimeBalance], read as the older screen's bean (data.airtimeBal). */
    @GET("/api/airtime/gateway/r2c/v2/getAirtimeBalance")
    suspend fun queryAirtimeBalance(@Query("network") network: String?, @Query("phoneNo") phone: String?): AirtimeBalanceResp

    /** The recharge-to-cash providers (networks) of the country. */
    @GET("/api/airtime/gateway/r2c/v2/queryProviders")
    fun queryRecharge2CashProviders(@Query("countryLocale") countryLocale: String?): Observable<Recharge2CashProviderRsp>

    /** Whether the phone number belongs to the provider (network). */
    @GET("/api/airtime/gateway/r2c/v2/checkAirtimeNumber")
    suspend fun checkAirtimeNumber(@Query("phoneNo") phone: String?, @Query("network") network: String?): CommonResult

    /** Whether the phone number is logged in with the provider (network). */
    @GET("/api/airtime/gateway/r2c/v2/checkLogin")
    suspend fun checkRecharge2CashLogIn(@Query("phoneNo") phone: String?, @Query("network") network: String?): CommonResult

    /**
     * 定时充值
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/home/FAQ")
    suspend fun queryScheduleFaqResp(): CommonBeanResult<ScheduleTopUpFAQResp>

    /**
     * memberId is a non-null String, so unlike the nullable query parameters it is always present
     * in the URL.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/home/schedules")
    suspend fun queryScheduleList(@Query("memberId") memberId: String): CommonBeanResult<ScheduleTopUpTaskRsp>

    /**
     * Takes no parameters. The config comes back wrapped in CommonBeanResult.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/edit/contents")
    suspend fun queryScheduleTopUpConfigInfo(): CommonBeanResult<ScheduleTopUpConfigInfoBean>

    /**
     * billerId is non-null here. getItemCashbackInfo takes a nullable billerId that Retrofit drops
     * from the URL when null.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/edit/categoryItems")
    suspend fun queryScheduleItemByOperator(@Query("billerId") billerId: String): CommonBeanResult<ScheduleTopUpAmountItemRsp>


    /**
     * A parameterless GET whose CommonResult carries only the call's status, with no data bean.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/popup/disable")
    suspend fun ignoreAutoTopupPopu(): CommonResult

    /**
     * Sends both memberId and billerId as required query parameters, in that order.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/edit/recommendPhone")
    suspend fun queryScheduleRecommendIdByBillerId(
        @Query("memberId") memberId: String,
        @Query("billerId") billerId: String
    ): CommonBeanResult<ScheduleTopUpRecommendResp>

        /**
         * Returns the saved task as ScheduleTopUpTaskBean. It shares AddScheduleTopUpTaskReq with
         * checkNetworkValidation, so one built request object can be sent to both.
         */
        @Headers("Black-Code: yes")
        @POST("/api/airtime/scheduledAirtimeTopUp/edit/confirm/save")
        suspend fun addScheduleTask(@Body req: AddScheduleTopUpTaskReq): CommonBeanResult<ScheduleTopUpTaskBean>

        /**
         * The Kotlin parameter taskId is sent under the query name id.
         */
        @GET("/api/airtime/scheduledAirtimeTopUp/schedule/detail/v2")
        suspend fun queryScheduleTaskById(@Query("id") taskId: String): CommonBeanResult<ScheduleTopUpTaskBean>

    /**
     * Returns only CommonResult. Unlike addScheduleTask, the response carries no task, so the
     * deleted state is not echoed back.
     */
    @Headers("Black-Code: yes")
    @POST("/api/airtime/scheduledAirtimeTopUp/edit/confirm/delete")
    suspend fun deleteScheduleTask(@Body req: DeleteScheduleTopUpTaskReq): CommonResult

    /**
     * Also returns bare CommonResult. After an edit, the updated task has to be read again through
     * queryScheduleTaskById or queryScheduleList.
     */
    @Headers("Black-Code: yes")
    @POST("/api/airtime/scheduledAirtimeTopUp/edit/confirm/edit")
    suspend fun editScheduleTask(@Body req: EditScheduleTopUpTaskReq): CommonResult

    /**
     * A parameterless GET returning the remarks as a CommonListResultV2 list.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/item/tips")
    suspend fun queryScheduleTopUpItemRemark(): CommonListResultV2<ScheduleTopUpAmountItemRemark>

    /**
     * memberId is required. The trailing comma in the parameter list is legal Kotlin and changes
     * nothing.
     */
    @GET("/api/airtime/scheduledAirtimeTopUp/authorize/get")
    suspend fun queryScheduleTopUpAuthorizeInfo(
        @Query("memberId") memberId: String,
    ) : CommonBeanResult<ScheduleTopUpAuthorizeInfoResp>

    /**
     * Posts the same request type as addScheduleTask with the Black-Code header. The outcome is
     * only CommonResult.
     */
    @Headers("Black-Code: yes")
    @POST("/api/airtime/scheduledAirtimeTopUp/edit/confirm/networkValidation")
    suspend fun checkNetworkValidation(@Body req: AddScheduleTopUpTaskReq): CommonResult

    @POST("/api/c-bff-product/toastFatigue/queryToast")
    suspend fun queryDialogConfig(@Body body: DialogConfigSettingsReq?): CommonBeanResult<DialogConfigSettingsResp>

    /**
     * r2c code pay
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/airtime/gateway/r2c/v2/createOrder")
    suspend fun createR2COrder(@Body req: R2CCreateOrderReq?): CommonBeanResult<R2CCreateOrderResp>

    /**
     * Looks up a recharge-to-cash order by orderNo. A null orderNo is dropped from the query
     * string.
     */
    @GET("/api/airtime/gateway/r2c/v2/detail")
    suspend fun getR2CDetailMvvm(@Query("orderNo") orderNo:String?): CommonBeanResult<R2COrderDetailResp>

    /**
     * Posts to the oneloop gateway, not the airtime prefix. The nullable body type does not allow
     * sending without a body, because Retrofit rejects null bodies.
     */
    @POST("/api/oneloop-gw-service/v2/operator/shareAirtime/sendOtp")
    suspend fun sendRechargeToCashOTPMvvm(@Body req: SendRecharge2CashOTPReq?): CommonResult

    /**
     * Same gateway as sendRechargeToCashOTPMvvm, taking an MTNLoginReq. The result is only a
     * status.
     */
    @POST("/api/oneloop-gw-service/v2/operator/shareAirtime/login")
    suspend fun recharge2CashLoginMvvm(@Body req: MTNLoginReq?): CommonResult


    /**
     * Calls the scene-data-product service with a required taskId.
     */
    @GET("/api/scene-data-product/data/autoRenewal/task/detail/v2")
    suspend fun getAutoRenewTaskStatusDetail(@Query("taskId") taskId:String): CommonBeanResult<AutoRenewTaskBean>


   /**
     * 获取USSD号碼
     */
    @POST("/api/oneloop-gw-service/v1/operator/common/query/ussdPhone")
    suspend fun getUSSDDialNo() : CommonBeanResult<R2CUssdDialNoResp>
    /**
     * 首页
     */
    @GET("/api/airtime/gateway/r2c/v2/getHomeInfo")
    suspend fun getR2CHomeInfo(): CommonBeanResult<R2CHomeInfoResp>

    /**
     * Pages recharge-to-cash history with HistoryOrderReq. The result type is CommonListResult,
     * not the CommonListResultV2 used by the other list endpoints.
     */
    @POST("/api/airtime/gateway/r2c/page")
    suspend fun getR2CShareHistory(@Body req: HistoryOrderReq?) : CommonListResult<R2CHistoryItemListBean>

    /**
     * Marked No-Token like the airtime menu request. It returns the flash-sale products as a
     * CommonListResultV2 list.
     */
    @Headers("No-Token: yes")
    @GET("/api/cfront/airtime/buyProducts/v2")
    suspend fun queryFlashSalesProductsByOld(): CommonListResultV2<FlashSalesProductsItemBean>
}
