/*
 * Declares the Retrofit endpoint contract for bill payment, airtime and data bundle, TV,
 * electricity, betting, coupon and online agent features, where each method maps one HTTP path and
 * its query, body or header values to a typed response. Most methods are suspend functions that a
 * coroutine awaits, while a few return RxJava Observables that the caller subscribes to. Static
 * headers such as No-Token, Black-Code and Use_Sign_V2 are attached per method through @Headers,
 * so any handling of them lives with the HTTP client. The methods share no state and impose no
 * call order among themselves.
 */
package com.galviza.jalrevo.teller.business

import com.galviza.jalrevo.airtime.bean.rsp.AutoRenewTaskBean
import com.galviza.jalrevo.airtime.bean.rsp.AvailableOrderParamsInfo
import com.galviza.jalrevo.airtime.bean.AgentOrderListRsp
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.GeniexHomeInfoResp
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoCategoryBean
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.core.bean.req.CheckAccountStatusReq
import com.galviza.jalrevo.core.bean.req.CheckPaymentItemReq
import com.galviza.jalrevo.core.bean.req.DeleteFamilyAccontReq
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.core.bean.rsp.AgentApplyResp
import com.galviza.jalrevo.core.bean.rsp.AgentHistoryDataResp
import com.galviza.jalrevo.core.bean.rsp.AgentUserInfoRsp
import com.galviza.jalrevo.teller.bean.AddAutoRenewTaskReq
import com.galviza.jalrevo.teller.bean.AddFavoriteReq
import com.galviza.jalrevo.teller.bean.TransactionLinkResp
import com.galviza.jalrevo.teller.bean.AgentOrderDetailRsp
import com.galviza.jalrevo.teller.bean.AgentCloseReq
import com.galviza.jalrevo.teller.bean.AgentStateReq
import com.galviza.jalrevo.teller.bean.AgentSelectStateListRsp
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.bean.BettingWithdrawRecentUserIDReq
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemCodeReq
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemPayReq
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.CheckBettingValidationReq
import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.bean.CheckCustomerIdRsp
import com.galviza.jalrevo.teller.bean.CheckTvItemRsp
import com.galviza.jalrevo.teller.bean.CommonBillerTipsBean
import com.galviza.jalrevo.teller.bean.CreateBettingAutoRenewalReq
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.bean.CreateQucikBettingOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleExtraItemInfo
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.DelFavoriteReq
import com.galviza.jalrevo.teller.bean.ElectricitytemTipsBean
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.bean.QtQuotaCheckReq
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.bean.TvItemTipsResp
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.WAECOperatorResp
import com.galviza.jalrevo.teller.bean.resp.BannerWithCouponBean
import com.galviza.jalrevo.teller.bean.resp.AgentCommissionSumResp
import com.galviza.jalrevo.teller.bean.resp.AgentFailedCommissionResp
import com.galviza.jalrevo.teller.bean.resp.AgentLevelPopupResp
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyRuleResp
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyCommissionInfoResp
import com.galviza.jalrevo.teller.bean.resp.BettingAutoRenewalRecommendRsp
import com.galviza.jalrevo.teller.bean.resp.BettingAutoRenewalTaskRsp
import com.galviza.jalrevo.teller.bean.resp.BettingHomePageData
import com.galviza.jalrevo.teller.bean.resp.BettingInfoConfigData
import com.galviza.jalrevo.teller.bean.resp.BettingDiscountData
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleData
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRecentUserIDResp
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRedeemCodeData
import com.galviza.jalrevo.teller.bean.resp.BillOrderInfoConfirmData
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.bean.resp.CheckBettingValidationResp
import com.galviza.jalrevo.teller.bean.resp.CouponWithPointBean
import com.galviza.jalrevo.teller.bean.resp.CreateBettingOrderData
import com.galviza.jalrevo.teller.bean.resp.DataBundleHomeLinkBean
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryResp
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import com.galviza.jalrevo.teller.bean.resp.QueryElectricCustomerIdIsExitBean
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillData

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations at runtime, so renaming a Kotlin
 * method changes nothing on the wire, but changing a path, a query name, a header or a parameter
 * type changes the request that is sent.
 */
