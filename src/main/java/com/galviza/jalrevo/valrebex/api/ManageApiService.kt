/*
 * Declares the savings feature's HTTP endpoints as Retrofit suspend functions, covering wealth
 * entry info, fixed-term plans, orders and redemptions, and the cash box account, its orders,
 * switches, auto-transfer and statistics. Retrofit builds the implementation, so each call sends
 * one request and returns the converted body, or throws HttpException on a non-2xx status. Every
 * path begins with "/", so Retrofit resolves it from the host root of the base URL and drops any
 * path segment the base URL has, which lets one interface reach several backend prefixes. Form
 * methods send @Field values as x-www-form-urlencoded pairs, and @Body methods send a converted
 * object. Methods with a nullable return type give null for an empty body, while those with a
 * non-null type throw instead.
 */
package com.galviza.jalrevo.valrebex.api

import com.galviza.jalrevo.account.bean.rsp.TrialCalculation
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CreateCashBoxCouponOrderReq
import com.galviza.jalrevo.core.bean.rsp.CreateCashBoxCouponOrderResp
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.main.export.bean.rsp.SavingMainBodyResultBean
import com.galviza.jalrevo.valrebex.bean.CashBoxInterestDetail
import com.galviza.jalrevo.valrebex.bean.CashBoxRemainingBalance
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean
import com.galviza.jalrevo.valrebex.bean.req.CashBoxTrialCalculationReq
import com.galviza.jalrevo.valrebex.bean.req.CreateCashBoxOrderReq
import com.galviza.jalrevo.valrebex.bean.req.CreateOrderReq
import com.galviza.jalrevo.valrebex.bean.req.CreateWithdrawOrderReq
import com.galviza.jalrevo.valrebex.bean.req.EditStateReq
import com.galviza.jalrevo.valrebex.bean.req.GetPageDataReq
import com.galviza.jalrevo.valrebex.bean.req.GetTrialIncomeTaxReq
import com.galviza.jalrevo.valrebex.bean.req.OpenCashBoxAccountReq
import com.galviza.jalrevo.valrebex.bean.req.PreviewOrderReq
import com.galviza.jalrevo.valrebex.bean.req.QueryCashBoxStatReq
import com.galviza.jalrevo.valrebex.bean.req.QueryFundStatReq
import com.galviza.jalrevo.valrebex.bean.req.SavePayoutOptionsReq
import com.galviza.jalrevo.valrebex.bean.resp.AdvanceRepayResp
import com.galviza.jalrevo.valrebex.bean.resp.CashCouponWriteOffResp
import com.galviza.jalrevo.valrebex.bean.resp.CreateCashBoxOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.CreateOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.CreateWithdrawOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxAccountInfoResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxHomeResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.galviza.jalrevo.valrebex.bean.resp.GetFixedSavingsProductListResp
import com.galviza.jalrevo.valrebex.bean.resp.GetHistoryPlanListResp
import com.galviza.jalrevo.valrebex.bean.resp.GetIdentityResp
import com.galviza.jalrevo.valrebex.bean.resp.GetInterestRateConfigResp
import com.galviza.jalrevo.valrebex.bean.resp.GetInterestSwitchResp
import com.galviza.jalrevo.valrebex.bean.resp.GetIntroductionResp
import com.galviza.jalrevo.valrebex.bean.resp.GetNewMemberConfigResp
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPayoutOptionsResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPlanDetailResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPlanListResp
import com.galviza.jalrevo.valrebex.bean.resp.GetRemindTurnOnAutoSaveResp
import com.galviza.jalrevo.valrebex.bean.resp.GetSavingHomeResp
import com.galviza.jalrevo.valrebex.bean.resp.GetStateInfoListResp
import com.galviza.jalrevo.valrebex.bean.resp.GetThresholdResp
import com.galviza.jalrevo.valrebex.bean.resp.GetTrialIncomeTaxResp
import com.galviza.jalrevo.valrebex.bean.resp.OpenCashBoxAccountResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.valrebex.bean.resp.WithdrawOrderDetailResp

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 理财产品接口
 */
interface ManageApiService {

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/finance-bff-product/v1/wealthCommon/getWealthMainbodyInfo")
    suspend fun getWealthMainbodyInfo(@Field("entry") entry: String): CommonBeanResult<SavingMainBodyResultBean>?

    /**
     * 定期理财
     */
    @GET("/api/finance-saving-product/fixed/saving/fixedProducts")
    suspend fun getFixedSavingsProductList(): GetFixedSavingsProductListResp?

    @GET("/api/finance-saving-product/fixed/saving/getSavingHome")
    suspend fun getSavingHomeInfo(): GetSavingHomeResp?

    @GET("/api/finance-saving-product/fixed/saving/getIdentity")
    suspend fun getIdentity(): GetIdentityResp?

