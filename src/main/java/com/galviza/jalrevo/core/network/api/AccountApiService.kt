package com.galviza.jalrevo.core.network.api

import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.BalanceAccountInfo
import com.galviza.jalrevo.core.bean.BindBankCardFeeBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.DefaultPayMethodResp
import com.galviza.jalrevo.core.bean.LinkBankAccountResp
import com.galviza.jalrevo.core.bean.LinkBankCardResp
import com.galviza.jalrevo.core.bean.PaymentMethodResp
import com.galviza.jalrevo.core.bean.UnlinkBankCardReq
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodReq
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodResp
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfWithdrawalReq
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfWithdrawalResp
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.req.AccountFlowReq
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.CheckModifyBankCardReq
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq
import com.galviza.jalrevo.core.bean.req.DoubleOpenStaySendCouponReq
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.galviza.jalrevo.core.bean.req.SetDefaultPaymentBankCardReq
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.core.bean.req.ViewBankCardReq
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.bean.rsp.CheckModifyBankCardResp
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodV3Resp
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodV4Resp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean
import com.galviza.jalrevo.core.bean.rsp.ViewBankCardResp
import com.galviza.jalrevo.core.bean.rsp.WithdrawBankAccRsp
import com.galviza.jalrevo.core.bean.rsp.WithdrawalMenuRsp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account service: balance, linked bank cards and accounts, payment methods and withdrawal.
 */
interface AccountApiService {

    @GET("/api/cfront/account/queryBalanceAccount")
    fun queryBalanceAccount(): Observable<BalanceAccountInfo>

    @GET("/api/cfront/account/queryBalanceAccount")
    suspend fun queryBalanceAccountByNew(): BalanceAccountInfo

    @POST("/api/cfront/account/queryBalanceAccFlow")
    fun queryBalanceAccFlow(@Body req: AccountFlowReq?): Observable<AccountFlowBean>

    @POST("/api/cfront/account/queryBalanceAccFlow")
    suspend fun queryBalanceAccFlowNew(@Body req: AccountFlowReq?): AccountFlowBean

    @GET("/api/cfront/account/queryOrderNoByPayId")
    fun queryOrderNoByPayId(@Query("payId") payId: String?): Observable<QueryOrderNoRsp>

    @GET("/api/cfront/account/queryOrderNoByPayId")
    suspend fun queryOrderNoByPayIdForMVVM(@Query("payId") payId: String?): QueryOrderNoRsp

    @POST("/api/cfront/account/queryShareAccountDetail")
    fun queryShareAccountDetail(@Body req: ShareAccountDetailReq?): Observable<CommonBeanResult<ShareAccountDetailBean>>

    @POST("/api/cfront/account/queryShareAccountDetail")
    suspend fun queryShareAccountDetailMvvm(@Body req: ShareAccountDetailReq?): CommonBeanResult<ShareAccountDetailBean>

    @GET("/api/cfront/account/queryPaymentMethod")
    fun queryPaymentMethod(): Observable<PaymentMethodResp>

    @POST("/api/cfront/account/queryPaymentMethodV3")
    fun queryPaymentMethodV3(@Body req: PaymentMethodReq?): Observable<PaymentMethodV3Resp>

    @POST("/api/cfront/account/queryPaymentMethodV3")
    suspend fun queryPaymentMethodV3New(@Body req: PaymentMethodReq?): PaymentMethodV3Resp

    @POST("/api/cfront/account/queryPaymentMethodV4")
    fun queryPaymentMethodV4(@Body req: DefaultPayMethodReq?): Observable<PaymentMethodV4Resp>

    @POST("/api/cfront/account/queryDefaultMethod")
    fun queryDefaultMethod(@Body req: DefaultPayMethodReq?): Observable<CommonBeanResult<DefaultPayMethodResp>>

    @POST("/api/cfront/cashier/defaultCalcOfPaymentMethod")
    suspend fun queryPaymentMethodByVM(@Body req: DefaultCalcOfPaymentMethodReq?): DefaultCalcOfPaymentMethodResp

    @POST("/api/cfront/account/checkCardBindNum")
    fun checkCardBindNum(@Body req: CheckCardBindNumReq?): Observable<CommonResult>