interface IApiTellerService {
    /** The Geniex products (data bundle, recharge) offered on the Geniex home page. */
    @GET("/api/cfront/quickteller/geniex/homeInfo")
    suspend fun queryGeniexHomeInfo(): CommonBeanResult<GeniexHomeInfoResp>

    /** The remarks of a Geniex biller's items. */
    @GET("/api/airtime/live/geniex/itemTips")
    @Headers("No-Token: yes")
    suspend fun queryGeniexItemTips(@Query("billerId") billerId: String): CommonListResultV2<GeniexItemTipsBean>

    /** The Geniex data bundle categories of a biller, each with its items. */
    @GET("/api/airtime/live/geniex/itemList")
    @Headers("No-Token: yes")
    suspend fun queryGeniexDataBundleInfo(@Query("billerId") billerId: String): CommonListResultV2<GeniexDataBundleInfoCategoryBean>

    /** The Geniex id the user last paid for. */
    @GET("/api/cfront/quickteller/geniex/lastGeniexId")
    suspend fun queryLastGeniexIdInfo(): CommonBeanResult<String>

    /**
     * Takes no arguments and sends the No-Token header; the whole reply is parsed straight into
     * MobileWalletResp rather than into one of the Common result wrappers.
     */
    @GET("/api/airtime/bundleMenuList")
    @Headers("No-Token: yes")
    suspend fun queryTelecomOperatorListByNew(): MobileWalletResp

    /**
     * When categoryId is null Retrofit leaves the parameter out, so the request goes to
     * /api/airtime/live/biller with no query string at all.
     */
    @GET("/api/airtime/live/biller")
    @Headers("No-Token: yes")
    suspend fun getBillerListByCategoryId(@Query("categoryId") categoryId: String?): BillerListRsp

    /**
     * Takes the same categoryId query and reads the same BillerListRsp as
     * getBillerListByCategoryId, but on another path, so both endpoints must keep returning that
     * shape.
     */
    @GET("/api/cfront/quickteller/queryFistClass")
    @Headers("No-Token: yes")
    suspend fun getBillerListByNew(@Query("categoryId") categoryId: String?): BillerListRsp


    /**
     * Sends no parameters, so the reply is the same for every caller apart from what the headers
     * carry.
     */
    @GET("/api/cfront/quickteller/institutions/specify")
    @Headers("No-Token: yes")
    suspend fun getAllBillerList(): BillerListRsp

    /**
     * Both queries are nullable and dropped when null, so categoryId "A" with billerId null yields
     * ?categoryId=A only.
     */
    @GET("/api/airtime/live/biller/item")
    @Headers("No-Token: yes")
    suspend fun getPaymentItemListByBillerId(
        @Query("categoryId") categoryId: String?,
        @Query("billerId") billerId: String?
    ): PaymentItemListRsp

    @POST("/api/cfront/quickteller/querySecondClass")
    @Headers("No-Token: yes")
    suspend fun getPaymentItemListByNew(
        @Body req: PaymentItemListReq?
    ): PaymentItemListRsp


    /**
     * Reads the same PaymentItemListRsp as the general item list, here keyed only by billerId; a
     * null billerId drops the query.
     */
    @GET("/api/airtime/live/electricity/itemList")
    @Headers("No-Token: yes")
    suspend fun getElectricityItemListByBillerId(@Query("billerId") billerId: String?): PaymentItemListRsp


    //查询electricity是否需要显示tips
    @GET("/api/airtime/live/electricity/itemTips")
    suspend fun queryElecTipsByOperatorCode(@Query("billerId") billerId: String): CommonListResultV2<ElectricitytemTipsBean>

    /**
     * Keyed by billerId, which is non-null here, and sent with No-Token, unlike the tips call that
     * follows.
     */
    @GET("/api/airtime/live/tv/item")
    @Headers("No-Token: yes")
    suspend fun queryTvCategoryByOperatorCode(@Query("billerId") billerId: String): TvListByCategoryIdResp

    /**
     * Carries no No-Token header, unlike queryTvCategoryByOperatorCode for the same biller.
     */
    @GET("/api/airtime/live/tv/item/tips")
    suspend fun queryTvTipsByOperatorCode(@Query("billerId") billerId: String): TvItemTipsResp

