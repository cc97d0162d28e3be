/*
 * Declares the credit module's Retrofit endpoints for card and cash-loan accounts, bills and
 * repayment plans, coupons, unfreeze tasks, one-loop login, referral rewards and uploaded risk
 * data. Every member is an abstract method that only describes an HTTP request, so the interface
 * holds no state and needs no call order of its own. Many endpoints come in pairs: one returns an
 * RxJava Observable, which under Retrofit's RxJava call adapter sends the request on each
 * subscription, and one is a suspend function that sends it when invoked and returns the parsed
 * body. Paired methods share path, headers and parameters. Data goes out as a JSON @Body, as form
 * fields, or as query parameters, and some requests add marker headers such as No-Token,
 * Black-Code, Convert-Form-Data or an activity code.
 */
package com.galviza.jalrevo.credit.network

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PaymentMethodResp
import com.galviza.jalrevo.core.bean.req.QueryPaymentPlanReq
import com.galviza.jalrevo.credit.bean.resp.QueryPaymentPlanResp
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.req.CommonPageListReq
import com.galviza.jalrevo.core.bean.req.UploadDeviceInfoReq
import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.core.network.annotation.JsonName
import com.galviza.jalrevo.credit.ui.activity.okcard.AuditResultData
import com.galviza.jalrevo.credit.ui.activity.okcard.CLPreApplyRequest
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactAuditReq
import com.galviza.jalrevo.credit.bean.BorrowAllDiscountConfig
import com.galviza.jalrevo.credit.bean.CouponAndPoint
import com.galviza.jalrevo.credit.bean.FlexiCashBalanceData
import com.galviza.jalrevo.credit.bean.LoanEnterPreCheckInfo
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfoV2
import com.galviza.jalrevo.credit.bean.RaiseRecord
import com.galviza.jalrevo.credit.bean.UnfreezeResp
import com.galviza.jalrevo.credit.bean.UserDeduceDateResp
import com.galviza.jalrevo.credit.bean.req.CLBillDetailReq
import com.galviza.jalrevo.credit.bean.req.CLBorrowAllDiscountConfigReq
import com.galviza.jalrevo.credit.bean.req.CLCalcReturnSendCouponReq
import com.galviza.jalrevo.credit.bean.req.CLComparePhotoReq
import com.galviza.jalrevo.credit.bean.req.CLComparePhotoResp
import com.galviza.jalrevo.credit.bean.req.CLCreateDownPaymentWalletOrderReq
import com.galviza.jalrevo.credit.bean.req.CLCurrentBillReq
import com.galviza.jalrevo.credit.bean.req.CLFamilyAndFriendPayReq
import com.galviza.jalrevo.credit.bean.req.CLHistoryBillReq
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.req.CLQueryApplyAuditResultReq
import com.galviza.jalrevo.credit.bean.req.CLRepayOrderReq
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import com.galviza.jalrevo.credit.bean.req.CLTaskReq
import com.galviza.jalrevo.credit.bean.req.CLWithdrawReq
import com.galviza.jalrevo.credit.bean.req.GetAvailableCouponListReq
import com.galviza.jalrevo.credit.bean.req.GetPriorityCouponReq
import com.galviza.jalrevo.credit.bean.req.MTNLoginReq
import com.galviza.jalrevo.credit.bean.req.OcCloseListReq
import com.galviza.jalrevo.credit.bean.req.MultiMediaReq
import com.galviza.jalrevo.credit.bean.req.OLRepaymentListReq
import com.galviza.jalrevo.credit.bean.req.OcAddContactReq
import com.galviza.jalrevo.credit.bean.req.OcApplyReq
import com.galviza.jalrevo.credit.bean.req.OcFeedbackReq
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.bean.req.OcOrderDetailReq
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.bean.req.OcPhoneLockErrorReq
import com.galviza.jalrevo.credit.bean.req.OcRepaidRecordListReq
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.req.OcSaveSmsTokenReq
import com.galviza.jalrevo.credit.bean.req.OcUnfreezeReq
import com.galviza.jalrevo.credit.bean.req.OcUploadALiFaceResultReq
import com.galviza.jalrevo.credit.bean.req.OcUploadDeviceInfo
import com.galviza.jalrevo.credit.bean.req.OcUploadRouterReq
import com.galviza.jalrevo.credit.bean.req.OcVerifyOneLoopReq
import com.galviza.jalrevo.credit.bean.req.PermissionReq
import com.galviza.jalrevo.credit.bean.req.QueryBusinessConfigReq
import com.galviza.jalrevo.credit.bean.req.QueryInstallmentWithdrawReq
import com.galviza.jalrevo.credit.bean.req.QueryLoanAmountIncreaseReq
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailReq
import com.galviza.jalrevo.send_money.bean.QueryRecipientReq
import com.galviza.jalrevo.credit.bean.req.QueryWithdrawPreReq
import com.galviza.jalrevo.credit.bean.req.SendMTNOTPReq
import com.galviza.jalrevo.credit.bean.req.SendOneLoopOTPReq
import com.galviza.jalrevo.credit.bean.req.SignInstallmentWithdrawReq
import com.galviza.jalrevo.credit.bean.req.TemporaryUnlockReq
import com.galviza.jalrevo.credit.bean.req.UpLoadLoanDialogPopUps
import com.galviza.jalrevo.credit.bean.req.UploadDeviceLocationReq
import com.galviza.jalrevo.credit.bean.req.UploadMonoTokenReq
import com.galviza.jalrevo.credit.bean.resp.CLBillDetailResp
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponResp
import com.galviza.jalrevo.credit.bean.resp.CLBorrowRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLCalcReturnSendCouponResp
import com.galviza.jalrevo.credit.bean.resp.CLCashInfoResp
import com.galviza.jalrevo.credit.bean.resp.CLCheckBvnResp
import com.galviza.jalrevo.credit.bean.resp.CLCreateDownPaymentWalletOrderResp
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillResp
import com.galviza.jalrevo.credit.bean.resp.CLExtendPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLFamilyAndFriendPayResp
import com.galviza.jalrevo.credit.bean.resp.CLFirstRepaymentResp
import com.galviza.jalrevo.credit.bean.resp.CLH5BorrowUrlResp
import com.galviza.jalrevo.credit.bean.resp.CLHistoryBillResp
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLMultipleRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenUserListResp
import com.galviza.jalrevo.credit.bean.resp.CLOrderDetailResp
import com.galviza.jalrevo.credit.bean.resp.CLQueryApplyAuditResultResp
import com.galviza.jalrevo.credit.bean.resp.CLQueryBorrowLoanProductResp
import com.galviza.jalrevo.credit.bean.resp.CLQueryFirstLoanBean
import com.galviza.jalrevo.credit.bean.resp.CLRepayOrderResp
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.credit.bean.resp.CLWithdrawResp
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo
import com.galviza.jalrevo.credit.bean.resp.MTNLoginResp
import com.galviza.jalrevo.credit.bean.resp.OcCloseDetailResp
import com.galviza.jalrevo.credit.bean.resp.OcCloseListResp
import com.galviza.jalrevo.credit.bean.resp.OcActivityConfigResp
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultResp
import com.galviza.jalrevo.credit.bean.resp.OcAutoDeductOrderDetailRsp
import com.galviza.jalrevo.credit.bean.resp.OcAutoRepaymentListResp
import com.galviza.jalrevo.credit.bean.resp.OcBillInsRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.OcClOverdueBillResp
import com.galviza.jalrevo.credit.bean.resp.OcDefaultPayMethodStatusResp
import com.galviza.jalrevo.credit.bean.resp.OcExtendBillResp
import com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryResp
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuResp
import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelResp
import com.galviza.jalrevo.credit.bean.resp.OcHasUnFreezeResp
import com.galviza.jalrevo.credit.bean.resp.OcHistoryBillListResp
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseLimitResp
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseListResp
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseResp
import com.galviza.jalrevo.credit.bean.resp.OcInsRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentQRBillDetailResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentBillDetailResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentRaiseAmountRsp
import com.galviza.jalrevo.credit.bean.resp.OcInterestRulesResp
import com.galviza.jalrevo.credit.bean.resp.OcInviteCodeResp
import com.galviza.jalrevo.credit.bean.resp.OcInviteListResp
import com.galviza.jalrevo.credit.bean.resp.OcLockWhiteResp
import com.galviza.jalrevo.credit.bean.resp.OcMarqueeResp
import com.galviza.jalrevo.credit.bean.resp.OcOneLoopDataResp
import com.galviza.jalrevo.credit.bean.resp.OcOrderDetailResp
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.bean.resp.OcPhoneNumberValidResp
import com.galviza.jalrevo.credit.bean.resp.OcReferEarnWithdrawResp
import com.galviza.jalrevo.credit.bean.resp.OcRepayBillResp
import com.galviza.jalrevo.credit.bean.resp.OcRepayExitResp
import com.galviza.jalrevo.credit.bean.resp.OcRewardListResp
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import com.galviza.jalrevo.credit.bean.resp.OcSkipOneLoopResp
import com.galviza.jalrevo.credit.bean.resp.OcSumRewardResp
import com.galviza.jalrevo.credit.bean.resp.OcTotalOverpaymentResp
import com.galviza.jalrevo.credit.bean.resp.OcUpgradeGoldCardResp
import com.galviza.jalrevo.credit.bean.resp.OcWithdrawListResp
import com.galviza.jalrevo.credit.bean.resp.JalreVoCardBillDetailReq
import com.galviza.jalrevo.credit.bean.resp.QueryCanBorrowAgainResp
import com.galviza.jalrevo.credit.bean.resp.QueryCreditIncreaseResp
import com.galviza.jalrevo.credit.bean.resp.QueryFlexiPaymentViewSwitchResp
import com.galviza.jalrevo.credit.bean.resp.QueryInstallmentWithdrawResp
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.credit.bean.resp.QueryOneLoopInfoResp
import com.galviza.jalrevo.credit.bean.resp.QueryPopUpsBean
import com.galviza.jalrevo.credit.bean.resp.QueryWithDrawData
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.credit.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.credit.bean.resp.SendMTNOTPResp
import com.galviza.jalrevo.credit.bean.resp.TemporaryUnlockResp
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.credit.bean.resp.UnfreezePopupDataResp
import com.galviza.jalrevo.credit.bean.rsp.CLCanBorrowResp
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.bean.rsp.CLProductResp
import com.galviza.jalrevo.credit.bean.rsp.CommonLinkRsp
import com.galviza.jalrevo.credit.bean.rsp.FinanceStatusResp
import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentCardListResp
import com.galviza.jalrevo.credit.bean.rsp.OcAllBillListResp
import com.galviza.jalrevo.credit.bean.rsp.OcBillDetailResp
import com.galviza.jalrevo.credit.bean.rsp.OcBillInstallmentBillResp
import com.galviza.jalrevo.credit.bean.rsp.OcOfflineInstallmentBillResp
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListResp
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRsp
import com.galviza.jalrevo.credit.bean.rsp.OpenCashProductResp
import com.galviza.jalrevo.credit.bean.rsp.JalreVoCardBillDetailResp
import com.galviza.jalrevo.credit.bean.rsp.QueryDataInfoResp
import com.galviza.jalrevo.credit.bean.rsp.QueryLoanUserConfigResp
import com.galviza.jalrevo.credit.bean.rsp.QueryPopUpsReq
import com.galviza.jalrevo.credit.bean.rsp.QuerySysConfigResp
import com.galviza.jalrevo.util.OcCameraInfoBean

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IApiCreditService {

    /**
     * The wire parameter is "type", whatever the Kotlin name is. Because the Int is non-null, the
     * parameter is sent on every call.
     */
    @Headers("No-Token: yes")
    @GET("/api/flexi-service/v1/flexi/query/paymentSwitch")
    fun queryFlexiPaymentSwitch(
        @Query("type") carouseSource: Int
    ): Observable<QueryFlexiPaymentViewSwitchResp>

    /**
     * 查询OK卡用户信息
     */
    @POST("/api/cfront/okcard/queryUser")
    fun queryOcStatus(@JsonName("applyId") @Body applyId: String?): Observable<OcApplyResultResp>

    /**
     * 贷款首页更多应用数据下发
     */
    @POST("/api/cfront/okcard/queryFinancePage")
    fun getFinanceData(@JsonName("flagAccount") @Body flagAccount: Boolean?): Observable<FinanceStatusResp>

    /**
     * 贷款首页更多应用数据下发-MVVM
     */
    @POST("/api/cfront/okcard/queryFinancePage")
    suspend fun getFinanceDataSuspend(@JsonName("flagAccount") @Body flagAccount: Boolean?): FinanceStatusResp

    /**
     * 申请OK卡
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/okcard/openAccount")
    suspend fun applyOkCardV2(@Body req: OcApplyReq): OcApplyResultResp

    /**
     * A POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("/api/flexi-service/v1/flexi/query/bvnAndFaceId")
    fun checkBvn(): Observable<CLCheckBvnResp>

    /**
     * When accountType is null, Retrofit omits the parameter and the URL carries no query string.
     */
    @GET("/api/flexi-service/v1/query/can-credit")
    fun canBorrow(@Query("accountType") accountType: Int?): Observable<CLCanBorrowResp>

    @FormUrlEncoded
    @Headers(
        "Black-Code: yes",
        "Convert-Form-Data: yes"
    )
    /**
     * Sent as a form POST to an okcard query path. The response carries the instalment raise
     * amount for the given apply, member and product.
     */
    @POST("/api/cfront/okcard/query/installmentRaiseAmount")
    fun installmentRaiseAmountV2(
        @Field("applyId") applyId: String?,
        @Field("memberId") memberId: String?,
        @Field("loanProduct") loanProduct: String?,
    ): Observable<OcInstallmentRaiseAmountRsp>


    /**
     * The Kotlin name cardNo is bound to the wire name orderNo, so callers must pass an order
     * number here. queryOfflineInstallmentBillDetail below uses the same pairing.
     */
    @GET("/api/cfront/okcard/query/spread/order")
    fun queryBillInstallmentData(
        @Query("orderNo") cardNo: String?,
    ): Observable<OcBillInstallmentBillResp>

    /**
     * Reads the state of the flexi2022 double-sign for a product. signProtocol posts the same
     * loanProduct field to the doubleSign path to record it. If loanProduct is null, the form goes
     * out with no fields.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/loan/api/v1/flexi2022/queryDoubleSign")
    fun querySignStatus(
        @Field("loanProduct") loanProduct: String?,
    ): Observable<OcSignStatusResp>

    /**
     * 联系人上传接口
     */
    @POST("/api/cfront/okcard/saveContact")
    fun addContact(@Body req: OcAddContactReq): Observable<CLInitResp>

    /**
     * 查询bills列表
     */
    @GET("/api/cfront/okcard/query/outstanding/bills")
    fun queryAllBillList(
        @Query("cardNo") cardNo: String?,
        @Query("includeFeatureBill") includeFeatureBill: Boolean?
    ): Observable<OcAllBillListResp>

    /**
     * Rx form of the one-loop confirmation. ocSaveSmsCode sends the same request type to the
     * confirmResultOtp path instead. The nullable parameter type does not allow a null body at run
     * time.
     */
    @POST("/api/cfront/okcard/route/confirmResultOneLoop")
    fun confirmOneLoopData(@Body req: OcSaveSmsTokenReq?): Observable<CommonResult>

    /**
     * Same path and body as confirmOneLoopData. The nullable return type leaves room for a missing
     * body.
     */
    @POST("/api/cfront/okcard/route/confirmResultOneLoop")
    suspend fun confirmOneLoopDataForMVVM(@Body req: OcSaveSmsTokenReq?): CommonResult?

    /**
     * 设备信息上传接口
     */
    @POST("/api/cfront/okcard/sendDeviceInfo")
    suspend fun uploadDeviceInfo(@Body req: OcUploadDeviceInfo): CommonResult?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/loan/api/v1/flexi2022/doubleSign")
    fun signProtocol(
        @Field("loanProduct") loanProduct: String?,
    ): Observable<CommonResult>

    /**
     * 新设备信息上传接口
     */
    @POST("/api/cfront/okcard/riskData/deviceInfo")
    fun uploadDeviceInfoNew(@Body req: UploadDeviceInfoReq.DeviceInfoBean): Observable<CommonResult>

    @POST("/api/flexi-service/api/cfront/device/location")
    suspend fun uploadDeviceLocation(@Body req: UploadDeviceLocationReq?): CommonResult?

    /**
     * 获取验证码
     */
    @POST("/api/cfront/one_loop/send-otp")
    fun sendMTNOTP(@Body req: SendMTNOTPReq): Observable<SendMTNOTPResp>

    /**
     * Posts under the same /api/cfront/one_loop/ prefix as sendMTNOTP. verifyOneLoopOTP and
     * sendOneLoopOTP use the v2 oneloop paths and return the same two response types.
     */
    @POST("/api/cfront/one_loop/login")
    fun mtnLogin(
        @Body req: MTNLoginReq,
    ): Observable<MTNLoginResp>

    /**
     * 主动请求警告框的弹出信息
     */
    @POST("/api/loan/api/v1/flexi2023/queryPopUps")
    fun queryPopUps(@Body req: QueryPopUpsReq): Observable<CommonBeanResult<QueryPopUpsBean>>

    /**
     * 获取滚动活动列表
     */
    @Headers("No-Token: yes")
    @GET("/api/flexi-service/v1/flexi/query/union-apply-page/carousel-data")
    fun queryEvaluationNotice(
        @Query("carouseSource") carouseSource: Int
    ): Observable<CommonBeanResult<ArrayList<String>>>

    /**
     * Suspend form of queryBusinessConfig. It is sent without a token marker, and the config comes
     * back as a String-to-String map inside the common bean result.
     */
    @POST("/api/flexi-service/mainLoan/v1/queryBusinessConfig")
    @Headers("No-Token: yes")
    suspend fun queryBusinessConfigForMVVM(@Body req: QueryBusinessConfigReq): CommonBeanResult<MutableMap<String, String>>

    /**
     * Rx form of the business-config query. Same path, No-Token header and request type as the
     * suspend form.
     */
    @POST("/api/flexi-service/mainLoan/v1/queryBusinessConfig")
    @Headers("No-Token: yes")
    fun queryBusinessConfig(@Body req: QueryBusinessConfigReq): Observable<CommonBeanResult<MutableMap<String, String>>>

    /**
     * 支持短信码方式（OK卡）
     */
    @POST("/api/cfront/okcard/route/confirmResultOtp")
    fun ocSaveSmsCode(@Body req: OcSaveSmsTokenReq?): Observable<CommonResult>

    /**
     * A GET with no parameters. The result describes the user's one-loop state.
     */
    @GET("/api/loan/api/v1/flexi2023/queryOneLoopInfo")
    fun queryOneLoopInfo(): Observable<QueryOneLoopInfoResp>

    /**
     * Posts to the v2 oneloop login path but returns MTNLoginResp, the same type as mtnLogin. Code
     * that handles one login result can therefore handle both.
     */
    @POST("/api/flexi-service/v2/oneloop/login")
    fun verifyOneLoopOTP(@Body req: OcVerifyOneLoopReq?): Observable<MTNLoginResp>

    /**
     * The v2 counterpart of sendMTNOTP, with a different request type and the same response type.
     */
    @POST("/api/flexi-service/v2/oneloop/send-otp")
    fun sendOneLoopOTP(@Body req: SendOneLoopOTPReq): Observable<SendMTNOTPResp>

    @POST("/api/cfront/okcard/invite/activity/bind/invitation/code")
    fun ocSubmitInviteCode(@JsonName("invitationCode") @Body invitationCode: String?): Observable<OcInviteCodeResp>

    /**
     * ok卡用户申请调额
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/okcard/query/raiseMission")
    fun getIncreaseList(): Observable<OcIncreaseListResp>

    /**
     * 贷款首页更多应用视图配置
     */
    @GET("/api/flexi-service/v1/queryFlexiHomePageKingKongConfig")
    fun getFlexiMenuData(): Observable<OcFinanceMenuResp>

    /** The same more-apps menu configuration, for coroutine callers. */
    @GET("/api/flexi-service/v1/queryFlexiHomePageKingKongConfig")
    suspend fun getFlexiMenuDataSuspend(): OcFinanceMenuResp

    /**
     * If penaltyRuleNo is null, the query is sent without it.
     */
    @GET("/api/v1/postpay/query/penalty/rule/byruleno")
    fun queryInterestRules(@Query("penaltyRuleNo") penaltyRuleNo: String?): Observable<OcInterestRulesResp>

    /**
     * A GET with no parameters that returns the finance activity configuration.
     */
    @GET("/api/flexi-service/v1/flexi/query/finance/activity/config")
    fun getActivityData(): Observable<OcActivityConfigResp>

    /**
     * The overdue bill of the velleLix cash account. It takes no parameters, so the server
     * identifies the account from the request.
     */
    @GET("/api/cfront/velleLix/queryOverdueBill")
    fun getOcCLOverdueBill(): Observable<OcClOverdueBillResp>

    /**
     * 查询提额比例
     */
    @GET("/api/flexi-service/okcard/queryRaiseDashboard")
    fun getIncreaseData(@Query("loanProduct") loanProduct: String): Observable<OcIncreaseLimitResp>

    /**
     * The okcard raise record. queryRaiseRecord below uses a cashLoan path and returns a
     * CommonListResultV2 of RaiseRecord instead of this response type.
     */
    @GET("/api/cfront/okcard/queryRaiseRecord")
    fun queryIncreaseList(): Observable<OcIncreaseResp>

    /**
     * Suspend only. It returns the cash-loan raise records as a common list result.
     */
    @GET("/api/loan/api/v1/cashLoan/queryRaiseRecord")
    suspend fun queryRaiseRecord(): CommonListResultV2<RaiseRecord>

    /**
     * loanProduct is non-null, so the query parameter is sent on every call.
     */
    @GET("/api/flexi-service/v1/flexi/query/queryRepaymentConfig")
    fun getExitData(@Query("loanProduct") loanProduct: String): Observable<OcRepayExitResp>

    /**
     * Paged: the CommonPageListReq body carries the paging fields for the history bill list.
     */
    @POST("/api/cfront/okcard/queryBillList")
    fun getHistoryBillList(@Body req: CommonPageListReq): Observable<OcHistoryBillListResp>

    /**
     * Both query values are optional, and any null one is omitted. The response is the top-up
     * order detail type.
     */
    @GET("/api/cfront/okcard/queryDetail")
    fun getOcRepayResult(
        @Query("orderId") orderId: String?,
        @Query("transType") transType: String?
    ): Observable<TopUpOrderDetailRsp>

    /**
     * The bill id goes out as the "id" query parameter. A null id sends the request with no id at
     * all. queryFutureDetailById returns the same OcBillDetailResp type.
     */
    @GET("/api/cfront/okcard/querBillById")
    fun queryBillDetailById(
        @Query("id") billId: Long?
    ): Observable<OcBillDetailResp>

    /**
     * Returns the list of close applications. queryOcCloseDetail then fetches one of them by its
     * applyNo.
     */
    @POST("/api/cfront/okcard/close/queryList")
    fun queryOcCloseList(@Body req: OcCloseListReq): Observable<OcCloseListResp>

    /**
     * applyNo is non-null, so it is sent on every call.
     */
    @GET("/api/cfront/okcard/close/queryDetail")
    fun queryOcCloseDetail(@Query("applyNo") applyNo: String): Observable<OcCloseDetailResp>

    /**
     * The Kotlin parameter repaymentDate is sent as "repaymentDateStamp". Together with the card
     * number it picks a future instalment bill, and the result uses the same type as a bill
     * fetched by id.
     */
    @GET("/api/cfront/okcard/query/feature/installment/bill")
    fun queryFutureDetailById(
        @Query("cardNo") cardNo: String?,
        @Query(
            "repaymentDateStamp"
        ) repaymentDate: Long?): Observable<OcBillDetailResp>

    /**
     * The Long billId is written into the form as its decimal string. Null fields are dropped.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cfront/okcard/trial/spread/repayment/plan")
    fun getOcInsRepaymentData(
        @Field("billId") billId: Long?,
        @Field("cardNo") cardNo: String?
    ): Observable<OcInsRepaymentPlanResp>

    /**
     * A suspend form POST that changes the card's bill day. The answer is parsed into
     * OcUpgradeGoldCardResp.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/flexi-service/v1/flexi/modify/bill-day")
    suspend fun changeRepaymentDate(
        @Field("cardNo") cardNo: String?,
        @Field("billDay") billDay: Int?
    ): OcUpgradeGoldCardResp

    /**
     * A GET with no parameters that returns the flexi route configuration as OcLockWhiteResp.
     */
    @GET("/api/cfront/okcard/queryFlexiRouteConfig")
    fun getLockWhite(): Observable<OcLockWhiteResp>

    /**
     * The okcard repaid-order list by card. clGetRepaymentList returns the same OcRepaidListResp
     * from the velleLix path, so one list screen can show either.
     */
    @POST("/api/cfront/okcard/queryRepayOrderByCard")
    fun getRepaidRecordList(@Body req: OcRepaidRecordListReq?): Observable<OcRepaidListResp>

    @POST("/api/cfront/velleLix/queryRepayOrder")
    fun clGetRepaymentList(@Body req: OLRepaymentListReq?): Observable<OcRepaidListResp>

    /**
     * Suspend form of getRouterList, on the same loanRoute path with the same request and response
     * types.
     */
    @POST("/api/cfront/okcard/query/loanRoute")
    suspend fun getRouterListV2(@Body req: OcRouterReq): OcRouterResp

    /**
     * The wire name is currentLoanAccountType. The Int is non-null, so it is always sent.
     */
    @GET("/api/flexi-service/v1/query/can/borrow/again")
    fun queryCanBorrowAgain(
        @Query("currentLoanAccountType") accountType: Int,
    ): Observable<QueryCanBorrowAgainResp>

    /**
     * Suspend form of clInitApply. Same path, Black-Code header and body.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/velleLix/initApplyLog")
    suspend fun clInitApplyV2(@Body req: CLInitReq): CLInitResp

    /**
     * Rx form of the velleLix apply-log initialisation.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/velleLix/initApplyLog")
    fun clInitApply(@Body req: CLInitReq): Observable<CLInitResp>

    /**
     * Coroutine twin of openVelleLix. Same path, body type and Black-Code header.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/velleLix/submit")
    suspend fun openVelleLixV2(@Body req: CLOpenAccountReq): CLOpenAccountResp

    /**
     * Returns CLOpenAccountResp, the same type that openAccount and queryVelleLixStatus return.
     * Callers can therefore read the open and status results the same way.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/velleLix/submit")
    fun openVelleLix(@Body req: CLOpenAccountReq): Observable<CLOpenAccountResp>

    /**
     * Opens a cash account with the card the user signed for.
     */
    @FormUrlEncoded
    @Headers(
        "Black-Code: yes",
        "Convert-Form-Data: yes"
    )
    /**
     * Any of the three form fields passed as null is omitted. The Black-Code and Convert-Form-Data
     * headers go out together.
     */
    @POST("/api/cfront/cashLoan/openAccount")
    fun openAccount(
        @Field("applyId") applyId: String?,
        @Field("cardNo") cardNo: String?,
        @Field("loanProduct") loanProduct: String?,
    ): Observable<CLOpenAccountResp>

    // 现金贷申请进度查询
    @POST("/api/cfront/cashLoan/queryApplyStatusV2")
    fun queryVelleLixStatus(@JsonName("applyId") @Body applyId: String?): Observable<CLOpenAccountResp>

    /**
     * accountType is non-null, so it is always in the query.
     */
    @GET("/api/flexi-service/v1/flexi/query/simple/card")
    fun queryCashInfo(@Query("accountType") accountType: Int): Observable<CLCashInfoResp>

    /**
     * The cash-loan borrow history. clGetBillDetail then loads one record, and
     * clGetCurrentBillDetail loads the current repayment plan.
     */
    @POST("/api/cfront/velleLix/query/borrow_record")
    fun clQueryHistoryBillList(@Body req: CLHistoryBillReq): Observable<CLHistoryBillResp>

    /**
     * Fetches one borrow record, picked by the fields of CLBillDetailReq.
     */
    @POST("/api/cfront/velleLix/query/borrow_detail")
    fun clGetBillDetail(@Body req: CLBillDetailReq): Observable<CLBillDetailResp>

    /**
     * This path is under flexi-service, unlike the two velleLix borrow queries above it, which use
     * cfront.
     */
    @POST("/api/flexi-service/velleLix/query/current/repayment_plan")
    fun clGetCurrentBillDetail(@Body req: CLCurrentBillReq): Observable<CLCurrentBillResp>

    /**
     * The request and response types both come from the bean.req package.
     */
    @POST("/api/cfront/cashLoan/uploadPhoto/v2")
    fun comparePhoto(@Body req: CLComparePhotoReq): Observable<CLComparePhotoResp>

    /**
     * Rx form of the v2 cash withdraw. clCreateBorrowOrderSus uses the same path and types.
     */
    @POST("/api/cfront/cashLoan/withdraw/v2")
    fun clCreateBorrowOrder(@Body req: CLWithdrawReq): Observable<CLWithdrawResp>

    /**
     * Suspend form of clCreateBorrowOrder.
     */
    @POST("/api/cfront/cashLoan/withdraw/v2")
    suspend fun clCreateBorrowOrderSus(@Body req: CLWithdrawReq): CLWithdrawResp

    // 现金贷下单
    @POST("/api/cfront/velleLix/rePayment/createOrder")
    fun clCreateRepayOrder(@Body req: CLRepayOrderReq): Observable<CLRepayOrderResp>

    /**
     * Shares OcOrderDetailReq with getCLOrderDetail, which posts to the velleLix repayment detail
     * path and returns CLOrderDetailResp.
     */
    @POST("/api/cfront/okcard/queryOrder")
    fun getOcOrderDetail(@Body req: OcOrderDetailReq): Observable<OcOrderDetailResp>

    /**
     * Posts a JalreVoCardBillDetailReq, a type imported from the resp package, as the request
     * body.
     */
    @POST("/api/flexi-service/jalrevo-card/query/outstanding/info")
    fun queryJalreVoCardBillDetail(@Body req: JalreVoCardBillDetailReq): Observable<JalreVoCardBillDetailResp>

    /**
     * Suspend form of clQueryShortCashRepaymentPlan. This path has no flexi-service prefix.
     */
    @POST("/api/v1/flexi/cash/repayment-plan-instant")
    suspend fun clQueryShortCashRepaymentPlanSus(@Body req: CLRepaymentPlanReq): CLShortCashRepaymentPlanResp

    /**
     * Several plan endpoints take the same CLRepaymentPlanReq. The path alone picks the plan kind:
     * instant here, cash and install below, v3 multiple plans, and the installment-loan
     * calculation.
     */
    @POST("/api/v1/flexi/cash/repayment-plan-instant")
    fun clQueryShortCashRepaymentPlan(@Body req: CLRepaymentPlanReq): Observable<CLShortCashRepaymentPlanResp>

    /**
     * The only plan endpoint in this group that returns CLMultipleRepaymentPlanResp. The instant,
     * cash and install plans all parse into CLShortCashRepaymentPlanResp.
     */
    @POST("/api/flexi-service/v3/flexi/cash/repayment-plan")
    fun queryRepaymentPlan(@Body req: CLRepaymentPlanReq): Observable<CLMultipleRepaymentPlanResp>

    /**
     * Rx form of the v2 cash plan. clQueryCashRepaymentPlanSus shares its path.
     */
    @POST("/api/flexi-service/v2/flexi/cash/repayment-plan-cash")
    fun clQueryCashRepaymentPlan(@Body req: CLRepaymentPlanReq): Observable<CLShortCashRepaymentPlanResp>

    /**
     * Suspend form of clQueryCashRepaymentPlan.
     */
    @POST("/api/flexi-service/v2/flexi/cash/repayment-plan-cash")
    suspend fun clQueryCashRepaymentPlanSus(@Body req: CLRepaymentPlanReq): CLShortCashRepaymentPlanResp

    /**
     * Suspend only. The instalment plan comes back in the same response type as the instant and
     * cash plans.
     */
    @POST("/api/v1/flexi/cash/repayment-plan-install")
    suspend fun clQueryInsCashRepaymentPlanSus(@Body req: CLRepaymentPlanReq): CLShortCashRepaymentPlanResp

    /**
     * The cash home menu configuration, parsed into the same OcFinanceMenuResp as the flexi menu.
     */
    @GET("/api/flexi-service/v1/cash/queryCashKingKongConfig")
    suspend fun getCashHomeMenuDataSuspend(): OcFinanceMenuResp

    /**
     * The flexi carousel data. getCLOpenUserListDataV2 uses a different path (repayment/query) but
     * parses into the same type.
     */
    @GET("/api/flexi-service/v1/flexi/query/carousel-data")
    fun getCLOpenUserListData(): Observable<CLOpenUserListResp>

    /**
     * Not a twin of getCLOpenUserListData: the path differs and only the response type matches.
     */
    @GET("/api/flexi-service/v1/repayment/query/carousel-data")
    suspend fun getCLOpenUserListDataV2(): CLOpenUserListResp

    /**
     * If billId is null, the request carries no bill id.
     */
    @GET("/api/cfront/okcard/query/extension/repayment/info")
    fun getExpendData(@Query("billId") billId: Long?): Observable<OcExtendBillResp>

    /**
     * All five query values are optional, and each null one is left out. Booleans go out as "true"
     * or "false".
     */
    @GET("/api/cfront/okcard/query/ok_card/repayment/info")
    fun getRepayBillDetail(
        @Query("cardNo") cardNo: String?,
        @Query("billId") billId: Long?,
        @Query("orderNo") orderNo: String?,
        @Query("repayAllFlag") repayAllFlag: Boolean?,
        @Query("installmentType") installmentType: Int?,
    ): Observable<OcRepayBillResp>

    /**
     * The Kotlin name is orderId and so is the wire name. The response is the instalment repayment
     * plan of that order.
     */
    @GET("/api/cfront/okcard/repayment/queryByOrderNo")
    fun getBillInsRepaymentPlan(@Query("orderId") orderId: String?): Observable<OcBillInsRepaymentPlanResp>

    // 获取优先使用的优惠券
    @POST("/api/marketing-service/coupon/getPriority")
    fun getPriorityCoupon(@Body req: GetPriorityCouponReq?): Observable<CommonBeanResult<CouponItem>>

    /**
     * A suspend POST with no parameters, so the body is empty.
     */
    @POST("/api/flexi-service/v1/flexi/query/card-level/info")
    suspend fun getGoldLevel(): OcGoldCardLevelResp

    /**
     * A suspend POST with an empty body. This path has no service prefix.
     */
    @POST("/api/v1/flexi/query/user/overpayment/info")
    suspend fun getTotalOverpayment(): OcTotalOverpaymentResp

    /**
     * Looks up the velleLix borrow repayment plan by order id. A null id sends the request without
     * it.
     */
    @GET("/api/cfront/velleLix/queryByOrderId")
    fun getBorrowRepaymentPlan(@Query("orderId") orderId: String?): Observable<CLBorrowRepaymentPlanResp>

    /**
     * The repayment coupon list. It parses into CLBorrowCouponResp, the same type as
     * getBorrowCoupon.
     */
    @GET("/api/v1/flexi/coupon/repay-coupon-list")
    fun getRepayTopCoupon(@Query("transType") transType: String?): Observable<CLBorrowCouponResp>

    /**
     * If productId is null, no productId parameter is sent.
     */
    @GET("/api/flexi-service/v1/query/h5-borrow-url")
    fun getH5BorrowUrl(@Query("productId") productId: Int?): Observable<CLH5BorrowUrlResp>

    /**
     * A form POST with a single payId field. The response carries the popup data after a borrow.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/flexi-service/v1/borrow-result/query/popup-data")
    fun getFirstRepaymentDate(
        @Field("payId") payId: String?,
    ): Observable<CLFirstRepaymentResp>

    /**
     * Posts a CLRepaymentPlanData, a plan data object, as the request to recalculate the plan
     * after a coupon change. getBorrowCoupon sends the same object type to list the usable
     * coupons.
     */
    @POST("/api/flexi-service/v1/flexi/cash/calc/coupon-change")
    fun clBorrowUseCoupon(@Body req: CLRepaymentPlanData?): Observable<CLRepaymentPlanResp>

    // 获取可用借款优惠券
    @POST("/api/cfront/postPayMarketing/query/flexi-cash/borrow-coupon-list")
    fun getBorrowCoupon(@Body req: CLRepaymentPlanData?): Observable<CLBorrowCouponResp>

    // 获取可用的全部优惠比例
    @POST("/api/flexi-service/v1/flexi/cash/query/borrow/all/discount/config")
    fun getBorrowAllDiscountConfig(@Body req: CLBorrowAllDiscountConfigReq?): Observable<CommonBeanResult<BorrowAllDiscountConfig>>

    /**
     * Unlike the other paths here, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's path instead of the host root. When the base URL is the host root,
     * both give the same URL.
     */
    @POST("api/flexi-service/api/v1/flexi/coupon/calcReturnSendCoupon")
    suspend fun calcReturnSendCouponForMVVM(@Body req: CLCalcReturnSendCouponReq): CLCalcReturnSendCouponResp

    // 查询订单详情
    @POST("/api/cfront/velleLix/query/repayment/detail")
    fun getCLOrderDetail(@Body req: OcOrderDetailReq): Observable<CLOrderDetailResp>

    /**
     * Suspend only. Creates a wallet order for a down payment.
     */
    @POST("/api/scene-share-product/down/payment/createDownPaymentWalletOrder")
    suspend fun createDownPaymentWalletOrder(@Body req: CLCreateDownPaymentWalletOrderReq): CLCreateDownPaymentWalletOrderResp

    /**
     * Suspend GET with no parameters. The coupon and point data come back inside the common bean
     * result.
     */
    @GET("/api/scene-offline-product/codePlate/getCouponAndPoint")
    suspend fun getCouponAndPoint(): CommonBeanResult<CouponAndPoint>

    /**
     * The order flag comes back as a CommonBooleanResult.
     */
    @GET("/api/scene-offline-product/codePlate/getCodePlateOrderFlag")
    suspend fun getCodePlateOrderFlag(): CommonBooleanResult

    /**
     * Suspend POST of the apply audit-result query under the flexi-service velleLix path.
     */
    @POST("/api/flexi-service/api/cfront/velleLix/queryApplyAuditResult")
    suspend fun queryApplyAuditResult(@Body req: CLQueryApplyAuditResultReq): CLQueryApplyAuditResultResp

    /**
     * Three methods post to this same getTaskList path and differ only in the
     * GAME-PRODUCT-ACTIVITY-CODE header value. Changing the header changes which task list comes
     * back.
     */
    @Headers("GAME-PRODUCT-ACTIVITY-CODE: CASH-CREDIT-FAIL-TASK")
    @POST("/api/scene-activity-product/flexiUnfreeze/getTaskList")
    fun getCashFailTaskList(@Body req: CLTaskReq): Observable<CLTaskResp>

    /**
     * Same path and body type as getCashFailTaskList, with the flexi activation-task code.
     */
    @Headers("GAME-PRODUCT-ACTIVITY-CODE: FLEXI-ACTIVATION-TASK")
    @POST("/api/scene-activity-product/flexiUnfreeze/getTaskList")
    fun getFailTaskList(@Body req: CLTaskReq): Observable<CLTaskResp>

    // 领取解冻未完成任务列表
    @Headers("GAME-PRODUCT-ACTIVITY-CODE: FLEXI-UNFREEZE-TASK")
    @POST("/api/scene-activity-product/flexiUnfreeze/getTaskList")
    suspend fun getUnfreezeTaskList(@Body req: CLTaskReq): CLTaskResp

    /**
     * The body must be non-null when called.
     */
    @POST("/api/flexi-service/unfreeze")
    suspend fun unfreeze(@Body req: OcUnfreezeReq?): UnfreezeResp

    /**
     * A GET with no parameters. It returns whether the invite activity has an unfreeze.
     */
    @GET("/api/cfront/okcard/invite/activity/query/hasUnfreeze")
    fun hasUnfreeze(): Observable<OcHasUnFreezeResp>

    /**
     * Suspend POST under hirePurchase. The unlock data comes inside the common bean result.
     */
    @POST("/api/flexi-service/hirePurchase/tmpUnlock")
    suspend fun queryTmpUnlock(@Body req: TemporaryUnlockReq?): CommonBeanResult<TemporaryUnlockResp>

    /**
     * Suspend GET with no parameters for the unfreeze popup data.
     */
    @GET("/api/flexi-service/v1/flexi/queryUnfreezePopupData")
    suspend fun queryUnfreezePopupData(): UnfreezePopupDataResp

    /**
     * A GET with no parameters for the user's deduce date.
     */
    @GET("/api/flexi-service/v1/flexi/query/user/deduce-date")
    fun queryUserDeduceDate(): Observable<UserDeduceDateResp>

    // 修改用户优先选择的支付方式
    @GET("/api/flexi-service/v1/flexi/setFlexiPreferPaymentMethod")
    suspend fun setDefPayMethod(): CommonResult

    /**
     * Reads the preferred-payment-method status. The setDefPayMethod GET above changes it without
     * sending any parameter.
     */
    @GET("/api/flexi-service/v1/flexi/queryPreferPaymentMethod")
    suspend fun getPayMethodStatus(): OcDefaultPayMethodStatusResp

    /**
     * Rx form of the verification overview. queryAllVerifyInfoForMVVM shares its path.
     */
    @GET("/api/cfront/authen/mainV2")
    fun queryAllVerifyInfo(): Observable<AllAuthInfoRsp>

    /**
     * Suspend form of queryAllVerifyInfo.
     */
    @GET("/api/cfront/authen/mainV2")
    suspend fun queryAllVerifyInfoForMVVM(): AllAuthInfoRsp

    /**
     * Suspend form of getInstallmentLoanMainPage, on the same path.
     */
    @GET("/api/flexi-service/api/240228/installment-loan/main-page")
    suspend fun getInstallmentLoanMainPageForMVVM(): CLInstallmentLoanMainPageResp

    /**
     * Rx form of the installment-loan main page.
     */
    @GET("/api/flexi-service/api/240228/installment-loan/main-page")
    fun getInstallmentLoanMainPage(): Observable<CLInstallmentLoanMainPageResp>

    //查询借款用户配置
    @GET("/api/loan/api/240313/queryPersonalInfo")
    fun queryLoanUserConfig(): Observable<QueryLoanUserConfigResp>

    /**
     * Both query values are optional. If one is null, the request goes out without that parameter.
     */
    @GET("/api/flexi-service/api/v1/flexi/querySysConfig")
    fun querySysConfig(
        @Query("type") type: String?,
        @Query("multiLanguage") multiLanguage: Boolean?
    ): Observable<QuerySysConfigResp>

    //现金贷查询用户可用优惠券
    @Headers("No-Token: yes")
    @POST("/api/cfront/coupon/userCouponList")
    fun queryUserCouponList(@Body req: GetAvailableCouponListReq?): Observable<QueryUserCouponsRsp>

    /**
     * A GET with no parameters for the openable cash product.
     */
    @GET("/api/flexi-service/v1/query/openCashProduct")
    fun queryOpenCashProduct(): Observable<OpenCashProductResp>

    /**
     * Suspend form of getProductDetail. A null productSubId sends no product id.
     */
    @GET("/api/flexi-service/v1/flexi/query/acct-product-sub")
    suspend fun getProductDetailSus(@Query("productSubId") productSubId: Int?): CLProductResp

    /**
     * Rx form of the product detail query.
     */
    @GET("/api/flexi-service/v1/flexi/query/acct-product-sub")
    fun getProductDetail(@Query("productSubId") productSubId: Int?): Observable<CLProductResp>

    /**
     * Suspend form of queryFirstLoanRx. Its return type is nullable, while the Rx form declares a
     * non-null result.
     */
    @GET("/api/flexi-service/v1/query/queryFirstLoan")
    suspend fun queryFirstLoan(
        @Query("productSubId") productSubId: Int?,
        @Query("loanSource") loanSource: Int?
    ): CommonBeanResult<CLQueryFirstLoanBean>?

    @GET("/api/flexi-service/v1/query/queryFirstLoan")
    fun queryFirstLoanRx(
        @Query("productSubId") productSubId: Int?,
        @Query("loanSource") loanSource: Int?
    ): Observable<CommonBeanResult<CLQueryFirstLoanBean>>

    /**
     * The data-info query with no parameters. The CLPhone variant adds productScene.
     */
    @GET("/api/flexi-service/mainLoan/v1/queryDataInfo")
    suspend fun queryLoanHomeDataInfoForMVVM(): QueryDataInfoResp

    /**
     * Same path as queryLoanHomeDataInfoForMVVM. If productScene is null, Retrofit omits it and
     * the two requests are identical.
     */
    @GET("/api/flexi-service/mainLoan/v1/queryDataInfo")
    suspend fun queryLoanHomeDataInfoForMVVMCLPhone(
        @Query("productScene") productScene: String?,
    ): QueryDataInfoResp

    /**
     * A suspend POST with an empty body. The loan tab home data comes inside the common bean
     * result.
     */
    @POST("/api/scene-lending-product/loanTab/home")
    suspend fun queryLoanHomeDataInfoV2ForMVVM(): CommonBeanResult<LoanHomeDataInfoV2>

    //查询还款卡列表
    @POST("/api/scene-lending-product/loanTab/repayment/aggregate")
    suspend fun queryLoanHomeRepaymentCardList(): LoanHomeRepaymentCardListResp


    //查询现金贷是否签署过协议
    @GET("/api/flexi-service/mainLoan/querySignedProtocol")
    suspend fun loanEnterPreCheckForMvvm(): CommonBeanResult<LoanEnterPreCheckInfo>

    /**
     * The Kotlin styleScene is sent as "scene". Each null value of the three is omitted, the call
     * is marked No-Token, and the version comes back as a CommonLongResult.
     */
    @Headers("No-Token: yes")
    @GET("/api/flexi-service/mainLoan/v1/queryConfigVersionV2")
    suspend fun queryStyleConfigVersion(
        @Query("scene") styleScene: String?,
        @Query("appVersionName") appVersionName: String?,
        @Query("mobileNo") mobileNo: String?,
    ): CommonLongResult

    /**
     * Suspend form of queryLoanAmountIncreaseRx, on the same path and with the same body.
     */
    @POST("/api/loan/v2/log/quota/query")
    suspend fun queryLoanAmountIncrease(@Body req: QueryLoanAmountIncreaseReq): CreditIncreaseInfo

    /**
     * Rx form of the quota log query.
     */
    @POST("/api/loan/v2/log/quota/query")
    fun queryLoanAmountIncreaseRx(@Body req: QueryLoanAmountIncreaseReq): Observable<CreditIncreaseInfo>

    /**
     * Suspend GET with no parameters that returns the borrowable loan product.
     */
    @GET("/api/flexi-service/query/borrow/loanProduct")
    suspend fun queryBorrowLoanProduct(): CLQueryBorrowLoanProductResp

    //查询借款页面跳转链接
    @GET("/api/scene-lending-product/deeplink/getWithdrawPageDeeplink")
    suspend fun queryBorrowPageLink(): CommonBeanResult<CommonLinkRsp>

    /**
     * A suspend POST with no parameters, so the body is empty.
     */
    @POST("/api/flexi-service/api/cfront/okcard/signUserV2")
    suspend fun signFlexiAgreement(): CommonResult

    /**
     * The repayment page deeplink. It shares CommonLinkRsp with queryBorrowPageLink, which uses
     * the withdraw-page path.
     */
    @GET("/api/scene-lending-product/deeplink/getRepaymentPageDeeplink")
    suspend fun queryRepaymentPageLink(): CommonBeanResult<CommonLinkRsp>

    /**
     * 查询用户Flexi可用金额
     */
    @GET("/api/flexi-service/queryAccountBalance")
    suspend fun queryAccountBalance(): CommonBeanResult<FlexiCashBalanceData>

    /**
     * Suspend form of okCardMainPage, sent with No-Token. A null loginType is omitted.
     */
    @GET("/api/cfront/okcard/mainPage")
    @Headers("No-Token: yes")
    suspend fun okCardMainPageV2(@Query("loginType") loginType: String?): OkCardMainPageRsp

    /**
     * Rx form of the okcard main page. getVelleLixMainPage below parses the velleLix main page
     * into this same response type.
     */
    @GET("/api/cfront/okcard/mainPage")
    @Headers("No-Token: yes")
    fun okCardMainPage(@Query("loginType") loginType: String?): Observable<OkCardMainPageRsp>

    /**
     * Suspend form of querySkipOneLoop, a POST with an empty body.
     */
    @POST("/api/loan/api/v1/flexi2022/querySkipOneLoop")
    suspend fun querySkipOneLoopForMVVM(): OcSkipOneLoopResp

    /**
     * A POST with an empty body that reports the loan-tab onboarding as read.
     */
    @POST("/api/scene-lending-product/loanTab/onboarding/read")
    suspend fun reportLoanOnboardingRead(): CommonResult

    /**
     * The body must be non-null at call time despite the nullable type. The pre-check data comes
     * back inside the common bean result.
     */
    @POST("/api/flexi-service/240910/common/queryWithdrawPreCheckV1")
    fun queryWithdrawPreCheckV1(@Body req: QueryWithdrawPreReq?): Observable<CommonBeanResult<QueryWithDrawData>>

    /**
     * The paymentLink outstanding query, sent with the family-and-friend pay request.
     */
    @POST("/api/flexi-service/paymentLink/queryOutstanding")
    fun queryOutstanding(@Body req: CLFamilyAndFriendPayReq): Observable<CLFamilyAndFriendPayResp>

    //借贷分期产品计算还款计划
    @POST("/api/flexi-service/v1/calc/installment-loan/repayment-plan")
    fun queryInstallmentLoanRepaymentPlan(@Body req: CLRepaymentPlanReq): Observable<CLInstallmentLoanRepaymentPlanResp>

    /**
     * If orderNo is null, the request carries no order number.
     */
    @GET("/api/cfront/merchantdeduce/queryMerchantDecudeDetail")
    fun getAutoDeductOrderDetail(@Query("orderNo") orderNo: String?): Observable<OcAutoDeductOrderDetailRsp>

    //借贷分期产品下单前借款准入检查
    @POST("/api/flexi-service/api/231215/installmentLoan/queryWithdrawPreCheck")
    fun queryInstallmentLoanWithdrawPreCheck(@Body req: QueryInstallmentWithdrawReq): Observable<QueryInstallmentWithdrawResp>

    //签署协议
    @POST("/api/flexi-service/api/cfront/protocol/signProtocol")
    fun signInstallmentLoanWithdrawPreCheck(@Body req: SignInstallmentWithdrawReq): Observable<CommonResult>

    /**
     * A form POST with only orderNo. It must keep at least this one field to remain a valid
     * form-encoded method.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/loan/hire/purchase/confirmHirePurchaseRepaymentAppLogin")
    fun confirmHirePurchaseRepaymentAppLogin(@Field("orderNo") orderNo: String?): Observable<CommonResult>

    /**
     * Posts the camera info bean as JSON to the okcard risk-data path.
     */
    @POST("/api/cfront/okcard/riskData/camera")
    fun uploadCameraInfo(@Body req: OcCameraInfoBean): Observable<CommonResult>

    // 借款对话框弹窗信息查询
    @GET("/api/loan/api/v1/flexi2023/queryPopUpsV2")
    suspend fun queryLoanDialogPopUps(@Query("queryCoupon") queryCoupon: Boolean, @Query("queryRepaymentInfo") queryRepaymentInfo: Boolean): CommonBeanResult<QueryLoanDialogPopUpsBean>

    //借款确认对话框弹窗已读上报
    @POST("/api/loan/api/v1/flexi2023/readPopUps")
    fun uploadLoanDialogPopUps(@Body req: UpLoadLoanDialogPopUps): Observable<CommonResult>

    /**
     * A POST with an empty body. The result is a string inside the common bean result.
     */
    @POST("/api/loan/api/v1/flexi2023/cashSign")
    fun uploadCashSign(): Observable<CommonBeanResult<String>>

    /**
     * Suspend form of uploadPermissionResult, on the same path.
     */
    @POST("/api/flexi-service/v1/data-collection/permissions")
    suspend fun uploadPermissionResultMvvm(@Body req: PermissionReq): CommonResult

    /**
     * Rx form of the permission-result upload.
     */
    @POST("/api/flexi-service/v1/data-collection/permissions")
    fun uploadPermissionResult(@Body req: PermissionReq): Observable<CommonResult>

    /**
     * The body must be non-null when called.
     */
    @POST("/api/cfront/okcard/route/confirm")
    fun uploadRouterData(@Body req: OcUploadRouterReq?): Observable<CommonResult>

    /**
     * A suspend POST of the face-detection result. A null body is rejected by Retrofit.
     */
    @POST("/api/flexi-service/v2/velleLix/face-detect/lively")
    suspend fun uploadALiFaceResult(@Body req: OcUploadALiFaceResultReq?): CommonResult

    /**
     * Posts the feedback. queryFeedbackHistory reads the earlier submissions.
     */
    @POST("/api/cfront/okcard/addFeedback")
    fun addFeedback(@Body req: OcFeedbackReq): Observable<CommonResult>

    /**
     * A form POST with the single loanNo field. The extension repayment plan comes back.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/flexi-service/velleLix/calc/extension-repayment")
    fun clGetExtendPlan(@Field("loanNo") loanNo: String?): Observable<CLExtendPlanResp>

    /**
     * The v1 okcard order creation. createOcOrderV2 takes and returns the same types on the v2
     * path.
     */
    @POST("/api/cfront/okcard/createOrder")
    fun createOcOrder(@Body req: OcOrderReq?): Observable<OcOrderRsp>

    /**
     * The v2 okcard order creation.
     */
    @POST("/api/cfront/okcard/v2/createOrder")
    fun createOcOrderV2(@Body req: OcOrderReq?): Observable<OcOrderRsp>

    /**
     * The fastpay card list from the account gateway. getAutoRepaymentList returns the same
     * OcAutoRepaymentListResp from an okcard path.
     */
    @POST("/api/account-service/api/v1/gateway/query/fastpay/cards")
    fun getAutoRepaymentBankCardList(): Observable<OcAutoRepaymentListResp>

    /**
     * A GET with no parameters, in the same response type as the bank card list above.
     */
    @GET("/api/cfront/okcard/deducePayCardList")
    fun getAutoRepaymentList(): Observable<OcAutoRepaymentListResp>

    /**
     * Rx twin of getVelleLixV2, on the same path. getVelleLixNew posts to a different path and
     * returns the same CLMainResp.
     */
    @GET("/api/cfront/velleLix/mainPage")
    @Headers("No-Token: yes")
    fun getVelleLix(): Observable<CLMainResp>

    /**
     * A POST with no parameters, so the body is empty. The response type matches getVelleLix.
     */
    @Headers("No-Token: yes")
    @POST("/api/v2/flexi/cash/main-page")
    fun getVelleLixNew(): Observable<CLMainResp>

    /**
     * Suspend form of getVelleLix. getVelleLixMainPage reads the same path into OkCardMainPageRsp
     * instead of CLMainResp.
     */
    @GET("/api/cfront/velleLix/mainPage")
    @Headers("No-Token: yes")
    suspend fun getVelleLixV2(): CLMainResp

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("/api/cfront/qr-code/qr-code/orderDetail")
    fun getInstallmentOrderDetail(@Query("orderNo") orderNo: String?): Observable<OcInstallmentQRBillDetailResp>

    /** Sends the SMS code that confirms binding the wallet to the OK card application. */
    @POST("/api/cfront/okcard/bindWalletSendSms")
    fun bindWalletSendSms(): Observable<CommonResult>

    /**
     * Detail of a pay-shop order paid in instalments, with the benefits it took (the instalment pay
     * result page).
     */
    @GET("/api/cfront/okcard/getInstallmentOrderDetail2")
    fun getInstallmentOrderDetail2(@Query("orderNo") orderNo: String?): Observable<OcInstallmentBillDetailResp>

    /**
     * Rx form of the one-loop token request. The applyId string is the whole body.
     */
    @POST("/api/cfront/one_loop/apply/auth/token")
    fun getOneLoopData(@JsonName("applyId") @Body applyId: String?): Observable<OcOneLoopDataResp>

    /**
     * Suspend form of getOneLoopData.
     */
    @POST("/api/cfront/one_loop/apply/auth/token")
    suspend fun getOneLoopDataForMVVM(@JsonName("applyId") @Body applyId: String?): OcOneLoopDataResp

    /**
     * Rx form of getRouterListV2.
     */
    @POST("/api/cfront/okcard/query/loanRoute")
    fun getRouterList(@Body req: OcRouterReq): Observable<OcRouterResp>

    /**
     * A POST with an empty body, sent with the Black-Code header, that withdraws the invite
     * reward.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/okcard/invite/activity/withdraw")
    fun ocReferEarnWithdraw(): Observable<OcReferEarnWithdrawResp>

    /**
     * The base amount comes back as a CommonLongResult.
     */
    @GET("/api/cfront/okcard/invite/activity/query/baseAmount")
    fun okCardBaseAmount(): Observable<CommonLongResult>

    /**
     * A GET with no parameters on the cashLoan v2 path.
     */
    @GET("/api/loan/api/v2/cashLoan/checkApplyIncreaseQuota")
    fun queryCreditIncrease(): Observable<QueryCreditIncreaseResp>

    /**
     * A GET with no parameters for the feedback history.
     */
    @GET("/api/cfront/okcard/feedback/history")
    fun queryFeedbackHistory(): Observable<OcFeedbackHistoryResp>

    /**
     * Shares QueryMemberDetailReq with queryMemberDetailByPhone. The path chooses between a
     * keyword search and a detail lookup, and each returns its own type.
     */
    @POST("/api/cfront/member/queryMemberByKeword")
    fun queryMemberDetailByKeyWords(@Body req: QueryMemberDetailReq): Observable<QueryMemberByKeywordResp>

    /**
     * The detail lookup for the same request type as the keyword search.
     */
    @POST("/api/cfront/member/queryMemberDetail")
    fun queryMemberDetailByPhone(@Body req: QueryMemberDetailReq): Observable<QueryMemberDetailResp>

    /**
     * A GET with no parameters for the invite list.
     */
    @GET("/api/cfront/okcard/invite/activity/query/inviteList")
    fun queryOcInviteList(): Observable<OcInviteListResp>

    /**
     * A GET with no parameters that returns the last reward.
     */
    @GET("/api/cfront/okcard/invite/activity/query/lastReward")
    fun queryOcMarquee(): Observable<OcMarqueeResp>

    /**
     * As in queryBillInstallmentData, the Kotlin name cardNo is sent as orderNo.
     */
    @GET("/api/cfront/okcard/query/installment/order")
    fun queryOfflineInstallmentBillDetail(@Query("orderNo") cardNo: String?): Observable<OcOfflineInstallmentBillResp>

    /**
     * Because Accept-Encoding is set here by hand, OkHttp adds none of its own and does not
     * transparently gunzip this response, so only an uncompressed body is asked for.
     */
    @GET("/api/pay-route/mmo/name/queryNetwork")
    @Headers("Accept-Encoding: identity")
    fun queryPhoneNumValid(@Query("phone") phone: String?): Observable<OcPhoneNumberValidResp>

    /**
     * Sent with No-Token. removeRecipient deletes one of the listed recipients by id.
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/sendMoney/queryRecipient")
    fun queryRecipients(@Body req: QueryRecipientReq): Observable<RecipientListResp>

    /**
     * A GET with no parameters for the refer-and-earn home.
     */
    @GET("/api/cfront/referEarn/latest")
    fun queryReferEarnHome(): Observable<ReferEarnHomeResp>

    /**
     * A GET with no parameters for the reward list.
     */
    @GET("/api/cfront/okcard/invite/activity/query/rewardList")
    fun queryRewardList(): Observable<OcRewardListResp>

    /**
     * Rx form of querySkipOneLoopForMVVM, a POST with an empty body.
     */
    @POST("/api/loan/api/v1/flexi2022/querySkipOneLoop")
    fun querySkipOneLoop(): Observable<OcSkipOneLoopResp>

    /**
     * A GET with no parameters for the reward sum.
     */
    @GET("/api/cfront/okcard/invite/activity/query/sumReward")
    fun querySumReward(): Observable<OcSumRewardResp>

    /**
     * A GET with no parameters for the withdraw list.
     */
    @GET("/api/cfront/okcard/invite/activity/query/withdrawList")
    fun queryWithdrawList(): Observable<OcWithdrawListResp>

    /**
     * A GET that removes a recipient. recipientId is non-null, so it is always sent.
     */
    @GET("/api/cfront/sendMoney/removeRecipient")
    fun removeRecipient(@Query("recipientId") recipientId: String): Observable<CommonResult>

    /**
     * Posts the location info as JSON to the okcard risk-data path.
     */
    @POST("/api/cfront/okcard/riskData/locationInfo")
    fun uploadLocationInfo(@Body req: OcLocationInfoReq): Observable<CommonResult>

    /**
     * Posts the mono token to the postpay-channel service.
     */
    @POST("/api/postpay-channel/v1/mono/exchange-token")
    fun uploadMonoToken(@Body req: UploadMonoTokenReq): Observable<CommonResult>

    /**
     * Posts the multimedia data to the flexi data-collection path, as the permission upload does.
     */
    @POST("/api/flexi-service/v1/data-collection/multimedia")
    fun uploadMultiMediaInfo(@Body req: MultiMediaReq): Observable<CommonResult>

    /**
     * The body must be non-null at call time despite the nullable type.
     */
    @POST("/api/cfront/okcard/phoneLockError/submit")
    fun uploadPhoneLockError(@Body req: OcPhoneLockErrorReq?): Observable<CommonResult>


    /**
     * The cash loan account's main page, as the card main page's data.
     */
    @GET("/api/cfront/velleLix/mainPage")
    fun getVelleLixMainPage(): Observable<OkCardMainPageRsp>

    /**
     * The audit result of an apply (contacts step).
     */
    @POST("/api/cfront/okcard/route/getAuditResult")
    suspend fun getAuditResult(@JsonName("applyId") @Body applyId: String?): CommonBeanResult<AuditResultData>

    /**
     * Submits the contacts step and answers with the apply's audit result.
     */
    @POST("/api/cfront/okcard/route/getAuditResult")
    suspend fun getAuditResult(@Body req: OcContactAuditReq): CommonBeanResult<AuditResultData>

    /**
     * The documents of the installment credit apply (order number, point name, extra field).
     */
    @POST("/api/cfront/okcard/query/applyDocs")
    suspend fun getApplyDocs(): CommonBeanResult<List<com.galviza.jalrevo.credit.bean.resp.OcApplyDoc>>

    /**
     * Cash loan pre-apply; answers with the apply's audit result.
     */
    @POST("/api/cfront/velleLix/preApply")
    suspend fun clPreApply(@Body req: CLPreApplyRequest): CommonBeanResult<AuditResultData>

    /**
     * The instalment plans of an order for the given instalment amount.
     */
    @POST("/api/cfront/okcard/query/paymentPlan")
    fun queryPaymentPlan(@Body req: QueryPaymentPlanReq): Observable<QueryPaymentPlanResp>

    /**
     * The payment methods for an instalment order of orderAmount (minor units) at the shop snNo.
     */
    @GET("/api/cfront/okcard/query/instalmentPaymentMethods")
    fun instalmentPaymentMethods(
        @Query("snNo") snNo: String?,
        @Query("orderAmount") orderAmount: Long
    ): Observable<PaymentMethodResp>
}
