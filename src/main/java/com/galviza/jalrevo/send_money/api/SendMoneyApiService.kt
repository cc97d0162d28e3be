/*
 * Declares the HTTP endpoints behind the money-transfer screens: balance and limits, recipients
 * and favorites, order creation, scheduled and booked transfers, posters, split bills and contact
 * upload. Everything is one Retrofit interface, so the Retrofit instance that creates it supplies
 * the base URL, the JSON converter and any interceptors. Older callers get an RxJava Observable
 * that sends the request only on subscribe. Newer callers use suspend functions that return the
 * parsed body directly and throw on transport or non-2xx failures. Several paths are declared
 * twice, once per call style, so a server-side change to such a path must be matched in both
 * declarations.
 */
package com.galviza.jalrevo.send_money.api

import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import com.galviza.jalrevo.common.export.bean.resp.DialogConfigSettingsResp
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.req.RecentBillReq
import com.galviza.jalrevo.send_money.bean.resp.AABillConfigResp
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupResp
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupRespWrap
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.req.AnalysisPartnerInCodeReq
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInCodeRsp
import com.galviza.jalrevo.core.bean.rsp.QueryShopNameByQrCodeResp
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.AllBankListResp
import com.galviza.jalrevo.send_money.bean.AnalysisCodeSendMoneyReq
import com.galviza.jalrevo.send_money.bean.ApplyVoucherReq
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp
import com.galviza.jalrevo.send_money.bean.BalanceTransferFeeResp
import com.galviza.jalrevo.send_money.bean.SendMMOReq
import com.galviza.jalrevo.send_money.bean.SendBankReq
import com.galviza.jalrevo.send_money.bean.resp.InviteBonusResp
import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp
import com.galviza.jalrevo.send_money.bean.SendQrcodeReq
import com.galviza.jalrevo.send_money.bean.RequestMoneyResp
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq
import com.galviza.jalrevo.send_money.bean.QueryVoucherResp
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferReq
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferResp
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.EditRecipientReq
import com.galviza.jalrevo.send_money.bean.QrcodeParseResp
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailReq
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.send_money.bean.QueryRecipientReq
import com.galviza.jalrevo.send_money.bean.QueryRecordReq
import com.galviza.jalrevo.send_money.bean.QueryRecordResp
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientDetailResp
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.resp.BluetoothConfigResp
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.req.BeneficiaryByBankCodeReq
import com.galviza.jalrevo.send_money.bean.req.LocalContactReq
import com.galviza.jalrevo.send_money.bean.req.UploadToJalreVoContactsLimitReq
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq
import com.galviza.jalrevo.send_money.bean.req.RecipientMemberLogoutReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableListReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableOrderReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferSubOrderListReq
import com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq
import com.galviza.jalrevo.send_money.bean.req.TransferBankEntranceReq
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import com.galviza.jalrevo.send_money.bean.req.TransferLastOrderReq
import com.galviza.jalrevo.send_money.bean.req.TransferMatchMemberReq
import com.galviza.jalrevo.send_money.bean.req.TransferJalreVoEntranceReq
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import com.galviza.jalrevo.send_money.bean.resp.AddFavoriteRelationshipBean
import com.galviza.jalrevo.send_money.bean.resp.AddFavoriteReq
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp
import com.galviza.jalrevo.send_money.bean.resp.CompensationDetailResp
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp
import com.galviza.jalrevo.send_money.bean.resp.MatchBankRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.MatchJalreVoRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.NotificationEmailResp
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientRelationshipListResp
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleBeforeResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferCreateResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferDetailOrderResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferEntranceResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableCreateOrderResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableListResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferHomeResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp
import com.galviza.jalrevo.send_money.bean.resp.SearchJalreVoAccountResp
import com.galviza.jalrevo.send_money.bean.resp.ToBankConfigResp
import com.galviza.jalrevo.send_money.bean.resp.TransReceiptTypeResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBizConfigResp
import com.galviza.jalrevo.send_money.bean.resp.TransferLastOrderResp
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp
import com.galviza.jalrevo.send_money.bean.RequestPayReq
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.bean.SendMobileWalletReq
import com.galviza.jalrevo.send_money.bean.resp.TransferToBankAccountInfoResp
import com.galviza.jalrevo.send_money.bean.resp.TransferToJalreVoHomeConfigResp
import com.galviza.jalrevo.send_money.bean.resp.VoiceNotifyResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SendMoneyApiService {

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/poster/applyPoster")
    suspend fun applyPoster(@Field("accountNo") accountNo : String?) : CommonBeanResult<PosterAccountBean>

    /**
     * 查询银行卡余额
     */
    @POST("/api/cfront/sendMoney/v3/sendmoeny/config")
    fun queryBalanceAndLimit(@Body req: ConfigReq): Observable<BalanceAndLimitResp>

    /**
     * 查询银行卡余额
     */
    @POST("/api/cfront/sendMoney/v3/sendmoeny/config")
    suspend fun queryBalanceAndLimitMvvm(@Body req: ConfigReq): BalanceAndLimitResp

    /**
     * Uses the same request type as queryMemberDetailByKeyWords but a different path and response
     * type. Which lookup runs depends only on the method called, not on the contents of req.
     */
    @POST("/api/cfront/member/queryMemberDetail")
    fun queryMemberDetailByPhone(@Body req: QueryMemberDetailReq): Observable<QueryMemberDetailResp>

    /**
     * 根据关鍵字查询用户信息
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/member/queryMemberByKeword")
    fun queryMemberDetailByKeyWords(@Body req: QueryMemberDetailReq): Observable<QueryMemberByKeywordResp>

    /**
     * 发红包、转账失败
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/sendMoney/withdraw2balance")
    fun applyVoucher(@Body req: ApplyVoucherReq): Observable<ApplyVoucherResp>

    /**
     * Creates the order of a transfer to a mobile wallet.
     */
    @POST("/api/cfront/sendMoney/createSendMobileWalletOrder")
    fun createSendMobileWalletOrder(@Body req: SendMobileWalletReq): Observable<TransferOrderCreateResp>

    /**
     * The order of a transfer to a bank account.
     */
    @POST("/api/cfront/sendMoney/createSendBankOrder")
    fun createSendBankOrder(@Body req: SendBankReq): Observable<TransferOrderCreateResp>

    /**
     * The order of a transfer to a mobile money operator's account (a bank with mmo 1).
     */
    @POST("/api/cfront/sendMoney/createSendMMOOrder")
    fun createSendMMOOrder(@Body req: SendMMOReq): Observable<TransferOrderCreateResp>

    /**
     * The fee of a transfer from the balance: the original and the discounted price.
     */
    @GET("/api/cfront/sendMoney/getBalanceTransferFee")
    fun getBalanceTransferFee(): Observable<BalanceTransferFeeResp>

    /**
     * The order of a payment to a scanned QR code (a preset or typed amount).
     */
    @POST("/api/cfront/sendMoney/createSendQrcodeOrder")
    fun createSendQrcodeOrder(@Body req: SendQrcodeReq): Observable<TransferOrderCreateResp>

    /**
     * Creates the order that pays a money request.
     */
    @POST("/api/cfront/sendMoney/generateRequestPayOrder")
    fun generateRequestPayOrder(@Body req: RequestPayReq): Observable<TransferOrderCreateResp>

    /**
     * 发红包、转账失败撤销
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/sendMoney/moneyCancel")
    suspend fun cancelRequestMoneyMvvm(@Body req: CancelVoucherReq?): ApplyVoucherResp

    /**
     * 发红包、转账失败撤销
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/sendMoney/cancelVoucher")
    suspend fun cancelVoucherMvvm(@Body req: CancelVoucherReq?): ApplyVoucherResp

    /**
     * Declared as a POST with no parameters, so Retrofit sends an empty request body. The answer
     * is a plain boolean result wrapper. It is the only early-refund call in this interface.
     */
    @POST("/api/cfront/earlyRefund/trial")
    suspend fun checkTrialMvvm(): CommonBooleanResult

    /**
     * 转账记录
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/sendMoney/transferList")
    fun queryTransferRecord(@Body req: QueryRecordReq): Observable<QueryRecordResp>

    /**
     * 收款记录: the collect (received money) records, one page of req.
     */
    @POST("/api/cfront/sendMoney/collectList")
    fun queryCollectRecord(@Body req: QueryRecordReq): Observable<QueryRecordResp>

    /**
     * 新增收款人
     *
     * @param req
     * @return
     */
    @POST("/api/transfer-product/phone/beneficiary/createPhoneRecipient")
    fun createRecipient(@Body req: AddRecipientReq): Observable<AddRecipientResp>

    @POST("/api/transfer-product/phone/beneficiary/createPhoneRecipient")
    suspend fun createRecipientMV(@Body req: AddRecipientReq?): AddRecipientResp

    /**
     * 修改收款人
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/sendMoney/updateRecipient")
    fun editRecipient(@Body req: EditRecipientReq): Observable<CommonResult>

    /**
     * 修改收款人
     *
     * @param req
     * @return
     */
    @POST("/api/cfront/sendMoney/updateRecipient")
    suspend fun editRecipientMvvm(@Body req: EditRecipientReq): CommonResult

    /**
     * 删除收款人
     *
     * @return
     */
    @GET("/api/transfer-product/phone/beneficiary/removePhoneRecipient")
    suspend fun deleteRecipient(@Query("relationId") relationId: String?): CommonResult

    /**
     * 删除收款人
     *
     * @return
     */
    @GET("/api/transfer-product/bank/beneficiary/removeBankRecipient")
    suspend fun deleteBeneficiariesMvvm(@Query("recipientId") recipientId: String?): CommonResult

    /**
     * 切换收款人类型
     *
     * @return
     */
    @GET("/api/transfer-product/recipient/removeTransferRecipient")
    suspend fun removeTransferRecipient(@Query("recipientType")recipientType : Int? ,@Query("relationId") relationId: String?): CommonResult


    /*
   * 查询收款人详情信息
   *
   * */
    @GET("/api/cfront/sendMoney/query/one/memberId")
    fun queryRecipients(@Query("recipientMemberId") recipientMemberId: String): Observable<RecipientDetailResp>

    /*
    * 查询收款人详情信息
    *
    * */
    @GET("/api/transfer-product/recipient/queryPhoneRecipient")
    fun queryRecipientsV2(@Query("param") req: String): Observable<RecipientListResp>

    /*
     * 查询收款人详情信息
     *
     * */
    @Headers("No-Token: yes")
    @POST("/api/cfront/sendMoney/queryRecipient")
    fun queryRecipients(@Body req: QueryRecipientReq): Observable<RecipientListResp>

    //===========================================新版转账===========================================
    /**
     * 首頁 jalrevo 成員下的收款人
     *
     * @return
     */
    @POST("/api/transfer-product/phone/beneficiary/queryPhoneRecipients")
    suspend fun queryToJalreVoAllRecipients(@Body req: ToJalreVoBeneficiaryReq?): CommonListResult<RecipientBeanV2?>


    /**
     * 首頁 jalrevo 成員下的 favorite
     *
     * @return
     */
    @POST("/api/transfer-product/phone/beneficiary/queryPhoneFavorites")
    suspend fun queryToJalreVoFavoriteRecipients(@Body req: CommonListReq?): CommonListResult<RecipientBeanV2?>

    /**
     * 首頁 jalrevo 成員下的 本地聯係人的Beneficiary
     *
     * @return
     */
    @POST("/api/transfer-product/phone/beneficiary/queryLocalPhoneRecipients")
    suspend fun queryToJalreVoLocalContactRecipients(@Body req: CommonListReq?): CommonListResult<LocalContactsResp.LocalContactBean?>


    /**
     * 分析二維碼
     *
     * @return
     */
    @POST("/api/cfront/sendMoney/analysisCodeSendMoney")
    suspend fun parseQrcodeData(@Body req: AnalysisCodeSendMoneyReq): QrcodeParseResp

    /**
     * 新增收款人
     *
     * @param req
     * @return
     */
    @POST("/api/transfer-product/bank/beneficiary/createBankRecipient")
    suspend fun createRecipientMvvm(@Body req: AddRecipientReq): AddRecipientResp


    /**
     * 获取本地通讯录list
     *
     * @param req
     * @return
     */
    @POST("/api/transfer-product/phone/queryRecentlyLocalPhoneRecipients")
    suspend fun queryLocalContactsList(@Body req: LocalContactReq?): LocalContactsResp


    /**
     * 根据手机号匹配Recipients
     *
     * @return
     */
    @GET("/api/transfer-product/phone/beneficiary/getHomePhoneRecipients")
    suspend fun matchJalreVoRecipients(@Query("sourceType") sourceType: Int?): CommonListResultV2<MatchJalreVoRecipientsResp?>

    /**
     * 根据银行账号匹配Recipients
     *
     * @return
     */
    @GET("/api/transfer-product/bank/beneficiary/getHomeBankRecipients")
    suspend fun matchBankRecipients(): CommonListResultV2<MatchBankRecipientsResp?>

    /**
     * 收藏Recipient
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/phone/beneficiary/updatePhoneFavorite")
    suspend fun updateFavoriteRecipient(@Field("favorite") favorite: Boolean, @Field("relationId") relationId: String?): CommonResult

    /**
     * Bank counterpart of updateFavoriteRecipient, with the same two form fields and a different
     * path. favorite is written as the text "true" or "false". A null relationId is left out of
     * the form entirely rather than sent empty.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/bank/beneficiary/updateBankFavorite")
    suspend fun updateFavoriteMvvm(@Field("favorite") favorite: Boolean, @Field("relationId") relationId: String?): CommonResult

    /**
     * Form POST with two optional fields. Retrofit omits whichever of relationId or businessType
     * is null, so the server can receive either, both or neither. The Int is sent as its decimal
     * text.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/phone/cancelPhoneFavoriteWarn")
    suspend fun cancelPhoneFavoriteWarn(@Field("relationId") relationId: String?, @Field("businessType") businessType: Int?): CommonResult


    /**
     * 自动转账开关设置
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/finance-saving-product/autoTransfer/update")
    suspend fun updateAutoTransferConfig(
        @Field("isAutoTransfer") isAutoTransfer: Int,
        @Field("source") source: String,
    ): CommonResult


    /**
     * 快捷操作设置获取
     */
    @GET("/api/transfer-product/transfer/transferShortcutSwitch")
    suspend fun transferShortcutSwitch(): CommonBeanResult<Boolean>

    /**
     * Parameterless GET whose ToBankConfigResp is wrapped in CommonBeanResult. Callers must unwrap
     * and check that wrapper before using the payload.
     */
    @GET("/api/transfer-product/transfer/getTransToBankTopTabInfo")
    suspend fun getTransToBankTopTabInfo(): CommonBeanResult<ToBankConfigResp>

    /**
     * Parameterless GET for the scheduled-transfer set-up data. It sits alongside
     * createScheduleTransferOrder on the same schedule/transfer path prefix.
     */
    @GET("/api/transfer-product/schedule/transfer/getScheduleBefore")
    suspend fun getScheduleBefore(): CommonBeanResult<ScheduleBeforeResp>


    /**
     * Carries the same two static headers as createOrderMvvm and createBookTransfer, the three
     * order-creating calls that use them. Keeping the set identical across these matters if the
     * server expects it. The return type is nullable and a null req fails inside Retrofit, so
     * callers must check both the wrapper and its content.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/transfer-product/schedule/transfer/createScheduleTask")
    suspend fun createScheduleTransferOrder(@Body req: ScheduleTransferCreateReq?): CommonBeanResult<ScheduleTransferCreateResp>?

    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/transfer-product/transfer/createBizOrder")
    suspend fun createOrderMvvm(@Body req: TransferCreateOrderReq?): TransferOrderCreateResp

    /**
     * countryCode is non-null, so the query parameter is always present. This is the basic-data
     * bank list. queryAllBankListForToBank returns the same AllBankListResp type but filters by
     * source type and account number through a form POST.
     */
    @GET("/api/cfront/basic-data/selectTransferBank")
    suspend fun queryAllBankList(@Query("countryCode") countryCode: String): AllBankListResp?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/transfer/getTransferBankList")
    suspend fun queryAllBankListForToBank(@Field("sourceType") sourceType : Int,@Field("bankAccNo") bankAccNo : String?): AllBankListResp?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/transfer/getInputAmountBankDetail")
    suspend fun getInputAmountBankDetail(@Field("bankCode") bankCode : String?,@Field("bankAccount") bankAccount : String?,@Field("existRecipient") existRecipient : Boolean?): CommonBeanResult<TransferToBankAccountInfoResp>?

    /**
     * 根据银行账号和银行名称for转账匹配
     * @param req
     * @return
     */
    @POST("/api/transfer-product/transfer/getMatchTransferBankList")
    suspend fun queryMatchedBank(@Body req: MatchBankReq?): QueryBankListRsp

    /**
     * 根据银行账号和银行名称for转账匹配
     * @param req
     * @return
     */
    @POST("/api/transfer-product/transfer/getMatchTransferBankDetail")
    suspend fun getMatchTransferBankDetail(@Body req: TransferMatchMemberReq?): TransferMatchMemberRsp?

    /**
     * Verifies the matched payee before the transfer goes on (the add-account page's Next).
     */
    @POST("/api/transfer-product/transfer/verifyTransferMember")
    suspend fun verifyTransferMember(@Body req: TransferMatchMemberReq?): TransferMatchMemberRsp?

    /**
     * getMemberDetailLastOrder
     * @param req
     * @return
     */
    @POST("/api/transfer-product/transfer/getMemberDetailLastOrder")
    suspend fun getMemberDetailLastOrder(@Body req: TransferLastOrderReq?): CommonBeanResult<TransferLastOrderResp?>


    /**
     * palmpay用户登录信息查询
     *
     *
     */
    @POST("/api/transfer-product/transfer/getRecipientMemberLogOut")
    suspend fun getRecipientMemberLogOut(@Body req: RecipientMemberLogoutReq): CommonBeanResult<RecipientMemberLogOutResp?>

    /**
     * 银行账号获取palmpay对应的用户信息
     */
    @GET("/api/transfer-product/transfer/getBankAccountMemberInfo")
    suspend fun getBankAccountMemberInfo(@Query("accountNo") accountNo : String?) : CommonBeanResult<BankAccountMemberInfoResp?>

    /**
     * Posts a MemberDetailReq to the transfer-product member detail. It is separate from
     * queryMemberDetailByPhone, which uses the cfront member path and a different request and
     * response type.
     */
    @POST("/api/transfer-product/transfer/queryMemberVoDetail")
    suspend fun queryMemberDetail(@Body req: MemberDetailReq?): CommonBeanResult<MemberDetailResp>

    /**
     * Reads the caller's poster account. There is no parameter, so the server must pick the member
     * from the session. This is the read side of applyPoster.
     */
    @GET("/api/transfer-product/poster/queryPosterAccountByMemberId")
    suspend fun queryPosterAccount():PosterAccountResp

   /**
    * Sends mappingAccountNo as a query parameter, and Retrofit drops it when null. The result is a
    * CommonBeanResult<String>, so the label arrives as plain text inside the wrapper.
    */
   @GET("/api/transfer-product/poster/handleCashBackLabel")
    suspend fun handleCashBackLabel(@Query("mappingAccountNo") mappingAccountNo: String?) : CommonBeanResult<String>

    /**
     * Writes status to the member-label endpoint as a form field, left out when null.
     * queryVoiceNotify reads the same label data back through queryMemberLabelInfo, so the two
     * must stay on matching paths.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/poster/markMemberLabel")
   suspend fun voiceNotify(@Field("status") status : Int?) : CommonBeanResult<PosterAccountResp?>

    /**
     * Read half of the voiceNotify pair. Its payload type VoiceNotifyResp is nullable inside the
     * wrapper, so callers must handle an empty result.
     */
    @GET("/api/transfer-product/poster/queryMemberLabelInfo")
    suspend fun queryVoiceNotify(): CommonBeanResult<VoiceNotifyResp?>


    /**
     * Parameterless Rx GET for the relationship options offered when adding a recipient. The
     * Observable sends nothing until it is subscribed.
     */
    @GET("/api/transfer-product/recipient/queryRecipientRelationshipEnum")
    fun queryRecipientRelationshipList(): Observable<QueryRecipientRelationshipListResp>

    /**
     * Rx form of the recipient member lookup. It takes a non-null request, so the body is always
     * present.
     */
    @POST("/api/transfer-product/recipient/queryRecipientMemberInfo")
    fun queryRecipientMemberInfo(@Body req : QueryRecipientMemberInfoReq) : Observable<QueryRecipientMemberInfoResp>

    /**
     * Suspend form of the same path as the Rx version above. Its request and response are
     * nullable, but a null req still fails in Retrofit, and callers must null-check the result.
     */
    @POST("/api/transfer-product/recipient/queryRecipientMemberInfo")
    suspend fun queryRecipientMemberInfo(@Body req : QueryRecipientMemberInfoReq?) : QueryRecipientMemberInfoResp?

    @POST("/api/cfront/member/queryNoticeFlagByMemberIds")
    suspend fun queryNotificationEmailMvvm(): CommonBeanResult<List<NotificationEmailResp>>?

    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/cfront/member/updateNoticeFlag")
    suspend fun updateNotificationEmailMvvm(@Field("noticeFlag") noticeFlag : Boolean): CommonResult?

    /**
     * 扫码支付 商家名称获取 接口
     *
     */
    @GET("api/cfront/offline/merchant/getShopNameByQrCode")
    suspend fun getShopNameByQrCode(@Query(value = "qrCode") qrCode: String): QueryShopNameByQrCodeResp?

    /**
     * 收款码 收款方账号 接口
     *
     */
    @POST("/api/cfront/offline/merchant/analysisPartnerInCode")
    suspend fun analysisPartnerInCode(@Body req: AnalysisPartnerInCodeReq): AnalysisPartnerInCodeRsp?

    @GET("/api/transfer-product/transfer/clickTransferCsLevyFeeGuide")
    suspend fun clickTransferCsLevyFeeGuide()  : CommonResult?

    @POST("/api/transfer-product/schedule/transfer/queryRunningTask")
    suspend fun queryScheduleTransferRunningList() : CommonListResultV2<ScheduleTransferOrderResp?>

    /**
     * Paged list of ended schedule tasks, driven by the paging fields of CommonListReq.
     * queryScheduleTransferRunningList takes no request and returns running tasks in the same item
     * type.
     */
    @POST("/api/transfer-product/schedule/transfer/queryEndTask")
    suspend fun queryScheduleTransferList(@Body req : CommonListReq?) : CommonListResultV2<ScheduleTransferOrderResp?>

    /**
     * The transfer records of one schedule task's detail page. These come back as a single
     * ScheduleTransferDetailOrderResp bean rather than a list wrapper.
     */
    @POST("/api/transfer-product/schedule/transfer/queryScheduleDetailPageTransferRecord")
    suspend fun queryScheduleTransferSubOrderListV2(@Body req : ScheduleTransferSubOrderListReq?) : CommonBeanResult<ScheduleTransferDetailOrderResp>

    /**
     * taskNo is a query parameter that Retrofit omits when null, in which case no task is named in
     * the request. The returned item type matches the entries of the two task lists.
     */
    @GET("/api/transfer-product/schedule/transfer/scheduleTaskDetail")
    suspend fun queryScheduleTaskDetail(@Query("taskNo") taskNo: String?): CommonBeanResult<ScheduleTransferOrderResp?>

    /**
     * Cancellation is a GET keyed by taskNo. Both the task number and the returned result may be
     * null, so callers must handle either.
     */
    @GET("/api/transfer-product/schedule/transfer/cancelScheduleTask")
    suspend fun cancelScheduleTask(@Query("taskNo") taskNo: String?): CommonResult?

    @GET("/api/transfer-product/schedule/transfer/clickRecentlyScheduleTransfer")
    suspend fun clickRecentlyScheduleTransfer(@Query("taskNo") taskNo: String?): CommonResult?

    @POST("/api/transfer-product/schedule/transfer/scheduleTransferHome")
    suspend fun queryScheduleTransferHome(): CommonBeanResult<ScheduleTransferHomeResp?>

    /**
     * 默认就显示的thirdentrance数据源
     */
    @POST("/api/transfer-product/transfer/inputAmountPpEntrance")
    suspend fun showTransferEntrance(@Body req: TransferJalreVoEntranceReq?): CommonListResultV2<ScheduleTransferEntranceResp?>

    /**
     * Overload of showTransferEntrance: the argument type picks the path. TransferBankEntranceReq
     * goes to the bank entrance, TransferJalreVoEntranceReq to the JalreVo one, and both return
     * the same entry list type.
     */
    @POST("/api/transfer-product/transfer/inputAmountBankEntrance")
    suspend fun showTransferEntrance(@Body req: TransferBankEntranceReq?): CommonListResultV2<ScheduleTransferEntranceResp?>

    /**
     * Detail of one booked transfer, looked up by bookNo. Like the other book-transfer GETs, it
     * omits the query parameter when bookNo is null.
     */
    @GET("/api/transfer-product/book/transfer/getBookTransferDetail")
    suspend fun getBookTransferDetail(@Query("bookNo") bookNo : String?) : CommonBeanResult<ScheduleTransferForBankUnstableOrderResp?>

    /**
     * The only book-transfer call whose request is non-null, so its body is always sent. It
     * returns the channel information in a nullable payload.
     */
    @POST("/api/transfer-product/book/transfer/getChannelInfo")
    suspend fun getChannelInfo(@Body req : TransferBankChannelInfoReq) : CommonBeanResult<TransferBankChannelInfoResp?>

    /**
     * Creates a booked transfer using the same two static headers as the other order-creating
     * calls. A null req is rejected by Retrofit before sending, and the payload inside the wrapper
     * may be null.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/transfer-product/book/transfer/createBookTransfer")
    suspend fun createBookTransfer(@Body req : ScheduleTransferForBankUnstableOrderReq?) : CommonBeanResult<ScheduleTransferForBankUnstableCreateOrderResp?>

    /**
     * Cancels a booked transfer by bookNo using a GET. The answer is a nullable boolean result, so
     * callers must treat a missing body separately from a false value.
     */
    @GET("/api/transfer-product/book/transfer/cancelBookTransfer")
    suspend fun cancelBookTransfer(@Query("bookNo") bookNo : String?) : CommonBooleanResult?

    @GET("/api/transfer-product/transfer/getNoNetUssdBankList")
    suspend fun getNoNetUssdBankList() : CommonListResultV2<BankInfo?>?

    @GET("/api/transfer-product/recipient/queryRecipientLabel")
    suspend fun queryRecipientLabel(@Query("sourceType") sourceType : Int?) : CommonBeanResult<AddFavoriteRelationshipBean?>


    /**
     * Fetches the form data for a booked transfer. It shares the ScheduleTransferForBankUnstable
     * request family with createBookTransfer and getBookTransferList.
     */
    @POST("/api/transfer-product/book/transfer/getBookTransferForm")
    suspend fun getBookTransferForm(@Body req : ScheduleTransferForBankUnstableReq?) : CommonBeanResult<ScheduleTransferForBankUnstableResp?>

    /**
     * Paged booking history; paging is carried in ScheduleTransferForBankUnstableListReq. The page
     * comes back as one bean inside the wrapper, not as a CommonListResult.
     */
    @POST("/api/transfer-product/book/transfer/pageBookingHistory")
    suspend fun getBookTransferList(@Body req : ScheduleTransferForBankUnstableListReq?) : CommonBeanResult<ScheduleTransferForBankUnstableListResp?>

    /**
     * Posts an AddFavoriteReq to the shared recipient path rather than to the phone- or
     * bank-specific favorite endpoints. The body is non-null.
     */
    @POST("/api/transfer-product/recipient/createFavoriteRecipient")
    suspend fun createFavoriteRecipient(@Body req : AddFavoriteReq) : CommonResult

    /**
     * Recent JalreVo favorites; returns a RecipientResp, the same type as
     * queryJalreVoRecentlyList.
     */
    @GET("/api/transfer-product/phone/queryRecentlyPhoneFavorite")
    suspend fun queryJalreVoFavoriteList() : RecipientResp

    /**
     * Parameterless GET for the JalreVo transfer home configuration. Its payload is nullable
     * inside the wrapper.
     */
    @GET("/api/transfer-product/phone/getPhoneRecipientIndexInfo")
    suspend fun queryToJalreVoConfig(): CommonBeanResult<TransferToJalreVoHomeConfigResp?>

    /**
     * Recent bank favorites, with no parameters. It returns the same RecipientListResp as
     * queryHomeBankRecentlyRecipients, so only the path tells the two lists apart.
     */
    @GET("/api/transfer-product/bank/beneficiary/queryRecentlyBankFavorite")
    suspend fun queryHomeBankFavoriteRecipients() : RecipientListResp

    /**
     * Recent bank recipients. It is a separate path from the favorites list above but has an
     * identical response shape.
     */
    @GET("/api/transfer-product/bank/beneficiary/queryRecentlyBankRecipient")
    suspend fun queryHomeBankRecentlyRecipients() : RecipientListResp

    /**
     * Form POST in which keyWord and existRecipient are each omitted when null. existRecipient is
     * sent as "true" or "false", the same form field used by getInputAmountBankDetail.
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes")
    @POST("/api/transfer-product/transfer/searchPpAccount")
    suspend fun searchPpAccount(@Field("keyWord") keyWord : String?, @Field("existRecipient") existRecipient : Boolean?) : CommonBeanResult<SearchJalreVoAccountResp?>

    /**
     * Full list of bank recipients for the transfer-to-bank home, filtered and paged by
     * TransferToBankHomeRecipientsReq.
     */
    @POST("/api/transfer-product/bank/beneficiary/queryBankRecipients")
    suspend fun queryBankAllRecipients(@Body req : TransferToBankHomeRecipientsReq?) : RecipientListResp

    /**
     * Bank favorites page; same request type as queryToJalreVoFavoriteRecipients, different path
     * and response.
     */
    @POST("/api/transfer-product/bank/beneficiary/queryBankFavorites")
    suspend fun queryBankFavoriteRecipients(@Body req : CommonListReq?) : RecipientListResp

    /**
     * Bank recipients narrowed to one bank code carried in BeneficiaryByBankCodeReq. The response
     * type matches the other bank recipient lists.
     */
    @POST("/api/transfer-product/bank/beneficiary/queryBankRecipientsByBankCode")
    suspend fun queryBankRecipientsByBankCode(@Body req : BeneficiaryByBankCodeReq?) : RecipientListResp

    /**
     * Compensation detail for one order, under the poster path prefix. orderNo is omitted from the
     * query when null.
     */
    @GET("/api/transfer-product/poster/queryClaimSlipOrder")
    suspend fun queryCompensationOrderDetailMvvm(@Query("orderNo") orderNo : String?) : CommonBeanResult<CompensationDetailResp?>

    /**
     * The Int parameter named req is sent as the sourceType query parameter and omitted when null.
     * Its RecipientResp is the same type returned by queryJalreVoFavoriteList.
     */
    @GET("/api/transfer-product/phone/queryRecentlyPhoneRecipient")
    suspend fun queryJalreVoRecentlyList(@Query("sourceType")req: Int?) : RecipientResp

    /**
     * Bank recipients that are not favorites yet. It uses the same AddFromContactListResp item
     * type as queryPhoneNoFavoriteRecipients, so one list screen can show either.
     */
    @GET("/api/transfer-product/bank/beneficiary/queryBankNoFavoriteRecipients")
    suspend fun queryBankNoFavoriteRecipients() : CommonListResultV2<AddFromContactListResp?>

    /**
     * Phone-side counterpart of queryBankNoFavoriteRecipients. It has no parameters and returns
     * the same item type.
     */
    @GET("/api/transfer-product/phone/beneficiary/queryPhoneNoFavoriteRecipients")
    suspend fun queryPhoneNoFavoriteRecipients() : CommonListResultV2<AddFromContactListResp?>

    /**
     * Posts payment details to the stranger check. Both the request and the response are nullable,
     * and a null request still fails in Retrofit before anything is sent.
     */
    @POST("/api/transfer-product/transfer/strangerCheck")
    suspend fun strangerCheckV2(@Body req : VerifyPaymentInfoReq?) : VerifyPaymentInfoRsp?

    @POST("/api/cashier/pay/queryPayRlt")
    suspend fun queryPayResult(@Body body: CheckPayReq?) : CheckPayResp?

    @POST("/api/c-bff-product/toastFatigue/queryToast")
    suspend fun queryDialogConfig(@Body body: DialogConfigSettingsReq?): CommonBeanResult<DialogConfigSettingsResp?>

    /**
     * Parameterless GET for the receipt configuration of a transfer. The payload is nullable
     * inside the wrapper.
     */
    @GET("/api/transfer-product/transfer/getTransferReceiptConfig")
    suspend fun queryReceiptType(): CommonBeanResult<TransReceiptTypeResp?>

    /**
     * One transfer order's detail, keyed by orderId in the query string. The response type is
     * non-null, unlike most of its neighbours.
     */
    @GET("/api/transfer-product/transfer/querytransferOrderDetail")
    suspend fun queryRecordOrderDetailMvvm(@Query("orderId") orderId : String?) : TradeRecordDetailResp

    /**
     * One of the few Rx calls on the transfer-product paths. The wrapper is inside the Observable,
     * so subscribers must unwrap CommonBeanResult and allow a null TransferBizConfigResp.
     */
    @GET("/api/transfer-product/transfer/getTransferBizConfig")
    fun getTransferBizConfig(): Observable<CommonBeanResult<TransferBizConfigResp?>>

    /**
     * Texts of the nearby (Bluetooth) transfer page.
     */
    @GET("/api/transfer-product/transfer/getBluetoothConfig")
    suspend fun getBluetoothConfig(): CommonBeanResult<BluetoothConfigResp>?

    /**
     * The user's split-bill groups (one page of req), with the split bill configuration.
     */
    @POST("/api/transfer-product/aaBill/queryAABillGroupList")
    suspend fun queryAABillGroupList(@Body req: CommonListReq?): AABillGroupRespWrap

    /**
     * The user's split bills, one page of req; its condition filters them ("unfinished").
     */
    @POST("/api/transfer-product/aaBill/queryAABillList")
    suspend fun queryAABillList(@Body req: RecentBillReq?): CommonListResult<AABillResp>

    /**
     * The split bill configuration (amount limits, group size, tips image).
     */
    @GET("/api/transfer-product/aaBill/queryAABillConfig")
    suspend fun queryAABillConfig(): CommonBeanResult<AABillConfigResp>

    /**
     * One split-bill group (its members) by its name.
     */
    @GET("/api/transfer-product/aaBill/queryAABillGroupDetail")
    suspend fun queryAABillGroupDetail(@Query("groupName") groupName: String?): CommonBeanResult<AABillGroupResp>

    /**
     * Saves a split-bill group: its name and members.
     */
    @POST("/api/transfer-product/aaBill/saveAABillGroup")
    suspend fun saveAABillGroup(@Body group: AABillGroupResp?): CommonResult

    /**
     * One page of the transfers between the user and one counterpart (member, phone or account).
     */
    @POST("/api/cfront/sendMoney/queryPersonalTransfer")
    suspend fun queryPersonalTransfer(@Body req: QueryPersonalTransferReq?): QueryPersonalTransferResp

    /**
     * Cancels (declines) a voucher; the same path as cancelVoucherMvvm, for Rx callers.
     */
    @POST("/api/cfront/sendMoney/cancelVoucher")
    fun cancelVoucher(@Body req: CancelVoucherReq?): Observable<ApplyVoucherResp>

    /**
     * Cancels a money request; the same path as cancelRequestMoneyMvvm, for Rx callers.
     */
    @POST("/api/cfront/sendMoney/moneyCancel")
    fun cancelRequestMoney(@Body req: CancelVoucherReq?): Observable<ApplyVoucherResp>

    /**
     * The user's open vouchers and money requests.
     */
    @GET("/api/cfront/sendMoney/queryVoucherList")
    fun queryTransactionList(): Observable<QueryVoucherResp>

    /**
     * Asks another member for money; the answer may ask for a risk-control check first.
     */
    @POST("/api/cfront/sendMoney/requestMoney")
    fun requestMoney(@Body req: RequestMoneyReq?): Observable<RequestMoneyResp>

    /**
     * The user's uploaded phone contacts, each marked as a member (isJalrevo) or not.
     */
    @GET("/api/cfront/sendMoney/queryPhoneContact")
    fun queryPhoneContact(): Observable<QueryPhoneContactResp>

    /**
     * The bonus for inviting a contact who joins.
     */
    @GET("/api/cfront/sendMoney/getInviteBonus")
    fun getInviteBonus(): Observable<InviteBonusResp>

    /**
     * Uploads one batch of the phone contacts (the first with startFlag, the last with endFlag) so
     * the server can match them with members.
     */
    @POST("/api/transfer-product/phone/uploadLocalPhoneContacts")
    suspend fun uploadLocalPhoneContacts(@Body req: UploadToJalreVoContactsLimitReq?): CommonResult
}