    /**
     * Posts the same CheckCustomerIdReq as checkTvValidation but to the buyAgain path, and reads
     * CheckTvItemRsp instead of CheckCustomerIdRsp.
     */
    @POST("/api/airtime/live/tv/buyAgain")
    suspend fun checkTvBuyAgain(@Body req: CheckCustomerIdReq?): CheckTvItemRsp


    /**
     * Takes no parameters and returns the WAEC network list as WAECOperatorResp.
     */
    @GET("/api/cfront/quickteller/waec/network")
    suspend fun queryWAECOperator(): WAECOperatorResp


    /**
     * Keyed by billerName rather than billerId; the name travels as a query value, so Retrofit
     * percent-encodes any spaces or symbols in it.
     */
    @GET("/api/airtime/bundleItemList")
    @Headers("No-Token: yes")
    suspend fun queryCategoryByOperatorCode(@Query("billerName") billerName: String): DataBundleListByCategoryIdResp


    /**
     * Also keyed by billerName, but the reply is wrapped in CommonBeanResult around
     * DataBundleExtraItemInfo.
     */
    @GET("/api/scene-data-product/categoryItems/tips/v3")
    suspend fun queryTipsByOperatorCode(@Query("billerName") billerName: String): CommonBeanResult<DataBundleExtraItemInfo>

    /**
     * Carries both Black-Code and Use_Sign_V2, like the createBizOrder calls for other bills,
     * flash sale bundles, gateway betting and quick betting.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/data/bundle/createBizOrder")
    suspend fun createDataBundleOrder(@Body req: CreateTellerOrderReq?): CreateTellerOrderRsp

    /**
     * A bodiless POST, so the server learns which popup to disable only from the path and the
     * request headers.
     */
    @POST("/api/scene-data-product/data/autoRenewal/task/popup/disable")
    suspend fun ignoreScheduleTask(): CommonResult

    /**
     * Carries Black-Code without Use_Sign_V2, and the reply wraps the created AutoRenewTaskBean.
     */
    @Headers("Black-Code: yes")
    @POST("/api/scene-data-product/data/autoRenewal/task/add")
    suspend fun addScheduleTask(@Body req:AddAutoRenewTaskReq): CommonBeanResult<AutoRenewTaskBean>

    /**
     * Posts the customer details for TV validation and reads CheckCustomerIdRsp.
     */
    @POST("/api/gateway/airtime/recharge/tv/validation")
    suspend fun checkTvValidation(@Body req: CheckCustomerIdReq?): CheckCustomerIdRsp

    /**
     * The reply is a bare CommonResult, so callers get only its status and message, with no
     * payload.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/quickteller/quotaCheck")
    suspend fun quickTellerQuotaCheck(@Body req: QtQuotaCheckReq?): CommonResult


    /**
     * Like quickTellerQuotaCheck this returns a bare CommonResult, but it sends no Black-Code
     * header.
     */
    @POST("/api/cfront/quickteller/bundle/support")
    suspend fun checkPaymentItemByNew(@Body req: CheckPaymentItemReq?): CommonResult


    /**
     * Both query values are nullable and dropped when null; the reply carries the customer id as a
     * plain string inside CommonBeanResult.
     */
    @GET("/api/cfront/airtime/v2/customerId")
    suspend fun queryCustomerIdByNew(@Query("billerId") billerId: String?, @Query("itemId") itemId: String?): CommonBeanResult<String>

    /**
     * Same path, headers and body as addQuickTellerOrderV2; as a suspend function it throws
     * HttpException on a non-2xx reply instead of signalling through onError.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/quickteller/v1/addOrder")
    suspend fun addQuickTellerOrderV2MVVM(@Body req: CreateTellerOrderReq?): CreateTellerOrderRsp

    /**
     * Observable form of the same addOrder call; callers receive the CreateTellerOrderRsp or the
     * failure through the subscription.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/quickteller/v1/addOrder")
    fun addQuickTellerOrderV2(@Body req: CreateTellerOrderReq?): Observable<CreateTellerOrderRsp>

    /**
     * Creates non-bundle bill orders through the gateway path, sharing the request and reply types
     * of the data bundle order.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/gateway/airtime/recharge/createBizOrder")
    suspend fun createOtherBillOrder(@Body req: CreateTellerOrderReq?): CreateTellerOrderRsp

    /**
     * Flash-sale bundle orders use the same CreateTellerOrderReq and CreateTellerOrderRsp as
     * ordinary data bundle orders, but a separate path.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/airtime/data/discountPackage/createBizOrder")
    suspend fun createFlashSaleDataBundleOrder(@Body req: CreateTellerOrderReq?): CreateTellerOrderRsp

    /**
     * Posts the same CreateBettingOrderReq as createBettingOrder but to the OTP path, and with
     * Black-Code only, not Use_Sign_V2.
     */
    @Headers("Black-Code: yes")
    @POST("/api/betting-product/otp/createBizOrder")
    suspend fun createBettingOrder2(@Body req: CreateBettingOrderReq): CommonBeanResult<CreateBettingOrderData>


