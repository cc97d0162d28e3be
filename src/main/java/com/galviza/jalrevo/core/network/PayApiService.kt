/*
 * Declares the client's HTTP endpoints for payments, cashier checkout, bills, coupons, OTP and
 * risk checks, device and contact uploads, sharing, and offline code-plate merchants, as a
 * Retrofit interface whose implementation Retrofit builds from the annotations. Each method is one
 * request: the annotations fix the verb, path, extra headers, and whether arguments travel as a
 * JSON body, URL query or form fields. Two call styles sit side by side: RxJava methods return a
 * cold Observable that sends the request when subscribed, and suspend methods return the parsed
 * body directly. Many paths are declared twice, once per style, and some paths are shared by
 * methods with different request or response types, so the declared types decide what goes over
 * the wire. The interface holds no state and imposes no call order of its own.
 */
package com.galviza.jalrevo.core.network

import com.galviza.jalrevo.core.bean.AnalysisPartnerInForCashOutReq
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.BillerUSSDInfoBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.CorePointInfoBean
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.bean.CreateBizOrderResp
import com.galviza.jalrevo.core.bean.FlashSaleDataBundleBeanV2
import com.galviza.jalrevo.core.bean.MemberAddressBean
import com.galviza.jalrevo.core.bean.MobileWalletNameReq
import com.galviza.jalrevo.core.bean.MobileWalletNameResp
import com.galviza.jalrevo.core.bean.MobileWalletReq
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.QueryBankcardUserNameRsp
import com.galviza.jalrevo.core.bean.QueryFamilyAccountRsp
import com.galviza.jalrevo.core.bean.QueryMemberByCodePlateResp
import com.galviza.jalrevo.core.bean.QuickBuyDataBundleBean
import com.galviza.jalrevo.core.bean.RequestMoneyCancelResp
import com.galviza.jalrevo.core.bean.RewardOrderDetail
import com.galviza.jalrevo.core.bean.ShortUrlResp
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp
import com.galviza.jalrevo.core.bean.bill.BillReqNew
import com.galviza.jalrevo.core.bean.bill.BillRsp
import com.galviza.jalrevo.core.bean.bill.BillTotalCountReq
import com.galviza.jalrevo.core.bean.bill.BillTotalCountResp
import com.galviza.jalrevo.core.bean.bill.TransHistoryReq
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.core.bean.bill.TransHistoryRspV2
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierQueryCouponReq
import com.galviza.jalrevo.core.bean.cashier.CashierQueryUserCouponsRsp
import com.galviza.jalrevo.core.bean.cashier.FlexiOneClickOpenReq
import com.galviza.jalrevo.core.bean.cashier.FlexiOneClickOpenRsp
import com.galviza.jalrevo.core.bean.device.SetDeviceNotificationReq
import com.galviza.jalrevo.core.bean.device.UpdatePushClientIdReq
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.CancelPaymentRetryReq
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.payment.QueryPaymentRetryMethodsReq
import com.galviza.jalrevo.core.bean.payment.SubmitPaymentRetryReq
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq
import com.galviza.jalrevo.core.bean.req.AddContactReq
import com.galviza.jalrevo.core.bean.req.AnalysisBlankQrCodeReq
import com.galviza.jalrevo.core.bean.req.AppListCollectUpload
import com.galviza.jalrevo.core.bean.req.AppListCollectUploadBean
import com.galviza.jalrevo.core.bean.req.BillPaymentEditReq
import com.galviza.jalrevo.core.bean.req.BindBankAccountReq
import com.galviza.jalrevo.core.bean.req.BindBankCardReq
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq
import com.galviza.jalrevo.core.bean.rsp.VoucherAndLuckyMoneyListRsp
import com.galviza.jalrevo.core.bean.req.ClaimCouponReq
import com.galviza.jalrevo.core.bean.req.CntDownSecondsCommonReq
import com.galviza.jalrevo.core.bean.req.CommentAddReq
import com.galviza.jalrevo.core.bean.req.CommitAnswerReq
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.bean.req.ConfigReq
import com.galviza.jalrevo.core.bean.req.DeleteHistoryOrderReq
import com.galviza.jalrevo.core.bean.req.FundSendOtpReq
import com.galviza.jalrevo.core.bean.req.GetCustomerServiceUrlReq
import com.galviza.jalrevo.core.bean.req.GetMenuBySceneReq
import com.galviza.jalrevo.core.bean.req.GetMsgByTypeReq
import com.galviza.jalrevo.core.bean.req.GetRecentMerchantsReq
import com.galviza.jalrevo.core.bean.req.GetS3PreSignedUrl
import com.galviza.jalrevo.core.bean.req.GetS3PreSignedUrlForDownload
import com.galviza.jalrevo.core.bean.req.GetSendCashDetailReq
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.bean.req.PayMerchantOrderAddReq
import com.galviza.jalrevo.core.bean.req.PayJalreVoBusinessOrderAddReq
import com.galviza.jalrevo.core.bean.req.PreviewCalcPayInfoReq
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.bean.req.QueryBankcardUserNameReq
import com.galviza.jalrevo.core.bean.req.QueryCouponByConditionReq
import com.galviza.jalrevo.core.bean.req.QueryCouponStatisticsReq
import com.galviza.jalrevo.core.bean.req.QueryFamilyAccountReq
import com.galviza.jalrevo.core.bean.req.QueryLatestPushReq
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req
import com.galviza.jalrevo.core.bean.req.QueryMemberByCodePlateReq
import com.galviza.jalrevo.core.bean.req.QueryRecipientReq
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import com.galviza.jalrevo.core.bean.req.QueryUiResourceReq
import com.galviza.jalrevo.core.bean.req.QueryUnReadMsgCntReq
import com.galviza.jalrevo.core.bean.req.ReportUssdRespondReq
import com.galviza.jalrevo.core.bean.req.RiskControlOtcReq
import com.galviza.jalrevo.core.bean.req.SendBettingOTPReq
import com.galviza.jalrevo.core.bean.req.ShareOrderReq
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.bean.req.UbaBankPaySendOtpReq
import com.galviza.jalrevo.core.bean.req.UploadAppListV2Req
import com.galviza.jalrevo.core.bean.req.UploadContactsItemReq
import com.galviza.jalrevo.core.bean.req.UploadContactsReq
import com.galviza.jalrevo.core.bean.req.UploadDeviceInfoV2Req
import com.galviza.jalrevo.core.bean.req.VerifyRiskControlSmsReq
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardResp
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardsReq
import com.galviza.jalrevo.core.bean.rsp.AddBankAccSendOtpRsp
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisBlankQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisCouponQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInRsp
import com.galviza.jalrevo.core.bean.rsp.AppListCollectConfigBean
import com.galviza.jalrevo.core.bean.rsp.BillSavingBannerRsp
import com.galviza.jalrevo.core.bean.rsp.BillerRenewalBodyBean
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp
import com.galviza.jalrevo.core.bean.rsp.BuyEarlyRefundOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp
import com.galviza.jalrevo.core.bean.rsp.CashBoxTrialCashEntryResp
import com.galviza.jalrevo.core.bean.rsp.CashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.CheckCouponRsp
import com.galviza.jalrevo.core.bean.rsp.CommonRewardRsp
import com.galviza.jalrevo.core.bean.rsp.CommonShareNewRsp
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.CoreCommentResp
import com.galviza.jalrevo.core.bean.rsp.ExpressInfo
import com.galviza.jalrevo.core.bean.rsp.FundOtpRsp
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.core.bean.rsp.GetCustomerServiceUrlRsp
import com.galviza.jalrevo.core.bean.rsp.GetFundActivityConfigRsp
import com.galviza.jalrevo.core.bean.rsp.GetMenuBillPaymentRsp
import com.galviza.jalrevo.core.bean.rsp.GetMenuBySceneRsp
import com.galviza.jalrevo.core.bean.rsp.GetMoneyConfigResp
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.core.bean.rsp.InterBankCashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.LocalNotificationConfigRsp
import com.galviza.jalrevo.core.bean.rsp.ManualCalcOfPaymentMethodBean
import com.galviza.jalrevo.core.bean.rsp.ManualCalcOfPaymentMethodResp
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.bean.rsp.PayFailResultAdRsp
import com.galviza.jalrevo.core.bean.rsp.PayMerchantOrderAddRsp
import com.galviza.jalrevo.core.bean.rsp.PayMoneyToJalrevoBusinessDetailRsp
import com.galviza.jalrevo.core.bean.rsp.PayJalreVoBusinessOrderAddRsp
import com.galviza.jalrevo.core.bean.rsp.QrcodeGenerateResp
import com.galviza.jalrevo.core.bean.rsp.QueryAcqOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimBodyData
import com.galviza.jalrevo.core.bean.rsp.QueryGroupTagRsp
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.bean.rsp.QueryMemberEmailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp
import com.galviza.jalrevo.core.bean.rsp.QueryRecentlyMerchantResp
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp
import com.galviza.jalrevo.qrcard.bean.resp.GetAgentTransactionDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.GetQRCardOrderDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.TransferDetailResp
import com.galviza.jalrevo.core.bean.rsp.QueryServiceStateByCategoryIdRsp
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.core.bean.req.QueryUserCouponsReq
import com.galviza.jalrevo.core.bean.req.QueryCouponDetailReq
import com.galviza.jalrevo.core.bean.rsp.QueryCouponDetailRsp
import com.galviza.jalrevo.core.bean.rsp.R2CUssdDialNoResp
import com.galviza.jalrevo.core.bean.rsp.RegisterAccountResp
import com.galviza.jalrevo.core.bean.rsp.ShareOrderRsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp
import com.galviza.jalrevo.core.bean.rsp.UnReadMsgCntRsp
import com.galviza.jalrevo.core.bean.rsp.UploadAppListV2Rsp
import com.galviza.jalrevo.core.bean.rsp.UssdListRsp
import com.galviza.jalrevo.core.bean.rsp.VerifyRiskControlSmsRsp
import com.galviza.jalrevo.core.bean.rsp.WithdrawBettingOtpRsp
import com.galviza.jalrevo.core.bean.verify.VerifyQuestionNodeBean
import com.galviza.jalrevo.core.bean.verify.VerifySumbitAnswerRsp
import com.galviza.jalrevo.core.network.annotation.JsonName