    @POST("/api/finance-saving-product/fixed/saving/getPlanList")
    suspend fun getPlanList(@Body req: GetPageDataReq): GetPlanListResp?

    @POST("/api/finance-saving-product/fixed/saving/getHistoryPlanList")
    suspend fun getHistoryPlanList(@Body req: GetPageDataReq): GetHistoryPlanListResp?

    @POST("/api/finance-saving-product/fixed/saving/getTrialIncomeTax")
    suspend fun getTrialIncomeTax(@Body req: GetTrialIncomeTaxReq): GetTrialIncomeTaxResp?


    @GET("/api/finance-saving-product/fixed/saving/getIntroduction")
    @Headers("No-Token: yes")
    suspend fun getIntroduction(@Query("memberId") memberId: String?): GetIntroductionResp?


    @GET("/api/finance-saving-product/fixed/saving/getBeforeOrder")
    suspend fun getBeforeOrder(@Query("productId") productId: Long?): GetBeforeOrderResp?

    @Headers("Black-Code: yes")
    @POST("/api/finance-saving-product/fixed/saving/createOrder")
    suspend fun createOrder(@Body req: CreateOrderReq): CreateOrderResp?

    /**
     * 查询计划详情
     */
    @GET("/api/finance-saving-product/fixed/saving/getPlanDetail")
    suspend fun getPlanDetail(@Query("orderId") orderId: String?, @Query("transType") transType: String?): GetPlanDetailResp?

    /**
     * 预览订单
     */
    @POST("/api/finance-saving-product/fixed/saving/getOrderPreview")
    suspend fun getOrderPreview(@Body req: PreviewOrderReq): CreateOrderResp?

    /**
     * 创建定期赎回订单
     */
    @POST("/api/finance-saving-product/fixed/saving/createWithdrawOrder")
    suspend fun createWithdrawOrder(@Body req: CreateWithdrawOrderReq): CreateWithdrawOrderResp?

    /**
     * 查询定期赎回订单详情
     */
    @GET("/api/finance-saving-product/fixed/saving/getOrderDetail")
    suspend fun getOrderDetail(@Query("orderId") orderId: String?, @Query("transType") transType: String?): GetOrderDetailResp?

    /**
     * 定期计划设置自动续约
     */
    @GET("/api/finance-saving-product/fixed/saving/updateRenewDepositSwitch")
    suspend fun updateRenewDepositSwitch(@Query("orderId") orderId: String, @Query("renewDepositSwitch") renewDepositSwitch: Int): CommonResult?

    /**
     * 预览赎回单
     */
    @GET("/api/finance-saving-product/v2/fixed/saving/getWithdrawOrderPreview")
    suspend fun getWithdrawOrderPreview(@Query("orderId") orderId: String): GetPlanDetailResp?

    /**
     * 提前赎回
     */

    @Headers(value = ["Convert-Form-Data: yes", "Black-Code: yes"])
    @FormUrlEncoded
    @POST("/api/finance-saving-product/fixed/advance/repay")
    suspend fun advanceRepay(@Field("advanceNo") advanceNo: String?): AdvanceRepayResp?

    /**
     * 查询到期支出账户
     */
    @GET("/api/finance-saving-product/fixed/saving/getPayoutOption")
    suspend fun getPayoutOptions(): GetPayoutOptionsResp?

    /**
     * 保存到期收款
     */
    @POST("/api/finance-saving-product/fixed/saving/savePayoutOptions")
    suspend fun savePayoutOptions(@Body req: SavePayoutOptionsReq?): CommonResult?

    /**
     * 查询到期续约弹窗信息
     */
    @GET("/api/finance-saving-product/fixed/saving/getRenewPopInfo")
    suspend fun getRenewPopInfo(): CommonBeanResult<WelvaRoPlanRenewPopBean>?


    @GET("/api/finance-saving-product/fixed/saving/getWithdrawOrderDetail")
    suspend fun getWithdrawOrderDetail(@Query("cashOrderId") orderId: String): CommonBeanResult<WithdrawOrderDetailResp>?

    /**
     * 活期理财
     */
    @GET("/api/finance-saving-product/cash/saving/getCashBoxHome")
    suspend fun getCashBoxHome(): GetCashBoxHomeResp?

    @GET("/api/finance-bff-product/v1/cashBox/getCashBoxHome")
    suspend fun getCashBoxAccountInfoByBFF(): GetCashBoxAccountInfoResp?

    @GET("/api/finance-account-core/v1/cashBoxTransactionHistory/detail")
    suspend fun getInterestDetail(@Query("orgOrderNo") orgOrderNo: String?): CommonBeanResult<CashBoxInterestDetail>?

    @GET("/api/finance-saving-product/cash/saving/getAllRateConfig")
    suspend fun getInterestRateConfig(): CommonBeanResult<GetInterestRateConfigResp>?