    /**
     * The Observable's item type is a nullable CommonResult, so subscribers must handle a null
     * result.
     */
    @POST("/api/cfront/quickteller/addFavorite")
    fun addFavorite(@Body req: AddFavoriteReq?): Observable<CommonResult?>

    /**
     * Reads QueryRecommendRsp directly rather than through a Common result wrapper.
     */
    @POST("/api/cfront/airtime/queryRecommendItem")
    suspend fun queryRecommendPaymentItemByNew(@Body req: QueryRecommendReq?): QueryRecommendRsp


    /**
     * Takes its own DelFavoriteReq rather than the AddFavoriteReq used to add, and has the same
     * nullable Observable item type.
     */
    @POST("/api/cfront/quickteller/delFavorite")
    fun delFavorite(@Body req: DelFavoriteReq?): Observable<CommonResult?>

    //查询用户输入的账号是否在常用列表存在，和是否需要显示TIPS
    @POST("/api/airtime/live/biller/customer/validation")
    suspend fun queryCustomerIdInBeneficiaries(@Body req: CheckAccountStatusReq): QueryCustomerIdIsExitResp

    /**
     * Takes the same CheckAccountStatusReq as queryCustomerIdInBeneficiaries, but reads a wrapped
     * QueryElectricCustomerIdIsExitBean for electricity accounts.
     */
    @POST("/api/airtime/live/electricity/queryAccount")
    suspend fun queryElectricCustomerIdInBeneficiaries(@Body req: CheckAccountStatusReq): CommonBeanResult<QueryElectricCustomerIdIsExitBean>

    /**
     * Shares HistoryOrderReq with queryQuickTellerHistory but reads a CommonListResult of
     * BillerHistoryItemBean.
     */
    @POST("/api/cfront/quickteller/queryAllList")
    suspend fun queryBillerHistory(@Body req: HistoryOrderReq?): CommonListResult<BillerHistoryItemBean>

    /** A page of the user's quick-teller orders of the request's category (betting deposit or withdraw). */
    @POST("/api/cfront/quickteller/queryHistoryList")
    suspend fun queryQuickTellerHistory(@Body req: HistoryOrderReq?): HistoryOrderRsp

    /**
     * Uses GET to disable the betting popup, whereas ignoreScheduleTask uses POST for the data
     * auto-renewal popup.
     */
    @GET("/api/betting-product/auto/app/popup/disable")
    suspend fun disableBettingAutoRenewalPopup(): CommonResult

    /**
     * A null orderNo is dropped from the URL, so the request then carries no query.
     */
    @GET("/api/betting-product/auto/app/getAutoRenewal")
    suspend fun getBettingAutoRenewalRecommend(@Query("orderNo") orderNo:String?): CommonBeanResult<BettingAutoRenewalRecommendRsp>

    /**
     * The body is non-null, and the reply wraps the created BettingAutoRenewalTaskRsp.
     */
    @POST("/api/betting-product/auto/app/createAutoRenewal")
    suspend fun createBettingAutoRenewal(
        @Body req:CreateBettingAutoRenewalReq
    ): CommonBeanResult<BettingAutoRenewalTaskRsp>

    /**
     * Takes no parameters and reads QueryAccountHistoryResp directly.
     */
    @GET("/api/airtime/live/tv/customerId/history")
    suspend fun queryAccountHistory(): QueryAccountHistoryResp

    /**
     * Shares BillPaymentOrderDetailRsp with the data bundle, betting and gift card detail calls,
     * so one detail model serves all four paths.
     */
    @GET("/api/cfront/quickteller/orderDetail")
    suspend fun getOrderDetailByNew(@Query("orderNo") orderNo: String?): CommonBeanResult<BillPaymentOrderDetailRsp>

