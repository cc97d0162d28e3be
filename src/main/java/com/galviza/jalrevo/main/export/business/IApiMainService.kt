/*
 * Declares the HTTP endpoints the main module calls, as a Retrofit service interface; Retrofit
 * builds the implementation from the annotations. The endpoints cover app version upload, merchant
 * and order details, loyalty points, rewards and tasks, minor accounts and guardians, payment
 * preferences, the home and me pages, wealth modules and AI pictures. Two calling styles sit side
 * by side: suspend functions return the decoded body directly to a coroutine, and the others
 * return an RxJava 2 Observable that sends its request only when subscribed. Data goes out as a
 * converted @Body, as form fields or as query parameters, and each endpoint attaches its own
 * static @Headers flags.
 */
package com.galviza.jalrevo.main.export.business

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.main.export.bean.req.AIHistoryReq
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.bill.BillTotalCountReq
import com.galviza.jalrevo.core.bean.bill.BillTotalCountResp
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.bean.bill.TransHistoryRspV2
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.core.bean.req.CommonPageListReq
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.PointAccountDetailRsp
import com.galviza.jalrevo.core.bean.req.MicroAmountReq
import com.galviza.jalrevo.core.bean.req.MicroCommissionReq
import com.galviza.jalrevo.core.bean.rsp.MicroAmountResp
import com.galviza.jalrevo.core.bean.rsp.MicroCommissionResp
import com.galviza.jalrevo.core.bean.rsp.MerchantInfoResp
import com.galviza.jalrevo.core.bean.rsp.MerchantReceivedResp
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp
import com.galviza.jalrevo.core.bean.req.QueryQrCodeOrdersReq
import com.galviza.jalrevo.core.bean.rsp.PointConvertResp
import com.galviza.jalrevo.core.network.annotation.JsonName
import com.galviza.jalrevo.main.export.bean.req.BatchClaimPointReq
import com.galviza.jalrevo.main.export.bean.req.ClaimRewardReq
import com.galviza.jalrevo.main.export.bean.req.ClearRewardCacheReq
import com.galviza.jalrevo.main.export.bean.req.CreateMerchantPaymentOrderReq
import com.galviza.jalrevo.main.export.bean.req.CreateMerchantPaymentOrderRsp
import com.galviza.jalrevo.main.export.bean.req.InviteeListReq
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCheckSignReq
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCompleteReq
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderPreviewReq
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import com.galviza.jalrevo.main.export.bean.req.PremiumNoticeWithRewadReq
import com.galviza.jalrevo.main.export.bean.req.QueryHomeBusinessReq
import com.galviza.jalrevo.main.export.bean.req.QueryRefundBillDetailReq
import com.galviza.jalrevo.main.export.bean.req.ThirdAuthorizationCodeReq
import com.galviza.jalrevo.main.export.bean.req.ThresholdListRsp
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.main.export.bean.req.ThresholdRsp
import com.galviza.jalrevo.main.export.bean.AIPhotoTaskBean
import com.galviza.jalrevo.main.export.bean.rsp.AIConfirmAIGenerateBean
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductListRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryCouponVerificationHistoryRsp
import com.galviza.jalrevo.main.export.bean.req.AutoDeductListReq
import com.galviza.jalrevo.main.export.bean.rsp.BulkDisbursementOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.ChargeBackOrderRsp
import com.galviza.jalrevo.main.export.bean.rsp.CheckAppVersionAndUploadRsp
import com.galviza.jalrevo.main.export.bean.rsp.ClaimPalmZoneRewardsRsp
import com.galviza.jalrevo.main.export.bean.rsp.CommissionOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsV1HomeResp
import com.galviza.jalrevo.main.export.bean.rsp.GetCoinRsp
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.main.export.bean.rsp.GetInvestGuideConfigResp
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountResp
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountV2Resp
import com.galviza.jalrevo.main.export.bean.rsp.GuaranteeQueryRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeMePageMenuRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsTabInfo
import com.galviza.jalrevo.main.export.bean.rsp.InvestGuideBeanRsp
import com.galviza.jalrevo.main.export.bean.rsp.InviteeListResp
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.MerchantDisburseOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp
import com.galviza.jalrevo.main.export.bean.rsp.MerchantLogoRsp
import com.galviza.jalrevo.main.export.bean.rsp.MerchantOrderDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.MerchantOrderPreviewResp
import com.galviza.jalrevo.main.export.bean.rsp.TorneRaBean
import com.galviza.jalrevo.main.export.bean.rsp.MinorGuardianManagerResp
import com.galviza.jalrevo.main.export.bean.rsp.PalmPrizeItem
import com.galviza.jalrevo.main.export.bean.rsp.GarriViaDetail
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneCouponRsp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneReferEarnHomeResp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneRewardsList
import com.galviza.jalrevo.main.export.bean.rsp.BillSavingMonthDataRsp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTaskRewardsListResp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTasksRsp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTasksRspV2
import com.galviza.jalrevo.main.export.bean.rsp.PayCodeOrderDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsRewardBean
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsRewardNoticeBean
import com.galviza.jalrevo.main.export.bean.rsp.PremiumTrialClaimResultBean
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeBusinessRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHotProductModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHotStockModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryInsuranceModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryLastTransactionHistoryRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryModuleRankResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRankFundModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRecommendModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRefundBillDetailRsp
import com.galviza.jalrevo.main.export.bean.rsp.QuerySavingTaskModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingsModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.SavingMainBodyResultBean
import com.galviza.jalrevo.main.export.bean.rsp.TaskCenterRewardResultBean
import com.galviza.jalrevo.main.export.bean.rsp.ThirdAuthorizationCodeResp
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantListResp
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantOrderDetailResp
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantResp
import com.galviza.jalrevo.main.export.bean.rsp.UpdateAutoTransferConfig
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponData
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeNewUserConfigRsp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import com.galviza.jalrevo.main.export.bean.rsp.AIUploadDataBean
import okhttp3.MultipartBody
import retrofit2.http.Part
import retrofit2.http.Multipart
import retrofit2.http.Query