import com.galviza.jalrevo.core.bean.rsp.ModifyThresholdRsp
import com.galviza.jalrevo.main.export.bean.req.ThresholdListRsp
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.main.export.bean.req.ThresholdRsp
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *
 * 支付系统 接⼝服务
 */
interface PayApiService {

    @POST("/api/cfront/offline/merchant/payByOrderNo")
    @Headers("Black-Code: yes")
    fun partnerPayByOrderNo(@Body body: PayByOrderReq?): Observable<PayByOrderResp>

    /**
     * Creates an offline merchant order and returns the bare PayMerchantOrderAddRsp, not wrapped
     * in CommonBeanResult. Kotlin picks this overload or the sendMoney one below purely from the
     * static type of the argument, so an argument typed as PayMerchantOrderAddReq lands here.
     */
    @POST("/api/cfront/offline/merchant/orderAdd")
    fun payMerchantOrderAdd(@Body req: PayMerchantOrderAddReq?): Observable<PayMerchantOrderAddRsp>

    /**
     * The PayJalreVoBusinessOrderAddReq overload posts to sendMoney/offlineQrcodeOrder and returns
     * its result wrapped in CommonBeanResult. Changing the static type of a caller's request
     * silently moves it to the other endpoint and response shape.
     */
    @POST("/api/cfront/sendMoney/offlineQrcodeOrder")
    fun payMerchantOrderAdd(@Body req: PayJalreVoBusinessOrderAddReq?): Observable<CommonBeanResult<PayJalreVoBusinessOrderAddRsp>>

    /**
     * 根据订单号获取
     */
    @GET("/api/cfront/offline/merchant/queryAcqOrderDetail")
    fun queryAcqOrderDetail(@Query("orderNo") orderNo: String?): Observable<QueryAcqOrderDetailRsp>

    /**
     * 查询支付结果
     */
    @POST("/api/cfront/pay/queryPayRlt")
    fun queryPayResult(@Body body: CheckPayReq?): Observable<CheckPayResp>

    /**
     * The account name registered for a number on a mobile wallet channel.
     */
    @POST("/api/cfront/pay/queryMobileWalletName")
    fun queryMobileWalletName(@Body req: MobileWalletNameReq?): Observable<MobileWalletNameResp>

    /**
     * The mobile wallet channels of a country.
     */
    @POST("/api/cfront/pay/queryMobileWallets")
    fun queryMobileWallets(@Body req: MobileWalletReq?): Observable<MobileWalletResp>

    /**
     * 查询支付结果
     */
    @POST("/api/cfront/pay/queryPayRlt")
    suspend fun queryPayResultVM(@Body body: CheckPayReq?): CheckPayResp?

    /**
     * The pay result of an order (pay status, pending / success texts, order data), as the coupon
     * package result page polls it.
     */
    @POST("/api/cfront/pay/queryOrderStatus")
    suspend fun queryOrderStatus(@Body body: CheckPayReq?): PayByOrderResp?

    /**
     * The merchant order a third-party checkout token stands for (MerchantPaymentActivity).
     */
    @POST("/api/cfront/offline/merchant/queryCheckoutOrder")
    suspend fun queryMerchantCheckoutOrder(@JsonName("token") @Body token: String?): CommonBeanResult<com.galviza.jalrevo.core.bean.rsp.MerchantCheckoutOrderRsp>?

    /**
     * 查询充值限额
     */
    @POST("/api/cfront/pay/queryLimitAmount/v2")
    fun queryLimitAmountV2(@Body req: QueryLimitAmountV2Req?): Observable<QueryLimitAmountResp>

    /**
     * 查询充值限额
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/pay/queryLimitAmtForOrder")
    suspend fun queryLimitAmountV2ByNew(@JsonName("transType") @Body transType:String?): QueryLimitAmountResp?

    /**
     * 查询充值限额
     */
    @POST("/api/cfront/pay/queryLimitAmount/v2")
    suspend fun queryLimitAmountV2Mvvm(@Body req: QueryLimitAmountV2Req?): QueryLimitAmountResp?

    /**
     * 预下单
     */
    @POST("/api/cfront/pay/previewPayInfoV3")
    @Headers("Use_Sign_V2: yes")
    fun queryPreviewPayInfoV2(@Body req: PreviewPayInfoV2Req?): Observable<PreviewPayInfoResp>

    /**
     * 预下单
     */
    @POST("/api/cfront/pay/previewPayInfoV3")
    @Headers("Use_Sign_V2: yes")
    suspend fun queryPreviewPayInfoV2New(@Body req: PreviewPayInfoV2Req?): PreviewPayInfoResp?