    /**
     * The element type is Any, so callers must cast or inspect each element themselves.
     */
    @GET("/api/cfront/quickteller/queryPendingList")
    suspend fun queryPendingList(@Query("categoryId") categoryId: String?): CommonListResultV2<Any>

    /**
     * Adds a source query next to orderNo; either one is left out when null.
     */
    @GET("/api/scene-data-product/bundle/orderDetail")
    suspend fun getOrderDetailByDataBundle(
        @Query("orderNo") orderNo: String?,
        @Query("source") source: String?
    ): CommonBeanResult<BillPaymentOrderDetailRsp>

    /**
     * Sent with No-Token; the same QueryLastBillerReq type is posted to the betting path by
     * queryRecentItem.
     */
    @POST("/api/cfront/quickteller/getLastBill")
    @Headers("No-Token: yes")
    suspend fun queryLastBillerByNew(@Body queryLastBillerReq: QueryLastBillerReq?): QueryLastBillerRsp

    /**
     * A null mobileNo drops the query, so the call then asks without any number.
     */
    @GET("/api/cfront/quickteller/resolve/network/query")
    @Headers("No-Token: yes")
    suspend fun queryMobileWalletTypeByPhoneByNew(@Query("mobileNo") mobileNo: String?): QueryMobileWalletTypeByPhoneRsp

    /**
     * The path lacks a leading slash, so Retrofit resolves it against the base URL's own path,
     * while leading-slash paths resolve from the host root; amount is sent as given, so "500"
     * yields amount=500.
     */
    @GET("api/airtime/live/biller/customer/info")
    suspend fun queryOrderInfoConfirm(
        @Query("customerId") customerId: String?,
        @Query("itemId") itemId: String?,
        @Query("billerName") billerName: String?,
        @Query("amount") amount: String?
    ): CommonBeanResult<BillOrderInfoConfirmData>

    /**
     * Reads the same AvailableOrderParamsInfo as queryAvailableCoupon, but keyed by code instead
     * of couponCode; the trailing comma after transType is legal Kotlin.
     */
    @GET("/api/airtime/flashPay")
    suspend fun queryOrderParamsWithCode(
        @Query("phone") phone: String?,
        @Query("code") code: String?,
        @Query("transType") transType: String?,
    ): CommonBeanResult<AvailableOrderParamsInfo>

    // 判断是否有可用的优惠券
    @GET("/api/airtime/couponConfig/get")
    suspend fun queryAvailableCoupon(
        @Query("phone") phone: String?,
        @Query("couponCode") couponCode:String?,
        @Query("transType") transType:String?
    ): CommonBeanResult<AvailableOrderParamsInfo>

    /**
     * Validates betting withdraw details and wraps the result in CommonBeanResult of
     * CheckBettingValidationResp.
     */
    @POST("/api/cfront/quickteller/betting/withdraw/validation")
    suspend fun checkBettingValidation(@Body req: CheckBettingValidationReq?): CommonBeanResult<CheckBettingValidationResp>

    /**
     * Betting orders have their own detail path but return the shared BillPaymentOrderDetailRsp.
     */
    @GET("/api/betting/order/info")
    suspend fun getBettingOrderDetailByNew(@Query("orderNo") orderNo: String?): CommonBeanResult<BillPaymentOrderDetailRsp>


    /**
     * Sent with No-Token, and the reply is a wrapped QueryLastBillData rather than
     * QueryLastBillerRsp.
     */
    @POST("/api/betting-product/customer/v2/getCustomerId")
    @Headers("No-Token: yes")
    suspend fun queryRecentItem(@Body queryLastBillerReq: QueryLastBillerReq?): CommonBeanResult<QueryLastBillData>

    /**
     * Shares its name with the Observable overload below; an argument of type
     * BettingWithdrawRecentUserIDReq selects this customerId path.
     */
    @POST("/api/betting/withdraw/customerId")
    suspend fun bettingWithdrawRedeemCodePay(@Body req:BettingWithdrawRecentUserIDReq): BettingWithdrawRecentUserIDResp