interface IApiMainService {
    /**
     * 触发更新版本，或上传应用版本
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/cfront/device/updateMaxVersion")
    suspend fun checkAppVersionAndUploadVersion(
        @Field("versionName") versionName: String?,
        @Field("versionCode") versionCode: Long?
    ): CommonBeanResult<CheckAppVersionAndUploadRsp>?

    /**
     * 请求授权码
     */
    @POST("/api/cfront/thirdOpenid/authorization")
    fun requestAuthorization(@Body req: ThirdAuthorizationCodeReq?): Observable<CommonBeanResult<ThirdAuthorizationCodeResp>>

    /**
     * 查询交易列表
     */
    @POST("/api/c-bff-product/bill/v2/queryWardBillList")
    suspend fun queryWardBillList(@Body req: TransHistoryReqV2?): TransHistoryRspV2?

    /**
     * 解绑商户
     */
    @GET("/api/cfront/merchant/unbindMerchantInfo")
    fun unbindMerchant(@Query("merchantNo") merchantNo: String?): Observable<CommonResult>

    /**
     * Sends the preview request as the converted body of the POST. Nothing goes out until the
     * Observable is subscribed, and each new subscription sends the request again. The data type
     * inside CommonBeanResult is declared nullable, so a success wrapper may carry no preview at
     * all, and callers must check it before reading fields. Passing null for req fails before any
     * request is sent, because Retrofit rejects null bodies.
     */
    @POST("/api/cfront/merchant/channel/calculation")
    fun queryMerchantPreviewInfo(@Body req: MerchantOrderPreviewReq?): Observable<CommonBeanResult<MerchantOrderPreviewResp?>>

    /**
     * 查询第三方支付商户通道信息
     */
    @POST("/api/cfront/merchant/queryThirdPartyMerchant")
    fun queryThirdPartyMerchant(): Observable<ThirdPartyMerchantListResp?>

    /**
     * Takes no parameters and no body, so the POST goes out with an empty request body and the
     * request itself carries no id. Unlike queryThirdPartyMerchant above, the result type is
     * neither nullable nor wrapped in CommonBeanResult, so the response must decode directly into
     * ThirdPartyMerchantResp.
     */
    @POST("/api/cfront/merchant/queryThirdPartyMerchantById")
    fun queryThirdPartyMerchantById(): Observable<ThirdPartyMerchantResp>

    /**
     * 查询第三方商户通道订单详情
     */
    @GET("/api/cfront/merchant/channel/queryMerChannelDetail")
    fun queryThirdPartyMerchantOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<ThirdPartyMerchantOrderDetailResp>>

    /**
     * 提交通道订单
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/merchant/channel/updateMerChannelOrderInfo")
    fun completeMerchantOrder(@Body req: MerchantOrderCompleteReq?): Observable<CommonResult?>

    /**
     * 商户通道订单检查
     */
    @POST("/api/cfront/merchant/channel/merChanneSign")
    fun checkMerchantOrderSign(@Body req: MerchantOrderCheckSignReq?): Observable<CommonResult?>

    /**
     * 查询商户信息
     */
    @POST("/api/cfront/merchant/queryBindMerchantInfo")
    fun queryMerchantList(): Observable<CommonListResultV2<MerchantListRsp?>?>

    /**
     * 商家列表logo
     */
    @GET("/api/cfront/merchant/queryMerchantLogoByMerId")
    fun getMerchantLogo(@Query("merchantNo") merchantNo: String?): Observable<CommonBeanResult<MerchantLogoRsp>?>

    /**
     * 商户转账订单
     */
    @GET("/api/cfront/merchant/merchantDisburseOrderDetail")
    fun getMerchantDisburseOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<MerchantDisburseOrderDetailRsp?>>