    @POST("/api/cfront/account/checkCardBindNum")
    suspend fun checkCardBindNumVM(@Body req: CheckCardBindNumReq?): CommonResult

    @POST("/api/cfront/account/checkInputBankInfo")
    fun checkInputBankInfo(@Body req: CheckBankCardInfoReq?): Observable<CheckBankCardInfoRsp>

    @POST("/api/cfront/account/checkInputBankInfo")
    suspend fun checkInputBankInfoMvvm(@Body req: CheckBankCardInfoReq?): CommonBeanResult<CheckBankCardInfoRsp>

    @POST("/api/cfront/account/checkModifyBankCard")
    suspend fun checkModifyBankCard(@Body req: CheckModifyBankCardReq?): CommonBeanResult<CheckModifyBankCardResp>

    @GET("/api/cfront/account/queryBindBankCardFee")
    suspend fun queryBindBankCardFee(@Query("amount") amount: Long?): CommonBeanResult<BindBankCardFeeBean>

    @POST("/api/cfront/account/canViewBankCardNo")
    suspend fun canViewBankCardNo(@Body req: ViewBankCardReq?): CommonBeanResult<ViewBankCardResp>

    @GET("/api/cfront/account/queryLinkBankAccountList")
    fun queryLinkBankAccountList(): Observable<LinkBankAccountResp>

    @GET("/api/cfront/account/queryLinkBankCardList")
    fun queryLinkBankCardList(): Observable<LinkBankCardResp>

    @GET("/api/cfront/account/queryLinkBankCardList")
    suspend fun queryLinkBankCardListMvvm(): LinkBankCardResp

    @POST("/api/cfront/account/deleteLinkBankAccount")
    fun deleteLinkBankAccount(@Query("bankAccountNo") bankAccountNo: String?): Observable<CommonResult>

    @POST("/api/cfront/account/deleteLinkBankCard")
    fun deleteLinkBankCard(@Query("cardId") cardId: String?): Observable<CommonResult>

    @POST("/api/cfront/account/deleteLinkBankCard")
    suspend fun deleteLinkBankCardMvvm(@Query("cardId") cardId: String?, @Query("bankCode") bankCode: String?): CommonResult

    @POST("/api/cfront/account/unLinkBankCard")
    fun unLinkBankCard(@Body req: UnlinkBankCardReq?): Observable<CommonResult>

    @POST("/api/cfront/account/setDefaultPaymentBankCard")
    fun setDefaultPaymentBankCard(@Body req: SetDefaultPaymentBankCardReq?): Observable<CommonResult>

    @POST("/api/cfront/account/setDefaultPaymentBankCard")
    suspend fun setDefaultPaymentBankCardMvvm(@Body req: SetDefaultPaymentBankCardReq?): CommonResult

    @GET("/api/finance-saving-product/autoTransfer/get")
    suspend fun getAutoTransferConfig(): CommonBeanResult<GetAutoTransferConfigResp>

    @GET("/api/cfront/account/queryWithdrawBankAccount")
    fun queryWithdrawBankAccount(): Observable<WithdrawBankAccRsp>

    @GET("/api/cfront/account/queryWithdrawBankAccount")
    suspend fun queryWithdrawBankAccountByNew(): WithdrawBankAccRsp

    @GET("/api/cfront/account/queryWithdrawalMenuConfig")
    suspend fun queryWithdrawalMenuConfig(): WithdrawalMenuRsp

    @POST("/api/cfront/cashier/defaultCalcOfWithdrawal")
    suspend fun defaultCalcOfWithdrawalVM(@Body req: DefaultCalcOfWithdrawalReq?): DefaultCalcOfWithdrawalResp

    @POST("/api/cfront/account/withdrawalByOrderNo")
    suspend fun withdrawalByOrderNo(@Body req: PayByOrderReq?): PayByOrderResp

    @POST("/api/cfront/account/doubleOpenStaySendCoupon")
    fun doubleOpenStaySendCoupon(@Body req: DoubleOpenStaySendCouponReq?): Observable<CommonResult>
}