    /**
     * A BettingWithdrawRedeemPayReq argument selects this overload, which posts to the redeemCode
     * pay path and emits a nullable CheckPayResp.
     */
    @Headers("Black-Code: yes")
    @POST("/api/betting/withdraw/redeemCode/pay")
    fun bettingWithdrawRedeemCodePay(@Body req: BettingWithdrawRedeemPayReq): Observable<CheckPayResp?>

    /**
     * Checks a redeem code with Black-Code and reads BettingWithdrawRedeemCodeData.
     */
    @Headers("Black-Code: yes")
    @POST("/api/betting/withdraw/redeemCode/check")
    suspend fun bettingWithdrawRedeemCodeCheck(@Body req: BettingWithdrawRedeemCodeReq): CommonBeanResult<BettingWithdrawRedeemCodeData>

    /**
     * Sent with No-Token and no parameters.
     */
    @GET("/api/betting-product/home/v5/getHomeInfoPure")
    @Headers("No-Token: yes")
    suspend fun queryBettingHomeInfo(): CommonBeanResult<BettingHomePageData>

    /**
     * transType is non-null here, so it always appears in the URL.
     */
    @GET("/api/online-agent-product/bill/home/marketing/getComboPromotion")
    @Headers("No-Token: yes")
    suspend fun queryBannerWithCoupon(@Query("transType") transType: String): CommonListResultV2<BannerWithCouponBean>

    /**
     * transType is nullable and dropped when null, unlike queryBannerWithCoupon.
     */
    @GET("/api/online-agent-product/businessBiller/getBillerTips")
    @Headers("No-Token: yes")
    suspend fun queryBillerTipsInfo(@Query("transType") transType: String?): CommonListResultV2<CommonBillerTipsBean>

    /**
     * Reads the same BillerCouponItemBean list as queryCouponV2, from the earlier path.
     */
    @GET("/api/online-agent-product/bettingHomeBenefits/getCouponDetailList")
    suspend fun queryCoupon(@Query("transType") transType: String?): CommonListResultV2<BillerCouponItemBean>

    /**
     * Unlike the two coupon list calls, this needs a non-null transType and returns one
     * CouponWithPointBean.
     */
    @GET("/api/online-agent-product/bettingHomeBenefits/getCouponListAndPoint")
    suspend fun queryCouponAndPointInfo(@Query("transType") transType: String): CommonBeanResult<CouponWithPointBean>

    /**
     * Same parameters and element type as queryCoupon, on the V2 path.
     */
    @GET("/api/online-agent-product/bettingHomeBenefits/getCouponDetailListV2")
    suspend fun queryCouponV2(@Query("transType") transType: String?): CommonListResultV2<BillerCouponItemBean>

    /**
     * The map becomes the whole request body through the converter, so its keys are exactly the
     * fields the server receives; keys and values are non-null.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/online-agent-product/bettingHomeBenefits/claimCoupon")
    suspend fun claimCoupon(@Body params: Map<String, String>): CommonBeanResult<BillerCouponItemBean>

    /**
     * Both queries are nullable and dropped when null; each list element is a
     * BettingAcmountItemData.
     */
    @GET("/api/betting-product/home/v3/getAmountListByItemId")
    @Headers("No-Token: yes")
    suspend fun queryBettingAmountItemNew(@Query("billerId") billerId: String?, @Query("itemId") itemId: String?): CommonListResultV2<BettingAcmountItemData>

    /** The betting discount tips and the competition switch of the deposit page. */
    @GET("/api/betting-product/home/v3/queryBettingDiscount")
    suspend fun queryBettingDiscount(): CommonBeanResult<BettingDiscountData?>

    /** The tips of an unfinished (pending) payment of the biller's item; empty when there is none. */
    @GET("/api/betting-product/home/v3/queryPendingOrder")
    suspend fun queryBettingPendingOrder(@Query("billerId") billerId: String?, @Query("itemId") itemId: String?): CommonBeanResult<String>

    /** The user's betting reward balance, as display text. */
    @GET("/api/betting-product/home/v3/queryRewardBalance")
    suspend fun queryBettingRewardBalance(): CommonBeanResult<String>

    /**
     * Takes no parameters and returns BettingQuickILotHomeBean.
     */
    @GET("/api/betting-product/quickBet/getQuickBetInfo")
    suspend fun queryQuickBetHome(): CommonBeanResult<BettingQuickILotHomeBean>