    /**
     * 商家订单详情
     */
    @GET("/api/cfront/merchant/merchantH5OrderDetail")
    fun getMerchantOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<MerchantOrderDetailRsp?>>

    /**
     * 商家代扣详情
     */
    @GET("/api/cfront/merchantdeduce/queryMerchantDecudeDetail")
    fun getAutoDeductOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<AutoDeductOrderDetailRsp?>>

    /**
     * One page of the member's auto-deduct agreements of an order type (SIGN or UNSIGN).
     */
    @POST("/api/cfront/merchantdeduce/queryMerchantDecudeList")
    fun queryAutoDeductList(@Body req: AutoDeductListReq): Observable<AutoDeductListRsp>

    /**
     * The signed-in member's own store: its merchant record, owner and approval state.
     */
    @GET("/api/cfront/merchant/queryMerchantInfo")
    fun getMerchantInfo(): Observable<CommonBeanResult<MerchantInfoResp>>

    /**
     * What the member's store has received in total: amount and number of orders.
     */
    @GET("/api/cfront/merchant/queryMerchantReceived")
    fun getMerchantReceived(): Observable<CommonBeanResult<MerchantReceivedResp>>

    /**
     * One page of the orders paid to the member's QR code, optionally within a date range.
     */
    @POST("/api/cfront/merchant/queryQrCodeOrder")
    fun queryQrCodeOrder(@Body req: QueryQrCodeOrdersReq): Observable<CommonBeanResult<QrCodeOrderResp>>

    /**
     * The micro merchant's received payments and commission over a period.
     */
    @POST("/api/cfront/merchant/queryMicroAmount")
    fun getMicroAmount(@Body req: MicroAmountReq): Observable<MicroAmountResp?>

    /**
     * One page of a month of the micro merchant's received payments with their commission.
     */
    @POST("/api/cfront/merchant/queryMicroCommission")
    fun getMicroCommission(@Body req: MicroCommissionReq): Observable<MicroCommissionResp>

    /**
     * One page of the coupons the merchant verified, of one history type.
     */
    @GET("/api/cfront/coupon/queryVerificationHistory")
    fun queryCouponVerificationHistory(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): Observable<QueryCouponVerificationHistoryRsp>

    /**
     * 查询退款详情
     */
    @POST("/api/cfront/bill/traHisRefundDetail")
    fun getRefundDetail(@Body req: QueryRefundBillDetailReq?): Observable<CommonBeanResult<QueryRefundBillDetailRsp?>>

    /**
     * GET keyed only by orderNo. If orderNo is null, Retrofit leaves the query parameter out, so
     * the request reaches the path with no order named. The detail inside the wrapper is nullable,
     * so an empty data field decodes without error, and the caller has to handle that case.
     */
    @GET("/api/cfront/bill/chargeback")
    fun queryChargeBackOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<ChargeBackOrderRsp?>>

    /**
     * Follows the same pattern as the chargeback lookup above: one orderNo query parameter,
     * dropped when null, and a CommonBeanResult whose CommissionOrderDetailRsp may be null. Only
     * the path, under the settlement incentive service, and the decoded type differ.
     */
    @GET("/api/cfront/settlement/incentive/queryOrderDetail")
    fun queryCommissionOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<CommissionOrderDetailRsp?>>

    /**
     * 商户批量转账通知订单
     */
    @GET("/api/cfront/mCustomerManagement/query/notication/bulk")
    fun queryBulkDisbursementOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<BulkDisbursementOrderDetailRsp?>>

    /**
     * 查询积分流水信息
     */
    @POST("/api/cfront/loyalty/statementView")
    fun getPointStatement(@JsonName("loyaltyOrderId") @Body loyaltyOrderId: String?): Observable<GetPointFlowRsp?>

    /**
     * The member's point account: available points, points per coin and the points about to expire.
     */
    @POST("/api/cfront/loyalty/accountDetail")
    fun getPointAccountDetail(): Observable<PointAccountDetailRsp>

    /**
     * Exchanges pointsAmount points for coins.
     */
    @POST("/api/cfront/loyalty/exchangePoints")
    fun exchangePoints(@JsonName("pointsAmount") @Body pointsAmount: Long): Observable<PointConvertResp>

    /**
     * 查询优惠券列表
     */
    @GET("/api/scene-activity-product/rewards/getComboCoupons")
    suspend fun queryCouponList(): CommonBeanResult<HomeCouponRewardsRsp>

    /**
     * 领取优惠券
     */
    @POST("/api/scene-activity-product/rewards/claimCombo")
    @Headers("Black-Code: yes")
    suspend fun claimCouponPackage(@JsonName("claimId") @Body claimId: Long?): CommonBeanResult<PalmZoneCouponRsp>