    @GET("/api/scene-activity-product/cashbox/getThreshold")
    suspend fun getCampaignThreshold(): GetThresholdResp?

    @GET("/api/finance-saving-product/v3/cash/saving/newMemberConfig")
    suspend fun getNewMemberConfig(): GetNewMemberConfigResp?


    @GET("/api/finance-saving-product/cash/saving/stateInfo")
    suspend fun getStateInfoList(): GetStateInfoListResp?

    @Headers("Convert-Form-Data: yes")
    @FormUrlEncoded
    @POST("/api/finance-saving-product/cash/saving/openAccount")
    suspend fun openAccount(@Field("isAutoTransfer") transType: Int, @Field("source") subTransType: String?): CommonResult?

    /**
     * 子账户信息更新
     */
    @POST("/api/flexi-service/v1/financialAccount/updateStateInfo")
    suspend fun editState(@Body req: EditStateReq?): CommonResult

    /**
     * From here on most cash box methods declare non-null return types, so an empty response body
     * raises an exception in the caller's coroutine instead of returning null; callers must catch
     * around these calls rather than null-check.
     */
    @GET("/api/postpay-virtual-bank/v1/postpay/account/isCashBoxNewcomer")
    suspend fun getCashBoxNewcomer(): CommonBeanResult<GetCashBoxNewcomerResp>

    @POST("/api/postpay-virtual-bank/v1/postpay/account/cashBoxTrialCalculation")
    suspend fun cashBoxTrialCalculation(@Body req: CashBoxTrialCalculationReq?): CommonListResultV2<TrialCalculation>


    /**活期开户*/
    @POST("/api/scene-activity-product/cashbox/open")
    @Headers("Black-Code: yes")
    suspend fun openCashBoxAccount(@Body req: OpenCashBoxAccountReq?): OpenCashBoxAccountResp

    /**
     * Takes no parameters; the balance arrives inside CommonBeanResult, and an empty body throws
     * because the return type is non-null.
     */
    @GET("/api/finance-saving-product/cash/saving/cashBoxRemainingBalance")
    suspend fun getCashBoxRemainingBalance(): CommonBeanResult<CashBoxRemainingBalance>



    /**
     * The Int type is always sent because it is non-null, written with toString, so type = 2
     * becomes ?type=2 on the request URL.
     */
    @GET("/api/finance-saving-product/cash/saving/getCashBoxBeforeOrder")
    suspend fun getCashBoxBeforeOrderConfig(@Query("type") type: Int): GetCashBoxBeforeOrderConfigResp

    /**
     * A null orderNo is left out of the query string by Retrofit while type is always sent, so
     * orderNo = null and type = 1 request only ?type=1.
     */
    @GET("/api/finance-saving-product/cash/saving/cashBoxDepositOrderDetails")
    suspend fun getCashBoxOrderDetail(
        @Query("orderNo") orderNo: String?,
        @Query("type") type: Int
    ): GetCashBoxOrderDetailResp

    /**
     * Sends the order object as the body with the Black-Code header. The withdrawal method below
     * uses the same request and response types, so only the path tells deposit and withdrawal
     * apart.
     */
    @Headers("Black-Code: yes")
    @POST("/api/finance-saving-product/cash/saving/createCashOrder")
    suspend fun createCashBoxOrder(@Body req: CreateCashBoxOrderReq?): CreateCashBoxOrderResp

    /**
     * Same body, header and reply types as createCashBoxOrder; a change to CreateCashBoxOrderReq
     * or CreateCashBoxOrderResp affects both flows.
     */
    @Headers("Black-Code: yes")
    @POST("/api/finance-saving-product/cash/saving/createWithdrawalCashBoxOrder")
    suspend fun createWithdrawCashBoxOrder(@Body req: CreateCashBoxOrderReq?): CreateCashBoxOrderResp

    /**
     * Mirrors getCashBoxOrderDetail, with the same query rules and the same
     * GetCashBoxOrderDetailResp type, but reads from the withdrawal details path.
     */
    @GET("/api/finance-saving-product/cash/saving/cashBoxWithdrawalOrderDetails")
    suspend fun getCashBoxWithdrawalOrderDetail(
        @Query("orderNo") orderNo: String?,
        @Query("type") type: Int
    ): GetCashBoxOrderDetailResp

    /**
     * The header array attaches both Black-Code and Convert-Form-Data; switchStatus is always
     * present, so 0 is sent as switchStatus=0. The plain CommonResult reply carries no payload.
     */
    @Headers(value = ["Black-Code: yes", "Convert-Form-Data: yes"])
    @FormUrlEncoded
    @POST("/api/finance-saving-product/v1/interestSwitch/config/update")
    suspend fun updateInterestSwitch(@Field("switchStatus") switchStatus: Int): CommonResult