    /**
     * Sent with No-Token; the list is wrapped once in CommonBeanResult around
     * BettingBillerListRsp.
     */
    @GET("/api/betting-product/home/v5/billerList")
    @Headers("No-Token: yes")
    suspend fun getBettingBillerList(): CommonBeanResult<BettingBillerListRsp>

    /**
     * The element type is nullable, so callers must skip or handle null items in the list.
     */
    @GET("/api/betting/withdraw/biller/list/enable/v2")
    @Headers("No-Token: yes")
    suspend fun getBettingWithdrawBillerList(@Query("multiModeFlag") multiModeFlag: String?): CommonListResultV2<BettingBillerListItemBean?>

    /**
     * The page address travels as a query value, so Retrofit percent-encodes characters such as ?
     * and & in it; the reply is a single string.
     */
    @GET("/api/betting-product/channel/getAccessToken")
    suspend fun queryBettingGetQuickWebUrl(@Query("url") url: String?): CommonBeanResult<String>

    /**
     * A null billerId drops the query.
     */
    @GET("/api/betting-product/home/v4/getBettingInfo")
    suspend fun queryBettingConfig(@Query("billerId") billerId: String?): CommonBeanResult<BettingInfoConfigData>

    /**
     * Posts the same body type as createBettingOrder2, but with Use_Sign_V2 added and to the
     * gateway path.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/gateway/betting/createBizOrder")
    suspend fun createBettingOrder(@Body req: CreateBettingOrderReq): CommonBeanResult<CreateBettingOrderData>

    /**
     * Quick betting orders take CreateQucikBettingOrderReq and return the same
     * CreateBettingOrderData as other betting orders.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/betting-product/quickBet/createBizOrder")
    suspend fun createQuickBettingOrder(@Body req: CreateQucikBettingOrderReq): CommonBeanResult<CreateBettingOrderData>

    /**
     * Gift card order detail reuses BillPaymentOrderDetailRsp.
     */
    @GET("/api/live-product/gateway/giftcard/order/detail")
    suspend fun getOrderDetailByGiftCard(@Query("orderNo") orderNo: String?): CommonBeanResult<BillPaymentOrderDetailRsp>

    //Betting home首页的赛程接口
    @GET("/api/gateway/betting/match")
    suspend fun bettingRaceSchedule(@Query("timeZone") timeZone: String): CommonBeanResult<BettingRaceScheduleData>

    /**
     * orderNo is non-null here, so the query is always present, unlike the nullable orderNo of the
     * bill detail calls.
     */
    @GET("/api/online-agent-product/agent/commissionOrderDetail")
    suspend fun queryAgentOrderDetail(@Query("orderNo") orderNo: String): AgentOrderDetailRsp

    // The online agent home page: the member's agent info, commission sums, level popup, failed
    // commission note, commission history of a day or month range, and the agency rules.
    @GET("/api/online-agent-product/agent/queryAgentInfo")
    suspend fun queryAgentInfo(): AgentUserInfoRsp

    /**
     * Takes no parameters and reads AgentCommissionSumResp directly.
     */
    @GET("/api/online-agent-product/agent/queryCommissionSum")
    suspend fun queryCommissionSum(): AgentCommissionSumResp

    /**
     * Takes no parameters and reads AgentLevelPopupResp directly.
     */
    @GET("/api/online-agent-product/agent/queryLevelPopup")
    suspend fun queryLevelPopup(): AgentLevelPopupResp

    /**
     * Takes no parameters and reads AgentFailedCommissionResp directly.
     */
    @GET("/api/online-agent-product/agent/queryFailedCommission")
    suspend fun queryFailedCommission(): AgentFailedCommissionResp

    /**
     * Retrofit writes the Long bounds as decimal text, so startTime 0 and endTime 86400000 become
     * startTime=0&endTime=86400000; all three queries are non-null.
     */
    @GET("/api/online-agent-product/agent/queryHistoryData")
    suspend fun queryHistoryData(
        @Query("dateType") dateType: String,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long
    ): AgentHistoryDataResp

    /**
     * Takes no parameters and reads QueryAgencyRuleResp directly.
     */
    @GET("/api/online-agent-product/agent/queryAgencyRule")
    suspend fun queryAgencyRule(): QueryAgencyRuleResp