    /**
     * Unlike the Observable methods, this suspend call runs once per invocation and returns a
     * non-null CommonResult. A transport failure or a non-2xx status is thrown to the calling
     * coroutine, so callers need their own try/catch or exception handler. A null req throws
     * before sending, because Retrofit rejects null bodies.
     */
    @Headers("Black-Code: yes")
    @POST("/api/wallet-base-service/wallet/home/marketingCenterCacheClear")
    suspend fun clearRewardsResultCache(@Body req: ClearRewardCacheReq?): CommonResult


    @Headers("Black-Code: yes")
    @POST("/api/wallet-base-service/cfront/home/marketingCenterReceive")
    suspend fun claimRewardsCenterReward(@Body req: ClaimRewardReq?): CommonResult


    /**
     * Sends a form-encoded POST with the single field taskSceneType, which is non-null and
     * therefore always present, so the form is never empty. Three static headers go with it. The
     * result and its wrapper are both nullable, so callers must handle a null CommonBeanResult as
     * well as a null TaskCenterRewardResultBean inside it.
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Use_Sign_V2: yes", "Convert-Form-Data: yes")
    @POST("/api/wallet-base-service/home/taskCenterExecute")
    suspend fun claimTaskCenterReward(@Field("taskSceneType") taskSceneType: String): CommonBeanResult<TaskCenterRewardResultBean>?


    /**
     * minor account start
     */

    /**
     * 查询需要监护人代表的minor账户列表
     */
    @GET("/api/online-agent-product/agent/teen/allTeenByGuardian")
    suspend fun allTeenByGuardian(): CommonListResultV2<TorneRaBean>?

    /**
     * 查询监护授权申请记录
     */

    @GET("/api/online-agent-product/agent/teen/guardianAuthApplyRecord")
    suspend fun guardianAuthApplyRecord(): CommonListResultV2<TorneRaBean>?

    /**
     * 查询未成年账户信息
     */
    @GET("/api/online-agent-product/agent/teen/teenManageInfo")
    suspend fun queryTorneRaDetail(@Query("teenMemberId") teenMemberId: String?): CommonBeanResult<TorneRaBean>?


    /**
     * Minor 取消授权预检查
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/online-agent-product/agent/teen/guardianCancelAuthPre")
    suspend fun guardianCancelAuthPre(@Field("teenMemberId") teenMemberId: String): CommonStringResult?


    /**
     * Minor 取消授权确认
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/online-agent-product/agent/teen/guardianCancelAuth")
    suspend fun guardianCancelAuth(
        @Field("teenMemberId") teenMemberId: String,
        @Field("validatorToken") validatorToken: String?,
        @Field("authCancelToken") authCancelToken: String?,
        @Field("validatorType") validatorType: Int?
    ): CommonBooleanResult?

    /**
     * Minor 授权延长预检查
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/online-agent-product/agent/teen/authDelayPre")
    suspend fun authDelayPre(@Field("teenMemberId") teenMemberId: String): CommonStringResult?

    /**
     * Minor 授权延长确认
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/online-agent-product/agent/teen/authDelay")
    suspend fun authDelay(
        @Field("teenMemberId") teenMemberId: String,
        @Field("validatorToken") validatorToken: String?,
        @Field("authDelayToken") authDelayToken: String?,
        @Field("validatorType") validatorType: Int?
    ): CommonBeanResult<Long>?

    /**
     * 监护人信息
     */
    @GET("/api/online-agent-product/agent/teen/finaGuardianByTeenMemberId")
    suspend fun finaGuardianByTeenMemberId(): CommonBeanResult<MinorGuardianManagerResp>?


    /**
     * minor account end
     */

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/message/msg/clearMessageBox")
    suspend fun markMessageAsRead(
        @Field("msgObjectId") msgObjectId: String?,
        @Field("templateCode") templateCode: String?
    ): CommonResult?

    /**
     * 邀请列表数据请求
     */
    @POST("/api/cfront/member/queryInvitList")
    fun queryInviteeList(@Body req: InviteeListReq?): Observable<InviteeListResp?>

    /**
     * 查询偏好支付方式列表
     */
    @POST("/api/cashier-center/cashier/config/app/queryPreferPaymentMethodList")
    suspend fun queryPaymentMethodList(@Body req: PaymentMethodListResp.DataBean.Data): CommonListResultV2<PaymentMethodListResp.DataBean.Data?>?

    /**
     * 设置偏好支付方式
     */
    @POST("/api/cashier-center/cashier/config/app/setPreferPaymentMethod")
    suspend fun setPaymentMethod(@Body req: PaymentMethodListResp.DataBean.Data): CommonResult?

    @GET("/api/online-agent-product/vip/reward/homepage")
    suspend fun queryPremiumResultWithReward(): CommonBeanResult<PremiumBenefitsRewardBean>?

    @POST("/api/online-agent-product/vip/benefit/benefitClaimCarousel")
    suspend fun queryPremiumNoticeWithReward(@Body req: PremiumNoticeWithRewadReq): CommonBeanResult<PremiumBenefitsRewardNoticeBean>