    /**
     * 查询推送接口
     */
    @POST("/api/push/queryTopByMemberId")
    suspend fun queryLatestPushMessage(@Body req: QueryLatestPushReq?): CommonListResultV2<PushMessage>?

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/scene-activity-product/bill/pullNew/tidyPullNewList")
    suspend fun queryCouponList(@Field(value = "transType") transType: String?): CommonBeanResult<QueryCouponClaimBodyData>?

    @Headers("Black-Code: yes")
    @POST("/api/scene-activity-product/bill/pullNew/inside/claim")
    suspend fun claimCoupon(@Body req: ClaimCouponReq): CommonResult?

    /**
     * Unread message count query
     */
    @POST("/api/cfront/message/queryMsgUnRead")
    suspend fun queryUnReadMessageCount(@Body req: QueryUnReadMsgCntReq?): CommonBeanResult<UnReadMsgCntRsp>?

    /**
     * Marks one message (by its id) as read once the user opens it.
     */
    @POST("/api/cfront/message/markMsgRead")
    suspend fun markMessageRead(@JsonName("id") @Body id: String?): CommonResult?

    @POST("/api/cfront/message/v2/queryMsgBySceneType")
    fun getMessagesByTypeV2(@Body body: GetMsgByTypeReq?): Observable<GetMsgRsp>