    /**
     * A POST with no body, so the applicant is known to the server only through the request
     * headers.
     */
    @POST("/api/online-agent-product/agent/applyAgent")
    suspend fun applyAgent(): AgentApplyResp

    /**
     * The reply is a bare CommonResult, so callers get only its status and message.
     */
    @POST("/api/online-agent-product/agent/closeAgent")
    suspend fun closeAgent(@Body req: AgentCloseReq): CommonResult

    /**
     * pageNum and pageSize are plain Ints, so page 2 of 20 sends ?pageNum=2&pageSize=20; the
     * Observable emits a nullable AgentOrderListRsp.
     */
    @GET("/api/online-agent-product/agent/commissionOrderList")
    fun getAgentOrderList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<AgentOrderListRsp?>

    /**
     * Takes no parameters and reads QueryAgencyCommissionInfoResp.
     */
    @GET("/api/online-agent-product/agent/queryCommissionInfo")
    suspend fun queryCommissionInfo(): QueryAgencyCommissionInfoResp

    /**
     * Takes no parameters and reads AgentSelectStateListRsp.
     */
    @GET("/api/online-agent-product/agent/queryStateList")
    suspend fun queryAgentStateList(): AgentSelectStateListRsp

    /**
     * Returns AgentApplyResp, the same type as applyAgent.
     */
    @POST("/api/online-agent-product/agent/updateState")
    suspend fun updateAgentState(@Body req: AgentStateReq): AgentApplyResp


    // 绑定家庭账户
    @POST("/api/cfront/airtime/addFamilyAccount")
    suspend fun addFamilyAccount(@Body body: AddFamilyAccontReq?): CommonResult

    // 绑定家庭账户 v3
    @POST("/api/cfront/airtime/addFamilyAccount/v3")
    suspend fun addFamilyAccountByHome(@Body body: AddFamilyAccontReq?): CommonResult


    // 更新绑定家庭账户
    @POST("/api/cfront/airtime/updateFamilyAccount")
    suspend fun updateFamilyAccount(@Body body: AddFamilyAccontReq?): CommonResult


    // 删除绑定家庭账户
    @POST("/api/cfront/airtime/deleteFamilyAccount")
    suspend fun deleteFamilyAccount(@Body body: DeleteFamilyAccontReq?): CommonResult

    /**
     * Takes no parameters and reads a wrapped DataBundleHomeLinkBean.
     */
    @GET("/api/scene-share-product/data-share/sharer/inlet")
    suspend fun getDataBundleHomeLink(): CommonBeanResult<DataBundleHomeLinkBean>

    /**
     * Unlike claimCoupon, the map's type allows null keys and values, and the reply is a list of
     * coupons rather than one.
     */
    @Headers("Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/online-agent-product/bill/home/marketing/claimCombo")
    suspend fun claimCouponPackage(
        @Body params: Map<String?, String?>
    ): CommonListResultV2<BillerCouponItemBean>

    /**
     * Shares its name with the GET overload below; a TransactionLinkReq argument selects this
     * POST, and the reply wraps an ArrayList of strings.
     */
    @POST("/api/online-agent-product/order/history/page/link")
    suspend fun queryTransactionLink(@Body req: TransactionLinkReq): CommonBeanResult<ArrayList<String>>


    /**
     * Sent with No-Token; it posts the same PaymentItemListReq as getPaymentItemListByNew to a
     * betting path.
     */
    @Headers("No-Token: yes")
    @POST("/api/betting-product/biller/v2/itemsList")
    suspend fun getBettingPaymentItemList(@Body req: PaymentItemListReq?): PaymentItemListRsp

    /**
     * phoneNumber is non-null and always sent, while couponCode is dropped from the URL when null.
     */
    @GET("/api/airtime/queryTransactionLinkByCoupon")
    suspend fun queryTransactionLink(
        @Query("phoneNumber") phoneNumber: String,
        @Query("couponCode") couponCode: String?
    ): TransactionLinkResp

    // The tracking pixel of a transaction link's pay data; the address is the one the pay data holds.
    @GET
    suspend fun notifyObserverPixelData(@Url pixelUrl: String, @Query("source") source: String): okhttp3.ResponseBody
}