    /**
     * 领取试用高级权益
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/online-agent-product/vip/task/claim")
    suspend fun claimTrialPremiumResult(
        @Field("taskCode") taskCode: String
    ): CommonBeanResult<PremiumTrialClaimResultBean>?
    /**
     * 获取创建资金归集配置信息
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/amount/threshold/create")
    suspend fun createOneStepPayThreshold(@Body body: ThresholdReq?): CommonResult

    /**
     * 获取修改资金归集配置信息
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/member/amount/threshold/modifyV2")
    suspend fun setOneStepPayThreshold(@Body body: ThresholdReq?): CommonResult

    /**
     * 获取资金归集金额限制
     */
    @POST("/api/cfront/basic-data/queryAmountLimitCountryCode")
    suspend fun queryOneStepPaymentThresholds(): ThresholdListRsp

    /**
     * 获取用户资金归集配置信息
     */
    @GET("/api/cfront/member/amount/threshold/memberId")
    suspend fun queryOneStepPayThreshold(): CommonBeanResult<ThresholdRsp>

    /**
     * The request parameter is non-null here, so the null-body failure seen in neighbouring
     * methods cannot arise from Kotlin callers. Both the wrapper and the
     * CreateMerchantPaymentOrderRsp inside it are nullable, so two separate null checks are needed
     * before an order can be read.
     */
    @POST("/api/scene-offline-product/payCode/createPayCodeOrder")
    @Headers("Black-Code: yes")
    suspend fun createMerchantPaymentOrder(@Body body: CreateMerchantPaymentOrderReq): CommonBeanResult<CreateMerchantPaymentOrderRsp?>?

    /**
     * 查询排行模块信息
     */
    @GET("/api/scene-activity-product/rewards/revision/getModuleList")
    suspend fun queryModuleRank(): CommonListResultV2<QueryModuleRankResp>

    /**
     * Uses the same PalmZoneTasksReq as queryHomeRewardTasks and getMoreRewardTaskList below, but
     * each of the three decodes a different response type. Here the response is the V2 task list
     * inside a CommonBeanResult, and both levels may be null. A request built for one of these
     * paths can be reused for the others.
     */
    @POST("/api/scene-activity-product/rewards/revision/getSpecialTaskListV2")
    suspend fun queryPalmZoneTasks(@Body req: PalmZoneTasksReq): CommonBeanResult<PalmZoneTasksRspV2?>?


    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes", "Use_Sign_V2: yes")
    @POST("/api/wallet-bff-product/wallet/home/queryHomeData2")
    suspend fun queryHomeInfo(
        @Field("funCount") funCount: Int,
        @Field("appDowngrade") appDowngrade: Boolean,

    ): GetHomeCommonRsp

    /**
     * One of four home-page calls: this one posts to queryHomeData1, queryHomeInfo to
     * queryHomeData2, queryHomeData3 to its own path, and queryHomeRewardTasks to queryHomeData4.
     * This one sends no body and no fields, so the POST body is empty. Retrofit trims the header
     * value, so "Ignore-Common-Dialog:yes" without a space after the colon still sends the value
     * "yes".
     */
    @Headers("Ignore-Common-Dialog:yes", "Use_Sign_V2: yes")
    @POST("/api/wallet-bff-product/wallet/home/queryHomeData1")
    suspend fun queryHomeAccountInfo(): CommonBeanResult<QueryHomeAccountInfoRsp?>?

    @Headers("Use_Sign_V2: yes")
    @POST("/api/c-bff-product/home/queryHomeData3")
    suspend fun queryHomeData3(@Body req: QueryHomeBusinessReq): CommonBeanResult<QueryHomeBusinessRsp?>?

    @Headers("Use_Sign_V2: yes", "No-Token: yes", "Black-Code: yes")
    @POST("/api/wallet-base-service/wallet/home/queryHomeData4")
    suspend fun queryHomeRewardTasks(@Body req: PalmZoneTasksReq): CommonBeanResult<HomeRewardsCenterRsp?>

    /**
     * GET with no parameters, returning the rewards tab information. The CommonBeanResult itself
     * is non-null but its HomeRewardsTabInfo may be null. Callers must therefore handle a
     * successful response that has no tab data.
     */
    @GET("/api/scene-activity-product/rewards/revision/getRewardPageInfo")
    suspend fun getRewardPageInfo(): CommonBeanResult<HomeRewardsTabInfo?>

    /**
     * Sends the same PalmZoneTasksReq as queryPalmZoneTasks, but to the getMoreTaskListV2 path,
     * with the No-Token header. It decodes PalmZoneTasksRsp directly, without a CommonBeanResult
     * wrapper and as a non-null value, so the response shape differs from the V2 call above even
     * though the request is shared.
     */
    @Headers("No-Token: yes")
    @POST("/api/scene-activity-product/rewards/revision/getMoreTaskListV2")
    suspend fun getMoreRewardTaskList(@Body req: PalmZoneTasksReq): PalmZoneTasksRsp