    /**
     * 查询物流信息
     */
    @GET("/api/cfront/businessOrder/queryLogisticsInfo")
    fun queryCoinExpressInfo(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<ExpressInfo>>

    /**
     * 查询物流信息
     */
    @GET("/api/cfront/groupbuy/queryLogisticsInfoByOrderId")
    fun queryGroupBuyExpressInfo(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<ExpressInfo>>

    /**
     * 查询物流信息
     */
    @GET("/api/cfront/ecommerce/queryLogisticsInfo")
    fun queryMallExpressInfo(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<ExpressInfo>>

    /**
     * 查询退款详情
     */
    @POST("/api/cfront/bill/traHisRefundDetailNew")
    fun getRefund2Detail(@JsonName("orderNo") @Body orderNo:String?): Observable<CommonBeanResult<QueryRefund2BillDetailRsp>>

    /**
     * 查询退款详情
     */
    @POST("/api/cfront/bill/traHisRefundDetailNew")
    suspend fun getRefund2DetailMvvm(@JsonName("orderNo") @Body orderNo:String?): CommonBeanResult<QueryRefund2BillDetailRsp>?

    @GET("/api/cfront/earlyRefund/orderDetail")
    fun queryBuyEarlyRefundOrderDetail(@Query("orderNo") orderNo: String?): Observable<BuyEarlyRefundOrderDetailRsp>

    /**
     * Suspend twin of the early-refund detail GET above, on the same path and response type. The
     * nullable return lets an empty success body come back as null, and a null orderNo makes
     * Retrofit drop the query parameter, so the request then goes out with no orderNo at all.
     */
    @GET("/api/cfront/earlyRefund/orderDetail")
    suspend fun queryBuyEarlyRefundOrderDetailMvvm(@Query("orderNo") orderNo: String?): BuyEarlyRefundOrderDetailRsp?

    /**
     * 获取交易历史信息
     */
    @POST("/api/cfront/bill/transactionHistory")
    fun getTransactionHistory(@Body req: TransHistoryReq?): Observable<TransHistoryRsp>

    /**
     * Uses the c-bff-product bill path with its own V2 request and response types. A
     * TransHistoryReq cannot be passed here, and responses do not share a type with
     * getTransactionHistory, so moving a screen between the two calls means changing its request
     * building and parsing.
     */
    @POST("/api/c-bff-product/bill/v2/queryBillList")
    suspend fun getTransactionHistoryV2(@Body req: TransHistoryReqV2?): TransHistoryRspV2?

    @POST("/api/c-bff-product/bill/v2/conditionsConfig")
    suspend fun getTransactionFilter(): CommonBeanResult<TransactionFilterResp>?

    /**
     * 账单下载记录
     */
    @GET("/api/cfront/bill/billDownloadCount")
    suspend fun getBillDownloadCount(): CommonResult?

    /**
     * 账单下载
     */
    @POST("/api/cfront/bill/billDownload")
    suspend fun checkBillDownload(@Body req: TransHistroyDownReq?): CommonResult?

    /**
     * 获取账单流水信息
     */
    @POST("/api/cfront/bill/billFlow")
    fun getBills(@Body req: BillReqNew?): Observable<BillRsp>

    /**
     * Posts to the c-bff-product bill path and returns the total wrapped in CommonBeanResult,
     * while getBills above returns a bare BillRsp from a cfront path. The two calls are unrelated
     * endpoints despite both dealing with bills.
     */
    @POST("/api/c-bff-product/bill/v2/totalAmount")
    suspend fun getBillTotalCount(@Body req: BillTotalCountReq?): CommonBeanResult<BillTotalCountResp>?

    @POST("/api/cfront/airtime/v2/query/auto-onoff-sale-info")
    suspend fun queryServiceStateByCategoryIdByNew(@Body req: QueryServiceStateByCategoryIdReq): QueryServiceStateByCategoryIdRsp?

    /**
     * 添加联系人
     */
    @POST("/api/cfront/member/contacts/addMemberContacts")
    fun addContact(@Body body: AddContactReq?): Observable<JalreVoContactQueryResp>

    /**
     * Posts a new comment and returns the created comment wrapped in CommonBeanResult. Errors with
     * a non-2xx status reach the subscriber as an HttpException through onError, as for every
     * Observable method here.
     */
    @POST("/api/cfront/comments/add")
    fun addComment(@Body body: CommentAddReq?): Observable<CommonBeanResult<CoreCommentResp>>

    /**
     * Binds a bank account through the authen path with the Black-Code header. addBankAccount
     * below posts to a different account path with no extra header and returns a different
     * response type, so the two are not interchangeable.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/authen/bindBankAccount")
    fun bindBankAccount(@Body req: BindBankAccountReq?): Observable<BindActionRsp>

    /**
     * Adds a pay bank account on the account/v1 path and returns AddPayBankAccRsp directly, not
     * wrapped in CommonBeanResult.
     */
    @POST("/api/cfront/account/v1/addPayBankAcc")
    fun addBankAccount(@Body req: AddBankAccountReq?): Observable<AddPayBankAccRsp>

    /**
     * Shares its path with fundSendOtp below. This overload sends AddBankAccSendOtpReq and parses
     * a bare AddBankAccSendOtpRsp, while fundSendOtp sends FundSendOtpReq and parses
     * CommonBeanResult<FundOtpRsp>; the same server reply is read under two different shapes.
     */
    @POST("/api/cfront/account/payBankAccSendOtp")
    fun addBankAccSendOtp(@Body req: AddBankAccSendOtpReq?): Observable<AddBankAccSendOtpRsp>

    /**
     * Same payBankAccSendOtp path as addBankAccSendOtp, but the reply is parsed as
     * CommonBeanResult<FundOtpRsp>. Whether the two response shapes both fit the server's body
     * depends on the JSON converter, since no annotation distinguishes them.
     */
    @POST("/api/cfront/account/payBankAccSendOtp")
    fun fundSendOtp(@Body otpReq: FundSendOtpReq?): Observable<CommonBeanResult<FundOtpRsp>>

    /**
     * Previews coupon pricing on couponPreviewPayInfo with a PreviewPayInfoV2Req body. It carries
     * no Use_Sign_V2 header, unlike queryPreviewPayInfoV2 above, which takes the same request type
     * on previewPayInfoV3.
     */
    @POST("/api/cfront/pay/couponPreviewPayInfo")
    fun checkCoupon(@Body req: PreviewPayInfoV2Req?): Observable<CommonBeanResult<CheckCouponRsp>>

    /**
     * Same couponPreviewPayInfo path and response as checkCoupon, but the body is a
     * PreviewCalcPayInfoReq. Despite the VM suffix it returns an Observable, not a suspend result.
     */
    @POST("/api/cfront/pay/couponPreviewPayInfo")
    fun checkCouponByVM(@Body req: PreviewCalcPayInfoReq?): Observable<CommonBeanResult<CheckCouponRsp>>

    /**
     * Reads the USSD funding information for a USSDFundResultReq and returns a bare USSDFundResp.
     * getUSSDResultNew below is its suspend twin on the same path.
     */
    @POST("/api/cfront/pay/getNgUssdInfo")
    fun getUSSDResult(@Body ussdReq: USSDFundResultReq?): Observable<USSDFundResp>

    /**
     * Suspend form of getUSSDResult. The nullable return lets an empty success body come back as
     * null; an HTTP error status is thrown as HttpException from the suspending call.
     */
    @POST("/api/cfront/pay/getNgUssdInfo")
    suspend fun getUSSDResultNew(@Body ussdReq: USSDFundResultReq?): USSDFundResp?

    @POST("/api/cfront/sendMoney/moneyCancel")
    fun cancelRequestMoney(@Body req: CancelVoucherReq?): Observable<RequestMoneyCancelResp>

    /**
     * The user's open vouchers, money requests and lucky money, with their expiry times.
     */
    @GET("/api/cfront/sendMoney/queryVoucherAndLuckyMoneyList")
    fun queryVoucherAndLuckyMoneyList(): Observable<VoucherAndLuckyMoneyListRsp>

    /**
     * Posts the pay check to the cfront pay path with both Black-Code and Use_Sign_V2 headers.
     * checkSavingPay, checkWithdrawalPay and partnerCheckPay use the same request and response
     * types on other paths, so the method picked decides which backend checks the payment.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/cfront/pay/reqCheckPay")
    fun checkPay(@Body body: CheckPayReq?): Observable<CheckPayResp>

    /**
     * Sends the check to cashier-center receive/reCheckPayOrder with the same two headers as
     * checkPay, so only the path differs between the two.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/cashier-center/receive/reCheckPayOrder")
    fun checkWithdrawalPay(@Body body: CheckPayReq?): Observable<CheckPayResp>

    /**
     * The offline merchant pay check sends no extra headers, unlike checkPay and checkSavingPay,
     * although the body and response types match theirs.
     */
    @POST("/api/cfront/offline/merchant/reqCheckPay")
    fun partnerCheckPay(@Body body: CheckPayReq?): Observable<CheckPayResp>


    /**
     * Cashier payByOrderNo with the Black-Code, Use_Sign_V2 and Custom_Read_Timeout headers.
     * payByNewOrderNoByVM posts to this same path but lacks Use_Sign_V2 and takes a non-null body,
     * so the two calls do not send identical headers.
     */
    @POST("/api/cashier/pay/payByOrderNo")
    @Headers("Black-Code: yes", "Custom_Read_Timeout:120", "Use_Sign_V2: yes")
    fun payByNewOrderNoV2(@Body body: PayByOrderReq?): Observable<PayByOrderResp>

    /**
     * Submits a payment retry and returns PayByOrderResp, the same type the payByOrderNo calls
     * return, so a retried payment can be handled like the first attempt. It carries the same
     * three headers as payByNewOrderNoV2.
     */
    @Headers("Black-Code: yes", "Custom_Read_Timeout:120", "Use_Sign_V2: yes")
    @POST("/api/cashier-center/pay/submitPaymentRetry")
    suspend fun submitPaymentRetry(@Body req: SubmitPaymentRetryReq?): PayByOrderResp?

    @POST("/api/cashier-center/pay/cancelPaymentRetry")
    @Headers("Black-Code: yes", "Custom_Read_Timeout:120", "Use_Sign_V2: yes")
    suspend fun cancelPaymentRetry(@Body req: CancelPaymentRetryReq?): CommonResult?

    /**
     * 支付返回页的优质广告
     */
    @GET("/api/cfront/pay/payFailResultAd")
    fun payFailResultAd(@Query("payId") payId: String?): Observable<PayFailResultAdRsp>

    /**
     * Both query parameters are non-null, so accountType is always sent, and transType is always
     * sent even when empty. Retrofit URL-encodes both values into the GET query string.
     */
    @GET("/api/cfront/account/getPayDetainment")
    fun queryPaymentReward(@Query("accountType") accountType: Int, @Query("transType") transType: String): Observable<QueryPaymentRewardRsp>

    /**
     * A GET to updatePopUpAd with only an orderId query value, returning a bare CommonResult. When
     * orderId is null Retrofit omits the parameter and the request carries no order.
     */
    @GET("/api/cfront/sendMoney/query/updatePopUpAd")
    fun homeSmDialogShown(@Query("orderId") orderId: String?): Observable<CommonResult>

    /**
     * The Kotlin parameter is named orderNo but goes out as the orderId query key, the same key
     * homeSmDialogShown uses. The reply is read as
     * CommonBeanResult<PayMoneyToJalrevoBusinessDetailRsp>.
     */
    @GET("/api/cfront/sendMoney/getSendMoneyOrderByOrderId")
    fun querySendMoneyOrderByOrderId(@Query("orderId") orderNo: String?): Observable<CommonBeanResult<PayMoneyToJalrevoBusinessDetailRsp>>

    /**
     * Pays by order number on the cfront pay/v2 path with the Black-Code, Custom_Read_Timeout and
     * Use_Sign_V2 headers. payByOrderNoV2VM below is the suspend twin with identical path and
     * headers.
     */
    @POST("/api/cfront/pay/v2/payByOrderNo")
    @Headers("Black-Code: yes", "Custom_Read_Timeout:120", "Use_Sign_V2: yes")
    fun payByOrderNoV2(@Body body: PayByOrderReq?): Observable<PayByOrderResp>

    /**
     * Suspend twin of payByOrderNoV2. The nullable return lets an empty success body arrive as
     * null instead of failing the call, so callers handle both a null result and a thrown
     * HttpException.
     */
    @POST("/api/cfront/pay/v2/payByOrderNo")
    @Headers("Black-Code: yes", "Custom_Read_Timeout:120", "Use_Sign_V2: yes")
    suspend fun payByOrderNoV2VM(@Body body: PayByOrderReq?): PayByOrderResp?

    /**
    *解析推荐码
    */
    @POST("/api/cfront/promoter/faceToFace/analysisPartnerInCode")
    suspend fun analysisPartnerInCode(@Body req: AnalysisPartnerInForCashOutReq?): AnalysisPartnerInRsp?

    @POST("/api/oneloop-gw-service/v1/operator/common/query/ussdPhone")
    fun getUSSDDialNo(): Observable<CommonBeanResult<R2CUssdDialNoResp>>

    /**
     * Reports a USSD reply to the oneloop gateway r2c order analysis with the Black-Code header.
     * The body is declared non-null, so Kotlin rejects a null request at the call site.
     */
    @POST("/api/oneloop-gw-service/v1/operator/transaction/r2c/order/analysis")
    @Headers("Black-Code: yes")
    fun reportUssdRespond(@Body req: ReportUssdRespondReq): Observable<CommonResult>

    @POST("/api/cfront/loan/setDefaultAcc")
    fun setDefaultRepaymentCard(@JsonName("accountId") @Body linkAccountId: String?): Observable<CommonResult>

    /**
     * Sends a single bare String body tagged with the JsonName key reference to the postpay path
     * under /api/v1, outside the cfront prefix most calls here use.
     */
    @POST("/api/v1/postpay/sendCreditCardOtp")
    fun sendPostPayOtp(@JsonName("reference") @Body reference: String?): Observable<CommonResult>

    /**
     * Requests a betting withdrawal OTP on the quickteller path and returns the OTP details
     * wrapped in CommonBeanResult, unlike the bare CommonResult the other OTP resend calls here
     * return.
     */
    @POST("/api/cfront/quickteller/betting/withdraw/otp/send")
    fun sendBettingOTP(@Body req: SendBettingOTPReq?): Observable<CommonBeanResult<WithdrawBettingOtpRsp>>

    //region activity common

    /**
     * 上传应用列表
     */
    @POST("/api/cfront/device/uploadAppChannelInfo")
    fun uploadAppList(@Body body: UploadAppListV2Req?): Observable<UploadAppListV2Rsp>

    /**
     * 倒计时接⼝（秒级）
     */
    @POST("/api/cfront/v2/activity/countdownSecondsCommon")
    fun countdownSecondsCommon(@Body body: CntDownSecondsCommonReq?): Observable<CommonResult>

    //endregion

    @GET("/api/health")
    @Headers("No-Token: yes")
    fun checkServerHealth(): Observable<CommonResult>

    /**
     * 发送短信
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/sendSms")
    fun sendSms(@Body body: SmsActionReq?): Observable<CommonResult>

    /**
     * 短信校验
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/checkSms")
    fun checkSmsCode(@Body body: SmsActionReq?): Observable<SmsActionRsp>

    /**
     * Asks which SMS channel to use for a phone and scene, with No-Token. scene is a non-null Int,
     * so it is always in the query, while a null phone is dropped from the URL entirely.
     */
    @GET("/api/v1/otp/getChannel")
    @Headers("No-Token: yes")
    fun getSmsChannel(@Query("phone") phone: String?, @Query("scene") scene: Int): Observable<CommonListResultV2<SmsChannelRsp>>

    /**
     * Suspend twin of getSmsChannel on the same path, header and parameters. The nullable return
     * covers an empty success body; an HTTP error status is thrown as HttpException.
     */
    @GET("/api/v1/otp/getChannel")
    @Headers("No-Token: yes")
    suspend fun getSmsChannelVM(@Query("phone") phone: String?, @Query("scene") scene: Int): CommonListResultV2<SmsChannelRsp>?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/scene-base-service/fraud/startQa")
    suspend fun startSafetyAssessmentQA(@Field("token") token: String?): CommonBeanResult<VerifyQuestionNodeBean>?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/scene-base-service/fraud/confirmQa")
    suspend fun confirmSafetyAssessmentQA(@Field("token") token: String?): CommonResult?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/scene-base-service/fraud/cancelQa")
    suspend fun cancelSafetyAssessmentQA(@Field("token") token: String?, @Field("questionContent") questionContent: String?): CommonResult?

    @POST("/api/scene-base-service/fraud/submitQa")
    suspend fun sumbitSafetyAssessmentQA(@Body req: CommitAnswerReq?): CommonBeanResult<VerifySumbitAnswerRsp>?

    /**
     * 风控短信重发
     */
    @POST("/api/cfront/risk/riskReSendSMS")
    fun sendPayVerifySms(@Body req: RiskControlOtcReq?): Observable<CommonResult>
    /**
     * Follows the resend call above on the same risk path. That call only resends the SMS and
     * returns CommonResult, while this one posts the entered code to riskRecheck and returns
     * VerifyRiskControlSmsRsp.
     */
    @POST("/api/cfront/risk/riskRecheck")
    fun verifyRiskControlSms(@Body req: VerifyRiskControlSmsReq?): Observable<VerifyRiskControlSmsRsp>

    /**
     * Get pre-signed upload URL
     */
    @POST("/obs/generatePresignedUrlForUpload")
    @Headers("No-Token: yes")
    fun generatePreSignedUrlForUpload(@Body req: GetS3PreSignedUrl?): Observable<CommonStringResult>

    /**
     * 通用分享
     */
    @POST("/api/cfront/share/commonShare")
    fun commonShare(@Body req: CommonShareReq?): Observable<CommonStringResult?>

    /**
     * Suspend form of commonShare, on the same cfront share path and types. commonShareNew below
     * uses the scene-activity path and a wrapped CommonShareNewRsp, so it is a separate endpoint
     * despite the same request type.
     */
    @POST("/api/cfront/share/commonShare")
    suspend fun commonShareKt(@Body req: CommonShareReq?): CommonStringResult?

    @POST("/api/scene-activity/share/commonShare")
    fun commonShareNew(@Body req: CommonShareReq?): Observable<CommonBeanResult<CommonShareNewRsp>>

    /**
     * Get pre-signed download URL
     */
    @Headers("No-Token: yes")
    @POST("/obs/generatePresignedUrlForDownload")
    fun generatePreSignedUrlForDownload(@Body req: GetS3PreSignedUrlForDownload?): Observable<CommonStringResult>

    /**
     * Posts a ShareOrderReq to the cfront shareOrder path and returns ShareOrderRsp directly.
     * Unlike the pre-signed upload and download calls around it, it carries no No-Token header.
     */
    @POST("/api/cfront/share/shareOrder")
    fun shareOrder(@Body req: ShareOrderReq?): Observable<ShareOrderRsp>

    /**
     * Get pre-signed upload URL
     */
    @POST("/obs/generatePresignedUrlForUpload")
    suspend fun generatePreSignedUrlForUploadMvvm(@Body req: GetS3PreSignedUrl?): CommonStringResult?

    /**
     * 生成短网址链接
     */
    @GET("/api/cfront/sendMoney/generatorShortUrl")
    fun generatorShortUrl(@Query("linkUrl") url: String?): Observable<ShortUrlResp>

    /**
     * Requests a new member QR code from getQRcodeNew. The reply is a bare QrcodeGenerateResp, not
     * wrapped in CommonBeanResult.
     */
    @POST("/api/cfront/member/getQRcodeNew")
    fun generateQrcode(@Body body: QrcodeGenerateReq?): Observable<QrcodeGenerateResp>

    /**
     * Shares the instation/indentify path, request type and response type with searchAccountNumber
     * below; the two differ only in call style, Rx here and suspend there.
     */
    @POST("/api/cfront/qrcode/instation/indentify")
    fun parseInstalmentQrcode(@Body req: ParseInstalmentsQrcodeReq?): Observable<ParseInstalmentsQrcodeRsp>
    /**
     * Suspend call on the same QR identify endpoint as parseInstalmentQrcode. Its nullable return
     * allows a null result for an empty success body.
     */
    @POST("/api/cfront/qrcode/instation/indentify")
    suspend fun  searchAccountNumber(@Body req: ParseInstalmentsQrcodeReq?): ParseInstalmentsQrcodeRsp?

    @POST("/api/cashier-center/coupon/userAllCoupon")
    fun queryUserCouponListByCondition(@Body req: QueryCouponByConditionReq?):Observable<QueryUserCouponsRsp>

    /**
     * One page of the member's coupons of a type ("2": the unavailable ones).
     */
    @POST("/api/cfront/coupon/userCouponList")
    fun queryUserCouponList(@Body req: QueryUserCouponsReq?): Observable<QueryUserCouponsRsp>

    /**
     * One coupon's detail (its QR code among it), by the keys the coupon list returns.
     */
    @POST("/api/cfront/coupon/queryCouponDetail")
    fun queryCouponDetail(@Body req: QueryCouponDetailReq?): Observable<QueryCouponDetailRsp>

    /**
     * Uses userAllCouponV2, not the userAllCoupon path of queryUserCouponListByCondition. Both the
     * body and the result are non-null types, so an empty success body fails with an exception
     * instead of returning null, and a null request cannot compile.
     */
    @POST("/api/cashier-center/coupon/userAllCouponV2")
    suspend fun queryUserCouponListByConditionByVM(@Body req: CashierQueryCouponReq):CommonBeanResult<CashierQueryUserCouponsRsp>

    /**
     * Sends receiptUrl as a GET query value, which Retrofit URL-encodes, so a full URL can be
     * passed as is. A null receiptUrl is left out of the request.
     */
    @GET("/api/cfront/coupon/analysisQrCode")
    suspend fun analysisCouponQrCode(@Query("receiptUrl") receiptUrl: String?): AnalysisCouponQrCodeRsp?

    /**
     * 闪购订单列表获取代码
     */
    @GET("/api/scene-data-product/item/discount/list")
    suspend fun queryDataBundleFlashSaleList(@Query("billerId") billerId:String): CommonBeanResult<FlashSaleDataBundleBeanV2>

    /**
     * billerName is a non-null String, so it is always in the query. The nullable return differs
     * from queryDataBundleFlashSaleList just above, whose non-null return turns an empty success
     * body into an exception.
     */
    @GET("/api/airtime/recommendedItems")
    suspend fun queryDataBundleQuickBuy(@Query("billerName") billerName: String): CommonBeanResult<QuickBuyDataBundleBean>?

    /**
     * 账户可用余额
     */
    @POST("/api/scene-offline-product/codePlate/queryCodePlateConfig")
    suspend fun queryCodePlateConfig(@Body req: ConfigReq?): BalanceAndLimitResp?

    /**
     * 最近使用
     */
    @POST("/api/scene-offline-product/codePlate/recentlyMerchant")
    suspend fun queryRecentlyMerchantList(@Body req: QueryRecipientReq): QueryRecentlyMerchantResp?

    /**
     * 查找收款人
     */
    @POST("/api/scene-offline-product/codePlate/queryMemberByCodePlate")
    suspend fun queryMemberByCodePlate(@Body req: QueryMemberByCodePlateReq?): CommonListResultV2<QueryMemberByCodePlateResp>?

    /**
     * 交易状态
     */
    @GET("/api/scene-offline-product/codePlate/queryOrderDetail")
    suspend fun queryOrderDetail(@Query("orderId") orderNo: String?): CommonBeanResult<QueryOrderDetailRsp>?

    /**
     *  个码创建交易
     */
    @POST("/api/scene-offline-product/codePlate/createBizOrder")
    @Headers("Black-Code: yes")
    suspend fun createBizOrder(@Body req: CreateBizOrderReq?): CommonBeanResult<CreateBizOrderResp>?

    /**
     * 查询金额配置
     */
    @GET("/api/scene-offline-product/codePlate/getMoneyConfig")
    suspend fun getMoneyConfig(@Query("type") type: Int): GetMoneyConfigResp?

    /**
     * 分析空白二维码
     */
    @POST("/api/cfront/member/analyzeMicroCode")
    suspend fun analyzeBlankCode(@Body req: AnalysisBlankQrCodeReq?): AnalysisBlankQrCodeRsp?

    @POST("/api/cfront/loan/palmcredit/uploadContactList")
    fun uploadContactList(@Body body: UploadContactsReq?): Observable<CommonResult>

    /**
     * Uploads contacts to the billpayment contract path, separate from the palmcredit
     * uploadContactList above. checkContactListResult below reads a Boolean from the matching
     * exists/uploadList path with no body.
     */
    @POST("/api/scene-billpayment-core/contract/uploadList")
    suspend fun uploadSystemContactList(@Body body: UploadContactsItemReq?): CommonResult?


    @POST("/api/scene-billpayment-core/contract/exists/uploadList")
    suspend fun checkContactListResult(): CommonBeanResult<Boolean>?

    /**
     * 按订单号支付
     */
    @POST("/api/cashier/pay/payByOrderNo")
    @Headers("Black-Code: yes", "Custom_Read_Timeout:120")
    suspend fun payByNewOrderNoByVM(@Body body: PayByOrderReq):PayByOrderResp?

    /**
     * 绑定银行卡
     */
    @POST("/api/cfront/authen/bindBankCard")
    @Headers("Black-Code: yes")
    fun bindBankCard(@Body req: BindBankCardReq?):Observable<BindActionRsp>

    /**
     * Rx bank list call without a header. queryBankListMvvm posts to the same path with No-Token,
     * so the two send different headers for the same data.
     */
    @POST("/api/cfront/basic-data/bank/list")
    fun queryBankList(@Body req: QueryBankListReq?): Observable<QueryBankListRsp>

    /**
     * 银行卡列表
     */
    @POST("/api/cfront/basic-data/bank/list")
    @Headers("No-Token: yes")
    suspend fun queryBankListMvvm(@Body req: QueryBankListReq?):QueryBankListRsp?

    @GET("/api/transfer-product/cash/in/bindBankCardConfirm")
    fun getBindBankCardTips(): Observable<CommonBeanResult<String>>

    /**
     * A bodiless GET returning the fund activity configuration wrapped in CommonBeanResult, on the
     * transfer-product cash/in path shared with getBindBankCardTips just above.
     */
    @GET("/api/transfer-product/cash/in/getFundActivityConfig")
    fun getFundActivityConfig(): Observable<CommonBeanResult<GetFundActivityConfigRsp>>

    /**
     * Its Custom_Read_Timeout header value is 15, where the payment calls here use 120. The body
     * is non-null, so Kotlin rejects a null request at the call site.
     */
    @Headers("Black-Code: yes", "Custom_Read_Timeout:15")
    @POST("/api/cashier-center/payment/method/flexi/oneClickOpen")
    suspend fun flexiOneClickOpen(@Body req: FlexiOneClickOpenReq): FlexiOneClickOpenRsp?

    @Headers("No-Token: yes")
    @POST("/api/cfront/menus/saveLike")
    suspend fun editBillPayment(@Body req: ArrayList<BillPaymentEditReq>): GetMenuBillPaymentRsp?

    /**
     * customer service url
     */
    @Headers("No-Token: yes")
    @POST("/api/c-bff-product/api/cfront/customer/getSobotChatUrl")
    fun getCustomerServiceUrl(@Body req: GetCustomerServiceUrlReq): Observable<CommonBeanResult<GetCustomerServiceUrlRsp>>

    /**
     * 查询通讯录中的联系人
     */
    @GET("/api/cfront/member/contacts/queryMemberContactsList")
    fun queryMemberContactsList(): Observable<JalreVoContactListResp>

    /**
     * 查询分组标签
     */
    @POST("/api/cfront/quickteller/groupTag")
    fun groupTag(@JsonName("categoryId") @Body categoryId: String?): Observable<QueryGroupTagRsp>

    /**
     * 根据卡号查询银行信息
     */
    @POST("/api/cfront/account/getBankInfoByCardNo")
    fun getBankInfoByCardNo(@JsonName("bankCardNo") @Body cardNo:String?): Observable<CardNoBankInfoRsp>

    /**
     * 根据卡号查询银行信息
     */
    @POST("/api/c-bff-product/account/getBankInfoByCardNoV2")
    suspend fun getBankInfoByCardNoMvvm(@JsonName("bankCardNo") @Body cardNo:String?): CardNoBankInfoRsp?

    /**
     * 领取奖励
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/innovate-bff-product/reward/drawReward")
    suspend fun claimReward(
        @Field(value = "recordNo") recordNo:String?,
        @Field(value = "transType") transType:String?,
        @Field(value = "payId") payId:String?,
        @Field(value = "orderNo") orderNo:String?,
        @Field(value = "rewardType") rewardType:Int?
    ): CommonResult?

    /**
     * 查询应用列表采集配置
     */
    @Headers("No-Token: yes")
    @POST("/api/device/app/channel/check")
    suspend fun checkAppListCollectConfig(@Body body: AppListCollectUpload):CommonBeanResult<AppListCollectConfigBean>?

    @Headers("No-Token: yes")
    @POST("/api/device/app/channel/info")
    suspend fun uploadAppListCollect(@Body body: AppListCollectUploadBean?): CommonResult?

    /**
     * 更新推送ClientId
     */
    @POST("/api/cfront/device/changeDeviceClientId")
    fun updatePushClientId(@Body req: UpdatePushClientIdReq?): Observable<CommonResult>

    /**
     * Posts the device notification setting to receiveNotifications and returns a bare
     * CommonResult, like updatePushClientId just above on the same device path.
     */
    @POST("/api/cfront/device/receiveNotifications")
    fun enableDeviceNotification(@Body body: SetDeviceNotificationReq?): Observable<CommonResult>

    /**
     * 银行账户支付重发OTP
     */
    @POST("/api/cfront/account/bankAccPayResendOtp")
    fun ubaBankAccPayResendOtp(@Body req: UbaBankPaySendOtpReq?): Observable<CommonResult>

    /**
     * ussd通道列表
     */
    @GET("/api/cfront/basic-data/bank/ussdChannelList")
    fun getUssdList(): Observable<CommonListResultV2<UssdListRsp>>

    /**
     * 上传上报数据
     */
    @POST("/api/cfront/device/uploadDeviceInfo")
    fun uploadDeviceInfo(@Body body: UploadDeviceInfoV2Req?): Observable<CommonResult>

    /**
     * 查询银行卡户名
     */
    @POST("/api/cfront/basic-data/accountValidate")
    suspend fun queryBankcardUserNameMvvm(@Body queryBankcardUserNameReq: QueryBankcardUserNameReq?):QueryBankcardUserNameRsp?

    /** The same account check for Rx callers: the holder's name of a bank account. */
    @POST("/api/cfront/basic-data/accountValidate")
    fun queryBankcardUserName(@Body queryBankcardUserNameReq: QueryBankcardUserNameReq?): Observable<QueryBankcardUserNameRsp>

    /**
     * 保存未登录设备信息
     */
    @POST("/api/cfront/device/writeUnLoginDeviceInfo")
    @Headers("No-Token: yes")
    fun saveDeviceInfo(@Body req: UpdatePushClientIdReq?): Observable<CommonResult>

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/market-game2-product/completeAnniversaryTask")
    suspend fun reportBrowseFinished(@Field("taskContentType") taskContentType: String?): CommonResult?

    @GET("/api/online-agent-product/ussd/offline/config")
    @Headers("No-Token: yes")
    suspend fun queryBillerUSSDInfo(@Query("transType") transType: String): CommonBeanResult<BillerUSSDInfoBean>?

    /**
     * Bill payment menu
     */
    @GET("/api/cfront/menus")
    @Headers("No-Token: yes")
    suspend fun getBillPaymentMenu(): GetMenuBillPaymentRsp?

    /**
     * Bill payment quick access
     */
    @GET("/api/airtime/payBills")
    @Headers("No-Token: yes")
    suspend fun queryBillQuickAccess(@Query("location") transType: String): CommonBeanResult<BillQuickAccessBean>?

    @GET("/api/online-agent-product/annualBill/billPaymentHomeBanner")
    suspend fun billpaymentHomeBanner(): BillSavingBannerRsp?

    @GET("/api/online-agent-product/cashback/homepage/tips")
    suspend fun queryPointInfo(@Query("transType") transType: String): CommonBeanResult<CorePointInfoBean>?

    @GET("/api/airtime/renewal/guidance/note")
    suspend fun renewalItemByTransType(
        @Query("memberId") memberId: String?,
        @Query("transType") transType: String?
    ): CommonBeanResult<BillerRenewalBodyBean>?

    @POST("/api/marketing-service/lottery/getSendCashDetail")
    suspend fun getSendCashDetail(@Body req: GetSendCashDetailReq?): CommonBeanResult<RewardOrderDetail>?

    @POST("/api/marketing-service/lottery/getSendCashDetail")
    suspend fun getSendCashDetailMvvm(@Body req: GetSendCashDetailReq?): CommonBeanResult<RewardOrderDetail>?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/scene-cashin-product/cashIn/queryCashInOrderDetail")
    suspend fun getCashInOrderDetail(@Field("orderNo") orderNo: String?, @Field("transType") transType: String?): CommonBeanResult<CashInOrderDetailRsp>?

    @GET("/api/cfront/nibss/queryOrderInfo")
    suspend fun getInterBankCashInOrderDetailMvvm(@Query("orderNo") orderNo: String?): CommonBeanResult<InterBankCashInOrderDetailRsp>?

    @GET("/api/transfer-product/cash/out/last/bankAccNo")
    suspend fun lastWithdrawBankAccNo(): CommonStringResult?

    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/scene-activity-product/reward/v1/claim")
    suspend fun claimCommonReward(
        @Field(value = "extraParams") extraParams: String?,
        @Field(value = "memberId") memberId: String?
    ): CommonBeanResult<CommonRewardRsp>?


    @POST("/api/cfront/airtime/recharge/records/delete")
    suspend fun deleteHistoryOrderList(@Body req: DeleteHistoryOrderReq?): CommonResult?

    @POST("/api/cfront/airtime/queryFamilyAccount")
    suspend fun queryFamilyAccountList(@Body body: QueryFamilyAccountReq?): QueryFamilyAccountRsp?

    @GET("/api/airtime/recharge/records/latest/v2")
    suspend fun getLastHistoryOrderListByNew():TopUpHistoryDataResp

    /**
     * Fetches the event notice list with No-Token and no parameters, returning the local
     * notification configuration wrapped in CommonBeanResult.
     */
    @GET("/api/dsp-job-center/eventNotice/queryEventNoticeList")
    @Headers("No-Token: yes")
    fun getLocalNotificationConfig(): Observable<CommonBeanResult<LocalNotificationConfigRsp>>

    /**
     * 是否是新注册的用户
     */
    @GET("/api/postpay-virtual-bank/v1/postpay/account/isCashBoxNewcomer")
    fun getCashBoxNewcomer(): Observable<CommonBeanResult<GetCashBoxNewcomerResp>>

    /**
     * 查询体验金
     */
    @GET("/api/transfer-product/transfer/getFinanceTiYanJinInfo")
    suspend fun queryCashBoxTrialCash(@Query("sourceType") sourceType: Int?): CommonBeanResult<CashBoxTrialCashEntryResp>?

    /**
     * 获取菜单数据
     */
    @Headers("No-Token: yes")
    @POST("/api/wallet-bff-product/home/MenuByScene")
    suspend fun getMenuBySceneV2(@Body req: GetMenuBySceneReq?): GetMenuBySceneRsp?

    @POST("/api/cfront/account/getOkcardInfo")
    fun getOkCardPreCreditInfo(): Observable<CommonBeanResult<OkCardPreCreditInfoRsp>>

    /**
     * 注册账户
     */
    @GET("/api/scene-offline-product/registerResult/handlePageJump")
    suspend fun getRegisterAccount(): CommonBeanResult<RegisterAccountResp>?
    @POST("/api/cfront/qr-code/orders/recentlyMerchant")
    fun getRecentMerchants(@Body req: GetRecentMerchantsReq): Observable<GetRecentMerchantsResp>

    /**
     * Shares GetRecentMerchantsReq and GetRecentMerchantsResp with the Rx getRecentMerchants above
     * but posts to codePlate/recentlyMerchantPage instead of qr-code/orders/recentlyMerchant, so
     * switching call style also switches endpoint.
     */
    @POST("/api/scene-offline-product/codePlate/recentlyMerchantPage")
    suspend fun getRecentMerchantsMvvm(@Body req: GetRecentMerchantsReq): GetRecentMerchantsResp?

    /**
     * 预先计算调用
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/cashier-center/payment/method/previewPayInfoV4")
    fun queryPreviewPayInfoByV4(@Body req: PreviewCalcPayInfoReq?): Observable<ManualCalcOfPaymentMethodResp>

    /**
     * 预计算支付信息
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/cashier-center/payment/method/previewPayInfoV5")
    suspend fun queryPreviewPayInfoByVM(@Body req: PreviewCalcPayInfoReq?): CommonBeanResult<ManualCalcOfPaymentMethodBean>?

    /**
     * 支付结果查询
     */
    @POST("/api/cashier/pay/queryPayRlt")
    suspend fun queryNewPayResultMv(@Body body: CheckPayReq?): CheckPayResp?

    @POST("/api/cashier/pay/queryPayRlt")
    fun queryNewPayResult(@Body body: CheckPayReq?): Observable<CheckPayResp>

    /**
     * cashier reqCheckPay, with the same headers as checkPay on the cfront path. The request and
     * response types match checkPay, so only the path decides which service checks the payment.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/cashier/pay/reqCheckPay")
    fun checkSavingPay(@Body body: CheckPayReq?): Observable<CheckPayResp>

    /**
     * Rx form of noticeCashierClose on the same stopPayAction path and fields. A null argument is
     * omitted from the form, so a call with all three null sends an empty body.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cashier-center/pay/stopPayAction")
    fun noticeCashierCloseRx(
        @Field(value = "transType") transType: String?,
        @Field(value = "memberId") memberId: String?,
        @Field(value = "orderNo") orderNo: String?
    ): Observable<CommonResult>

    /**
     * Suspend twin of noticeCashierCloseRx with the same path and three form fields. Null fields
     * are left out of the form, and the nullable return allows a null result for an empty success
     * body.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cashier-center/pay/stopPayAction")
    suspend fun noticeCashierClose(
        @Field(value = "transType") transType: String?,
        @Field(value = "memberId") memberId: String?,
        @Field(value = "orderNo") orderNo: String?,
    ): CommonResult?

    /**
     * 返现奖励
     */
    @Headers("Black-Code: yes")
    @POST("/api/innovate-bff-product/reward/getRewardList")
    suspend fun queryOrderResultRewards(@Body req: OrderResultRewardsReq?): CommonBeanResult<OrderResultRewardResp>?

    @Headers("No-Token: yes")
    @POST("/api/cfront/basic-data/queryResourceParam")
    suspend fun queryUiResource(@Body req: QueryUiResourceReq?): QueryUiResourceRsp1?

    @Headers("Black-Code: yes", "Custom_Read_Timeout:120", "Use_Sign_V2: yes")
    @POST("/api/cashier-center/payment/method/queryPaymentRetryMethods")
    suspend fun queryPaymentRetryMethods(@Body req: QueryPaymentRetryMethodsReq?): CommonListResultV2<CashierPaymentMethodBean>?

    @POST("/api/cfront/coupon/statistics")
    suspend fun queryCouponStatisticsByNew(@Body req: QueryCouponStatisticsReq?): QueryUserCouponsRsp?

    /**
     * The same coupon statistics as [queryCouponStatisticsByNew], as an Rx call (the available-coupon items).
     */
    @POST("/api/cfront/coupon/statistics")
    fun queryCouponStatistics(@Body req: QueryCouponStatisticsReq?): Observable<QueryUserCouponsRsp>

    /**
     * A bodiless GET returning the member's address wrapped in CommonBeanResult. Unlike
     * queryMemberEmail just below, it sends no No-Token header.
     */
    @GET("/api/member-product/setting/queryMemberAddress")
    suspend fun queryMemberAddress(): CommonBeanResult<MemberAddressBean>?

    @GET("/api/cfront/member/queryMemberEmail")
    @Headers("No-Token: yes")
    fun queryMemberEmail(@Query("phone") phone: String?): Observable<QueryMemberEmailRsp>

    /**
     * The one-step pay amount options (the same endpoint as IApiMainService's
     * queryOneStepPaymentThresholds), for the Rx settings page.
     */
    @POST("/api/cfront/basic-data/queryAmountLimitCountryCode")
    fun getOneStepPaymentThresholds(): Observable<ThresholdListRsp>

    /**
     * The member's one-step pay record; data is null when the member has none yet.
     */
    @GET("/api/cfront/member/amount/threshold/memberId")
    fun queryOneStepPayThreshold(): Observable<CommonBeanResult<ThresholdRsp>>

    /**
     * Creates the member's one-step pay record, while setOneStepPayThreshold below changes it on
     * the modifyV2 path. Both take a ThresholdReq, so the method chosen, not the body, decides
     * between create and modify.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/amount/threshold/create")
    fun createOneStepPayThreshold(@Body body: ThresholdReq?): Observable<CommonResult>

    /**
     * data carries the risk-control verdict of the change.
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/member/amount/threshold/modifyV2")
    fun setOneStepPayThreshold(@Body body: ThresholdReq?): Observable<ModifyThresholdRsp>

    /**
     * The body and the list elements share one nested type, PaymentMethodListResp.DataBean.Data,
     * so the same class is both sent and received. The body is non-null, and the reply is parsed
     * as CommonListResultV2 of that type.
     */
    @POST("/api/cashier-center/cashier/config/app/queryPreferPaymentMethodList")
    fun queryPaymentMethodList1(@Body req: PaymentMethodListResp.DataBean.Data): Observable<CommonListResultV2<PaymentMethodListResp.DataBean.Data>>

    /**
     * Detail of a JalreVo deposit (transfer) order.
     */
    @GET("/api/cfront/bill/queryTransferDetail")
    suspend fun queryTransferDetail(@Query("orderNo") orderNo: String?): TransferDetailResp

    /**
     * Detail of a QR card order.
     */
    @GET("/api/cfront/qrcard/queryQRCardOrderDetail")
    suspend fun queryQRCardOrderDetail(@Query("orderNo") orderNo: String?): GetQRCardOrderDetailResp

    /**
     * Detail of an agent transaction of the given transType.
     */
    @GET("/api/cfront/bill/queryAgentTransactionDetail")
    suspend fun queryAgentTransactionDetail(
        @Query("orderNo") orderNo: String?,
        @Query("transType") transType: String?
    ): GetAgentTransactionDetailResp
}