    /**
     * Reads the switch state that updateInterestSwitch writes, wrapped in CommonBeanResult.
     */
    @GET("/api/finance-saving-product/v1/interestSwitch/config/get")
    suspend fun getInterestSwitch(): CommonBeanResult<GetInterestSwitchResp>


    /**
     * isOpen is sent as true or false text; when it is null Retrofit omits the field, so the form
     * body is empty and the server gets no isOpen value. This is one of the few cash box calls
     * whose result may be null.
     */
    @Headers(value = ["Convert-Form-Data: yes", "Black-Code: yes"])
    @FormUrlEncoded
    @POST("/api/finance-saving-product/cash/saving/cashCouponWriteOff")
    suspend fun cashCouponWriteOff(@Field("isOpen") isOpen: Boolean?): CashCouponWriteOffResp?

    @Headers("Black-Code: yes")
    @POST("/api/finance-saving-product/cash/saving/createCashCoupon")
    suspend fun createCashBoxCouponOrder(@Body req: CreateCashBoxCouponOrderReq?): CommonBeanResult<CreateCashBoxCouponOrderResp>


    /**
     * Takes the same request type and returns the same stat type as queryStat below, so one
     * QueryCashBoxStatReq instance can be sent to either backend prefix.
     */
    @POST("/api/postpay-virtual-bank/v1/cashBoxTransactionHistory/queryStat")
    suspend fun queryCashBoxStat(@Body req: QueryCashBoxStatReq?): QueryCashBoxStatResp

    /**
     * Uses the same request and response types as queryCashBoxStat, but posts to the target saving
     * account path under a different service prefix.
     */
    @POST("/api/finance-account-core/v1/targetSaving/account/queryStat")
    suspend fun queryStat(@Body req: QueryCashBoxStatReq?): QueryCashBoxStatResp

    /**
     * Pairs with queryCashBoxStat: same request type, but the reply holds the transaction list
     * rather than the stat figures.
     */
    @POST("/api/postpay-virtual-bank/v1/cashBoxTransactionHistory/queryList")
    suspend fun queryCashBoxTransactionList(@Body req: QueryCashBoxStatReq?): QueryCashBoxTransactionListResp

    /**
     * Uses the same request and list response types as queryCashBoxTransactionList, under the
     * target saving account path.
     */
    @POST("/api/finance-account-core/v1/targetSaving/account/queryList")
    suspend fun queryTargetSavingList(@Body req: QueryCashBoxStatReq?): QueryCashBoxTransactionListResp

    /**
     * Returns the current auto-transfer settings that updateAutoTransferConfig changes.
     */
    @GET("/api/finance-saving-product/autoTransfer/get")
    suspend fun getAutoTransferConfig(): CommonBeanResult<GetAutoTransferConfigResp>

    /**
     * All three fields are non-null, so each is always in the form body; an empty closeReason
     * still goes out as closeReason= with no value. The isAutoTransfer and source field names
     * match those sent by openAccount.
     */
    @Headers("Convert-Form-Data: yes")
    @FormUrlEncoded
    @POST("/api/finance-saving-product/autoTransfer/update")
    suspend fun updateAutoTransferConfig(@Field("isAutoTransfer") isAutoTransfer: Int, @Field("source") source: String
                                         , @Field("closeReason") closeReason: String): CommonResult

    /**
     * Both fields are required strings. The yes or no answer comes back as CommonBeanResult of
     * Boolean, so callers read it from the wrapper rather than from a raw value.
     */
    @Headers("Convert-Form-Data: yes")
    @FormUrlEncoded
    @POST("/api/finance-saving-product/autoTransfer/isPopUpForTradeResultPage")
    suspend fun isPopUpForTradeResultPage(@Field("transType") transType: String, @Field("subTransType") subTransType: String): CommonBeanResult<Boolean>

    /**
     * A plain GET with no parameters; being non-null, an empty body throws instead of returning
     * null.
     */
    @GET("/api/finance-saving-product/autoTransfer/remind")
    suspend fun getRemindTurnOnAutoSave(): GetRemindTurnOnAutoSaveResp

    /**
     * Takes QueryFundStatReq instead of QueryCashBoxStatReq, yet returns the same
     * QueryCashBoxTransactionListResp as the cash box and target saving list calls, so the same
     * list parsing applies to all three.
     */
    @POST("/api/finance-account-core/v1/fund/account/queryList")
    suspend fun queryFundList(@Body req: QueryFundStatReq?): QueryCashBoxTransactionListResp

    /**
     * Counterpart of queryFundList for statistics; the reply uses QueryCashBoxStatResp, the same
     * type as the cash box and target saving stat calls.
     */
    @POST("/api/finance-account-core/v1/fund/account/queryStat")
    suspend fun queryFundStat(@Body req: QueryFundStatReq?): QueryCashBoxStatResp

}