    /**
     * Registration ad config, sent with No-Token. gaId is the only query parameter; when it is
     * null, Retrofit omits it and the GET goes to the bare path. The response data may be null
     * inside a non-null wrapper.
     */
    @GET("/api/c-bff-product/startAppBasic/queryRegisterAd")
    @Headers("No-Token: yes")
    suspend fun queryWelcomeNewUserConfig(@Query("gaId") gaId: String?): CommonBeanResult<WelcomeNewUserConfigRsp?>

    /**
     * 查询回归用户优惠券
     */
    @GET("/api/scene-activity-product/welcomeback/getHomeWelcomeRewardInfo")
    suspend fun queryWelcomeBackCoupon(): CommonBeanResult<WelcomeCouponData>?

    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST(" /api/social-product/lottery/member/availableLottery")
    suspend fun queryPalmPrizeListResult(@Field("isSupportHide") isSupportHide: Boolean?): CommonListResultV2<PalmPrizeItem>?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/wallet-bff-product/home/assert/banner/report")
    suspend fun handleAsserBannerReport(@Field("businessId") businessId: String): CommonResult


    /**
     * Form POST with taskNum and rewardSpecialMemberCycleId, the latter bound from the Kotlin
     * parameter id. Both are nullable; a null value is left out of the form, and with both null
     * the body is an empty form. The next method, claimTaskRewards, shares the cycle id field and
     * the ClaimPalmZoneRewardsRsp result type, but identifies the reward by memberTaskNo instead
     * of taskNum.
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/scene-activity-product/rewardSpecial/claimedProgressBarReward")
    suspend fun claimProgressRewards(
        @Field("taskNum") taskNum: Int?,
        @Field("rewardSpecialMemberCycleId") id: Long?
    ): CommonBeanResult<ClaimPalmZoneRewardsRsp>?

    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/scene-activity-product/rewards/revision/claimedTaskRewardV2")
    suspend fun claimTaskRewards(
        @Field("memberTaskNo") memberTaskNo: String?,
        @Field("rewardSpecialMemberCycleId") id: Long?
    ): CommonBeanResult<ClaimPalmZoneRewardsRsp>?


    @GET("/api/wallet-bff-product/home/queryTransactionHistoryLastList")
    @Headers("No-Token: yes")
    suspend fun queryLastTransactionHistory(): QueryLastTransactionHistoryRsp?

    /**
     * HOME 查询热门基金模块数据
     */
    @Headers("No-Token: yes")
    @POST("/api/finance-fund-product/v1/fund/listRankingListTypeWithFund/notLogin")
    suspend fun queryFundModuleWithoutLogin(@JsonName("entry") @Body entry: String): CommonBeanResult<QueryRankFundModuleResp?>?


    @Headers("No-Token: yes")
    @POST("/api/finance-fund-product/v1/fund/listRankingListTypeWithFund")
    suspend fun queryFundModule(@JsonName("entry") @Body entry: String): CommonBeanResult<QueryRankFundModuleResp?>?

    /**
     * HOME 查询目标储蓄模块数据
     */
    @Headers("No-Token: yes")
    @POST("/api/finance-bff-product/v1/wealth/index/listTargetSavingCategory")
    suspend fun getSavingTarget(): CommonListResultV2<QueryTargetSavingModuleResp?>?

    /**
     * HOME 查询热门保险模块数据
     */
    @Headers("No-Token: yes")
    @POST("/api/finance-insure-product/v1/insure/query/hotProductList")
    suspend fun queryInsuranceModule(): CommonListResultV2<QueryInsuranceModuleResp?>?

    /**
     * HOME 查询热门保险模块数据, 未登录状态
     */
    @Headers("No-Token: yes")
    @POST("/api/finance-insure-product/v1/insure/query/hotProductListWithoutLogin")
    suspend fun queryInsuranceModuleWithoutLogin(): CommonListResultV2<QueryInsuranceModuleResp?>?

    @Headers("No-Token: yes")
    @GET("/api/finance-saving-product/fixed/saving/getHotProductWithoutLogin")
    suspend fun getHotProductWithoutLogin(): CommonBeanResult<QueryHotProductModuleResp?>?

    /**
     * 查询热门股票模块
     */
    @Headers("No-Token: yes")
    @GET("/api/finance-channels/v1/rockFlow/stock/hotStocks")
    suspend fun queryHotStocksModule(): CommonListResultV2<QueryHotStockModuleResp?>?

    /**
     * My Self 模块数据请求
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/wallet-base-service/me/queryMeTop")
    suspend fun queryMeTabTotalAssetInfo(): CommonBeanResult<MeTabTotalAssetInfo?>?

    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/c-bff-product/home/v3/meMenu")
    suspend fun mePageMenuList(
        @Field("enableBioLogin") enableBioLogin: Boolean?,
        @Field("enableBioPay") enableBioPay: Boolean?,
        @Field("systemNotification") systemNotification: Boolean?,
        @Field("bioType") bioType: Int?,
    ): HomeMePageMenuRsp

    /**
     * HOME 查询推荐内容数据
     */
    @Headers("No-Token: yes")
    @GET("/api/finance-bff-product/v1/saving/finance/getRecommendContentInfo")
    suspend fun getRecommendContentInfo(): CommonBeanResult<QueryRecommendModuleResp>

    @Headers("No-Token: yes")
    @POST("/api/finance-bff-product/v1/marketingPosition/getMarketingPosition")
    suspend fun getMarketingPosition(@JsonName("scene") @Body scene: Int): CommonBeanResult<QuerySavingTaskModuleResp>

    /**
     * POST with no parameters, so Retrofit sends an empty request body. Whatever identifies the
     * member must come from outside this method's arguments. The guarantee detail inside the
     * wrapper may be null.
     */
    @POST("/api/member-product/right/guarantee/detail")
    suspend fun guaranteeDetail(): CommonBeanResult<GuaranteeQueryRsp?>

    /**
     * The BatchClaimPointReq is nullable in the signature, but a null value makes Retrofit throw
     * IllegalArgumentException before sending, so callers must always build a request. The result
     * and its wrapper are nullable, and only a CommonResult comes back, with no per-point detail.
     */
    @POST("/api/marketing-service/loyalty/account/batchClaimPoint")
    suspend fun batchClaimPoint(@Body req: BatchClaimPointReq?): CommonResult?

    @POST("/api/market-game2-product/giftRain/giftRainLottery")
    @Headers("Black-Code: yes")
    fun getCoin(@Header("GAME-PRODUCT-ACTIVITY-CODE") activityCode: String, @JsonName("hitNum") @Body hitNum: Int): Observable<GetCoinRsp>

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/c-bff-product/home/darkModeSetting")
    suspend fun reportDarkModeSetting(@Field("status") status: Int?): CommonResult

    /**
     * GET with appSource as a non-null Int, so the query parameter is always sent, including 0. It
     * decodes into GetInvestGuideConfigResp, the same kind of guide config that
     * getSavingFinanceHomeNotLogin below receives as InvestGuideBeanRsp; the two use different
     * types and paths.
     */
    @GET("/api/finance-saving-product/cash/saving/getBusinessLicense")
    @Headers("No-Token: yes")
    suspend fun getBusinessLicense(@Query("appSource") appSource: Int): CommonBeanResult<GetInvestGuideConfigResp>?

    @GET("/api/finance-bff-product/v1/saving/finance/index")
    @Headers("No-Token: yes")
    suspend fun getFinanceSavingsV1Home(): CommonBeanResult<FinanceSavingsV1HomeResp>?

    @GET("/api/finance-saving-product/fixed/saving/getHotProduct")
    @Headers("No-Token: yes")
    suspend fun getHotProduct(): CommonBeanResult<QueryHotProductModuleResp?>?

    @POST("/api/finance-bff-product/v1/wealth/index/getTopInfo")
    @Headers("No-Token: yes")
    suspend fun getSavingFinanceHomeNotLogin(): CommonBeanResult<InvestGuideBeanRsp>?

    @GET("/api/finance-saving-product/v1/targetSaving/getTrendingTarget")
    @Headers("No-Token: yes")
    suspend fun queryTargetModule(): CommonBeanResult<QueryTargetSavingsModuleResp>

    /**
     * Observable call for the member's rewards list, with paging carried in CommonPageListReq.
     * Each subscription sends a fresh request, so resubscribing to page again re-runs it, and a
     * null req fails before anything is sent.
     */
    @POST("/api/cfront/v2/activity/zone/getMyRewards")
    fun palmZoneRewards(@Body req: CommonPageListReq?): Observable<CommonBeanResult<PalmZoneRewardsList>>

    /**
     * Suspend GET with no arguments, returning the latest refer-and-earn home data. The wrapper
     * and its data are both non-null in the signature.
     */
    @GET("/api/cfront/referEarn/latest")
    suspend fun queryReferEarnHome(): CommonBeanResult<PalmZoneReferEarnHomeResp>

    ////////////////////////////////////////////////////////////////////////////////mvvm
    @GET("/api/c-bff-product/account/getmyassets")
    @Headers("No-Token: yes")
    suspend fun getUserAssetsAmountForMVVM(): GetUserAssetsAmountResp?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes", "No-Token: yes")
    @POST("/api/finance-bff-product/v1/wealthCommon/getWealthMainbodyInfo/noLogin")
    suspend fun getWealthMainbodyInfo(@Field("entry") entry: String): CommonBeanResult<SavingMainBodyResultBean>

    /**
     * Unlike getUserAssetsAmountForMVVM above, this asset query carries no No-Token header. It
     * decodes into a CommonBeanResult wrapping GetUserAssetsAmountV2Resp instead of a bare
     * nullable response, so the two asset calls cannot share parsing code.
     */
    @GET("/api/wallet-base-service/me/queryMyAssets")
    suspend fun getUserAssetsAmountV2(): CommonBeanResult<GetUserAssetsAmountV2Resp>

    /**
     * Sends the paging request as a CommonListReq body with No-Token, and returns the reward
     * history in a nullable wrapper. Because the request type is non-null, the Retrofit null-body
     * failure cannot come from Kotlin callers here.
     */
    @Headers("No-Token: yes")
    @POST("/api/scene-activity-product/rewardSpecial/getRewardHistory")
    suspend fun queryZoneTaskReward(@Body req: CommonListReq): CommonBeanResult<PalmZoneTaskRewardsListResp>?


    @GET("/api/risk-control/compensationInfo/compensationDetail")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun getGarriViaDetail(@Query("compensationNo") compensationNo: String?): CommonBeanResult<GarriViaDetail>?

    @GET("/api/scene-offline-product/payCode/queryPayCodeOrderDetail")
    suspend fun getOrderDetailByPayCode(@Query("orderNo") orderNo: String?): CommonBeanResult<PayCodeOrderDetailBean>?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/finance-saving-product/autoTransfer/update")
    suspend fun updateAutoTransferConfig(@Field("isAutoTransfer") isAutoTransfer: Int, @Field("source") source: String?): CommonBeanResult<UpdateAutoTransferConfig>

    /**
     * Posts the bill total count request to the same bill v2 ward-bill area that queryWardBillList
     * uses. A null req throws before sending, and the CommonBeanResult that comes back may itself
     * be null.
     */
    @POST("/api/c-bff-product/bill/v2/wardBill/totalAmount")
    suspend fun getBillTotalCount(@Body req: BillTotalCountReq?): CommonBeanResult<BillTotalCountResp>?

    /**
     * One generated AI picture (a record of the user's AI creations) by its id.
     */
    @GET("/api/cfront/ai/queryImageDetail")
    suspend fun queryAIImageDetail(@Query("id") id: String?): CommonBeanResult<AIGenerateImageDetailBean>

    /**
     * How many AI creations the user has left.
     */
    @GET("/api/cfront/ai/queryRemainingTimes")
    suspend fun queryAIRemainingTimes(): CommonBeanResult<AIRemainingTimeBean>

    /**
     * Deletes one of the user's AI creation records.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cfront/ai/deleteRecord")
    suspend fun deleteAIRecord(@Field("id") id: String?): CommonResult

    /**
     * Starts the AI generation of an uploaded picture with a template.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cfront/ai/confirmAIGenerate")
    suspend fun confirmAIGenerate(
        @Field("fileId") fileId: String?,
        @Field("fileMd5") fileMd5: String?,
        @Field("modelCode") modelCode: String?,
        @Field("outerBizOrderNo") outerBizOrderNo: String?
    ): CommonBeanResult<AIConfirmAIGenerateBean>

    /**
     * The AI home page's template groups.
     */
    @GET("/api/cfront/ai/queryTemplateList")
    suspend fun queryAITemplateList(): CommonListResultV2<AIModelListBean>

    /**
     * The AI home page's task list (tasks that earn more creations).
     */
    @GET("/api/cfront/ai/queryTaskList")
    suspend fun queryAITaskList(): CommonListResultV2<AIPhotoTaskBean>

    /**
     * Claims a finished AI task's reward by its member task number.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cfront/ai/claimTaskReward")
    suspend fun claimAITaskReward(@Field("memberTaskNo") memberTaskNo: String?): CommonResult

    /**
     * Uploads the picture an AI creation starts from; the answer's token names the uploaded file.
     */
    @Multipart
    @POST("/api/cfront/ai/uploadPicture")
    suspend fun uploadAIPicture(@Part file: MultipartBody.Part): CommonBeanResult<AIUploadDataBean>

    /**
     * One page of the user's generated AI pictures, newest first.
     */
    @POST("/api/cfront/ai/queryHistory")
    suspend fun queryAIHistory(@Body req: AIHistoryReq): CommonListResult<AIGenerateImageDetailBean>

    /**
     * The user's earlier pictures an AI creation can start from.
     */
    @GET("/api/cfront/ai/queryPhotoList")
    suspend fun queryAIPhotoList(): CommonListResult<AISelectPhotoBean>

    /**
     * Whether a new AI creation with the template [modelCode] may start.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cfront/ai/checkGenerate")
    suspend fun checkAIGenerate(@Field("modelCode") modelCode: String?): CommonResult

    /**
     * What the user saved month by month up to [billMonth] ("yyyy-MM"), with the unused coupons
     * and points.
     */
    @GET("/api/cfront/bill/monthSavings")
    fun monthSavings(@Query("billMonth") billMonth: String?): Observable<BillSavingMonthDataRsp>

}
