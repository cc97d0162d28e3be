/*
 * Turns a finished payment's result into the next screen. routePayResult reads the order type from
 * a PayOrderParams and picks a result page by that type. For some types it also uses transType,
 * subTransType or fields read from the JSON strings in businessData and orderData. It then opens
 * an ARouter route, opens an RN page through AppUtils2.goToRnPage, or posts an event instead of
 * opening a page. Any order type that no branch returns from ends on the common transaction result
 * page, so false comes back only when the inputs are missing; handleUssdResult and
 * showManualReviewResult route USSD and manual-review results the same way, and the object keeps
 * no state between calls.
 */
package app.util

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.drawee.AppUtils2
import app.event.EventPoster
import logging.Logger2
import app.resources9.ResourceIds
import app.text.UtilHelpers
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.bill.SubTransType
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.activity.BaseCoreCashierPreviewActivity
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.Utils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 支付系统 —— 支付结果路由分发：
 * 根据 orderType / transType / 业务返回数据等，跳转到对应结果页。
 */
object PayResultRouter {

    /**
     * Handle pay order result by routing to appropriate result page
     * based on order type.
     */
    @JvmStatic
    fun routePayResult(context: PayOrderParams): Boolean {
        val payResultRespBean = context.payResultRespBean
        // Returns false and routes nothing when the result bean is null or orderNo or orderType is
        // empty. The inner expression maps a null orderType to "", so null and empty both count as
        // empty. Past this check orderType is non-empty, so effectiveOrderType below always equals
        // it.
        if (payResultRespBean == null ||
            TextUtils.isEmpty(context.orderNo) ||
            TextUtils.isEmpty(
                    if (!TextUtils.isEmpty(context.orderType)) context.orderType else "")
        ) {
            return false
        }

        // 取值合并：context.orderType 优先、为空取 ""
        val effectiveOrderType =
            if (!TextUtils.isEmpty(context.orderType)) context.orderType else ""

        // Order number, transType, amount and subTransType come from the params. Several branches
        // read orderNo and transType from the bean instead, and the two sources are never checked
        // against each other.
        val orderNo = context.orderNo
        val transType = context.transType
        val orderAmount = context.orderAmount
        val subTransType = context.subTransType

        // Both are raw JSON strings from the bean. Branches either forward them unparsed as extras
        // or pull single fields out of them with HandlerWrapper.getJsonString.
        val orderData = payResultRespBean.orderData
        val businessData = payResultRespBean.businessData

        // Copies the pending and failure fields into a Bundle once. Types 10, 20, 23, 33/40, 36,
        // 37, 38 and 65 read them back by the same keys, so a key renamed here must be renamed in
        // those reads too. Every key is put here, so getLong for the pending time never falls back
        // to its default.
        val contextBundle = Bundle().apply {
            putLong("key_pending_time", payResultRespBean.pendingAcTime)
            putString("key_pending_message", payResultRespBean.pendingAcTips)
            putString("key_pending_count_down_message", payResultRespBean.pendingCountdownAcTips)
            putString("key_fail_message", payResultRespBean.errorMsg)
        }

        // Matched by exact string. An orderType outside these cases, such as "4", skips the when
        // entirely and reaches the default page at the end of the method.
        when (effectiveOrderType) {

            "0", "64" -> {
                // Airtime
                try {
                    // Parsing happens before the payment-method event is sent. Malformed
                    // businessData throws JSONException, which skips both the event and the
                    // navigation and is only logged; the method still returns true.
                    val bd = JSONObject(payResultRespBean.businessData)
                    // optInt gives 0 and optString gives "" when a key is absent, so a missing
                    // extVerifyMethod takes the plain branch.
                    val extVerifyMethod = bd.optInt("extVerifyMethod")
                    val payerWalletChannel = bd.optString("payerWalletChannel")
                    CommonUtils.sendSelectPaymentMethodPageEvent()
                    // Example: businessData {"extVerifyMethod":1,"payerWalletChannel":"w"} opens
                    // the airtime page with mobile_channel "w" and pay_with_ussd true.
                    if (extVerifyMethod == 1) {
                        ARouter.getInstance().build("/airtime/result_page")
                            .withString("mobile_channel", payerWalletChannel)
                            .withString("key_pending_count_down_message",
                                payResultRespBean.pendingCountdownAcTips)
                            .withBoolean("pay_with_ussd", true)
                            .withParcelable("pay_result_data", payResultRespBean)
                            .navigation()
                    } else {
                        // Same route without the USSD extras; any extVerifyMethod other than 1,
                        // including 0 or 2, lands here.
                        ARouter.getInstance().build("/airtime/result_page")
                            .withString("key_pending_count_down_message",
                                payResultRespBean.pendingCountdownAcTips)
                            .withParcelable("pay_result_data", payResultRespBean)
                            .navigation()
                    }
                    return true
                } catch (e: JSONException) {
                    Logger2.e("PayResultRouter",
                        "gotoAirtimeResultPage: ", e)
                    return true
                }
            }

            "1" -> {
                // Send Money
                ARouter.getInstance().build("/send/complete")
                    .withParcelable("extra_data", payResultRespBean)
                    .navigation()
                return true
            }

            "2" -> {
                // Fund (cash in)
                ARouter.getInstance().build("/cashin_out/fund_result")
                    .withParcelable("extra_data", payResultRespBean)
                    .navigation()
                // Posted only after navigation is requested, the same follow-up handleUssdResult
                // posts for order type "2".
                CommonUtils.postEmptyEvent()
                return true
            }

            "3" -> {
                // Withdraw
                ARouter.getInstance().build("/cashin_out/withdraw_result")
                    .withParcelable("extra_data", payResultRespBean)
                    .navigation()
                // Withdraw follows its navigation with a MessageEvent built with code 8 and empty
                // content, posted on the default EventBus.
                val messageEvent = MessageEvent(8, "")
                EventBus.getDefault().post(messageEvent)
                return true
            }

            "5" -> {
                // Quick Teller
                ARouter.getInstance().build("/quick_teller/handle_result_page")
                    .withParcelable("pay_result_data", payResultRespBean)
                    .navigation()
                return true
            }

            "7" -> {
                // Bind bank card
                ARouter.getInstance().build("/cash_in_out/bind_bank_card_result")
                    .withParcelable("extra_data", payResultRespBean)
                    .withLong("extra_type", context.extraType)
                    .withLong("extra_entry_type", context.extraEntryType)
                    .navigation()
                return true
            }

            "10" -> {
                // Third-party merchant
                ARouter.getInstance().build("/main/third_party_merchant_result")
                    .withString("/main/merchant_result_info", businessData)
                    .withString("pay_result_data", orderData)
                    .withString("key_fail_message", contextBundle.getString("key_fail_message"))
                    .withString("key_pending_message", contextBundle.getString("key_pending_message"))
                    .withLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                    .navigation()
                return true
            }

            "20" -> {
                // Pay merchant
                ARouter.getInstance().build("/main/pay_merchant_result")
                    .withString("pay_result_data", orderData)
                    .withInt("orderState", payResultRespBean.payStatus)
                    .withString("key_fail_message", contextBundle.getString("key_fail_message"))
                    .withString("key_pending_message", contextBundle.getString("key_pending_message"))
                    .withLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                    .navigation()
                return true
            }

            "23" -> {
                // Pay money to JalreVo business
                ARouter.getInstance().build("/app/pay_money_to_jalrevo_business_result_page")
                    .withString("tf_result", businessData)
                    .withString("pay_result_data", orderData)
                    .withString("key_fail_message", contextBundle.getString("key_fail_message"))
                    .withString("key_pending_message", contextBundle.getString("key_pending_message"))
                    .withLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                    .navigation()
                return true
            }

            "36" -> {
                // Early refund
                ARouter.getInstance().build("/main/buy_early_refund_result_page")
                    .withString("extra_data", businessData)
                    .withString("key_fail_message", contextBundle.getString("key_fail_message"))
                    .navigation()
                return true
            }

            "33", "40" -> {
                // subTransType "l4_02" picks the extension result page; any other value, null
                // included, goes to the repayment flow below. Both paths read payStatus from the
                // businessData JSON and forward the raw orderData string as orderDesc.
                if ("l4_02" == subTransType) {
                    // Repayment extension
                    val payStatus = HandlerWrapper.getJsonString(businessData, "payStatus")
                    ARouter.getInstance().build("/credit_score/cl_repayment_extend_result__activity")
                        .withString("payStatus", payStatus)
                        .withString("orderNo", orderNo)
                        .withString("orderDesc", orderData)
                        .withString("key_fail_message", contextBundle.getString("key_fail_message"))
                        .withString("key_pending_message", contextBundle.getString("key_pending_message"))
                        .withLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                        .navigation()
                    return true
                } else {
                    // Repayment
                    val payStatus = HandlerWrapper.getJsonString(businessData, "payStatus")
                    // accountType is read in two steps: cashierExtendInfo is pulled out of
                    // orderData, then accountType is read from what that returns.
                    val cashierExtendInfo = HandlerWrapper.getJsonString(orderData, "cashierExtendInfo")
                    val accountType = HandlerWrapper.getJsonString(cashierExtendInfo, "accountType")
                    // Logs the extracted cashierExtendInfo at debug level before the destination
                    // is chosen.
                    Logger2.j("PayResultRouter", Log.DEBUG,
                        "gotoOcRepaymentResultPage >>> $cashierExtendInfo")
                    // Unlike the extension branch, this bundle also carries the countdown message.
                    // It is built once and used by whichever of the two destinations is chosen
                    // below.
                    val bundle = Bundle().apply {
                        putString("payStatus", payStatus)
                        putString("orderNo", orderNo)
                        putString("orderDesc", orderData)
                        putString("key_fail_message", contextBundle.getString("key_fail_message"))
                        putString("key_pending_message", contextBundle.getString("key_pending_message"))
                        putString("key_pending_count_down_message",
                            contextBundle.getString("key_pending_count_down_message"))
                        putLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                    }
                    // Example: when cashierExtendInfo carries accountType "13", the card repayment
                    // RN page opens. Any other value, or none, opens the native repayment result
                    // page with the same bundle.
                    if ("13" == accountType) {
                        // Card repayment → RN "JalreVoCardRepaymentResult"
                        AppUtils2.goToRnPage(bundle, "JalreVoCardRepaymentResult")
                        // Returning here keeps the native route below from also opening.
                        return true
                    }
                    ARouter.getInstance().build("/credit_score/oc_repay_result_activity")
                        .with(bundle)
                        .navigation()
                    return true
                }
            }

            "50" -> {
                // Manage money detail
                ScreenHelpers.buildRouteWithInt(2, "/manage_money/detail_activity", "detail_type")
                    .withString("orderNo", payResultRespBean.orderNo)
                    .navigation()
                return true
            }

            "62" -> {
                // Cash booking
                ARouter.getInstance().build("/p2p/exchange_cash_booking_detail")
                    .withBoolean("from_page", true)
                    .withString("APPOINTMENT_ORDER_ID", payResultRespBean.orderNo)
                    .navigation()
                // Posts a message event with code 407 after navigation. Types 62 and 63 both end
                // this way.
                EventPoster.sendMessageEvent(407, EventBus.getDefault())
                return true
            }

            "63" -> {
                // Cash booking, booking order number taken from orderData
                orderData?.let {
                    // Type 63 takes the booking number from orderData's bookingOrderNo, where type
                    // 62 uses the result bean's orderNo.
                    val bookingOrderNo = HandlerWrapper.getJsonString(it, "bookingOrderNo")
                    ARouter.getInstance().build("/p2p/exchange_cash_booking_detail")
                        .withBoolean("from_page", true)
                        .withString("APPOINTMENT_ORDER_ID", bookingOrderNo)
                        .navigation()
                }
                // Runs even when orderData is null and the let block skipped navigation. In that
                // case the event is posted and true is returned with no page opened.
                EventPoster.sendMessageEvent(407, EventBus.getDefault())
                return true
            }

            "65" -> {
                // Airtime to cash
                ARouter.getInstance().build("/airtime/recharge_2_cash_result")
                    .withString("orderNo", payResultRespBean.orderNo)
                    .withString("key_fail_message", contextBundle.getString("key_fail_message"))
                    .navigation()
                return true
            }

            "66" -> {
                // Cash box, type 1
                ARouter.getInstance().build("/manage_money/cash_box_order_result_activity")
                    .withString("orderNo", payResultRespBean.orderNo)
                    .withInt("key_cash_box_type", 1)
                    .navigation()
                // Types 66 and 67 share this route and differ only in key_cash_box_type, 1 here
                // and 2 below; transType "t6" under type 999 also sends 2.
                return true
            }

            "67" -> {
                // Cash box, type 2
                ARouter.getInstance().build("/manage_money/cash_box_order_result_activity")
                    .withString("orderNo", payResultRespBean.orderNo)
                    .withInt("key_cash_box_type", 2)
                    .navigation()
                return true
            }

            "68" -> {
                // Pay Shop payment
                ARouter.getInstance().build("/credit_score/pay_shop_payment_result")
                    .withString("extra_data",
                        (HandlerWrapper.getInstance().gson as Gson).toJson(payResultRespBean))
                    .navigation()
                // This page receives the bean serialized to a JSON string by the Gson instance
                // from HandlerWrapper, not as a Parcelable as most routes pass it.
                return true
            }

            "69" -> {
                // Agent payment
                ARouter.getInstance().build("/cash_in_out/withdraw_agent_payment_result")
                    .withParcelable("extra_data", payResultRespBean)
                    .navigation()
                return true
            }

            "70" -> {
                // Spend & save: close RN pages, then open the RN result page
                for (activity in Utils.getActivityList()) {
                    // Compares the runtime class name exactly, so a subclass of PPRNActivity is
                    // not matched and stays open.
                    if (activity.javaClass.name ==
                        "com.galviza.jalrevo.core.ui.activity.PPRNActivity") {
                        activity.finish()
                    }
                }
                // The loop runs before goToRnPage, so whatever that call opens is not in the list
                // being finished.
                val bundle = Bundle()
                bundle.putString("orderNo", payResultRespBean.orderNo)
                bundle.putString("transType", payResultRespBean.transType)
                AppUtils2.goToRnPage(bundle, "SpendSaveResult")
                return true
            }

            "71" -> {
                // Early break result
                ScreenHelpers.buildRouteWithInt(2,
                    "/manage_money/fixed_saving_order_for_break_result_activity",
                    "detail_type")
                    .withString("orderNo", payResultRespBean.orderNo)
                    .navigation()
                return true
            }

            "72" -> {
                // Coupon package
                ARouter.getInstance().build("/main/coupon_package_result")
                    .withParcelable("extra_data", payResultRespBean)
                    .navigation()
                return true
            }

            "73", "74" -> {
                // Pay code
                val linkUrl = HandlerWrapper.getJsonString(
                    context.extExtraInfo, "callBackUrl")
                // Passes effectiveOrderType, which is the only thing that differs between types 73
                // and 74 here. linkUrl is the callBackUrl read from context.extExtraInfo, not from
                // the result bean.
                ARouter.getInstance().build("/main/paycode_result")
                    .withString("orderType", effectiveOrderType)
                    .withString("linkUrl", linkUrl)
                    .withString("pay_result_data",
                        (HandlerWrapper.getInstance().gson as Gson).toJson(payResultRespBean))
                    .navigation()
                return true
            }

            "84", "85" -> {
                // Insurance — notify RN
                try {
                    // No page is opened for these types. The result goes to RN as an event named
                    // NotiInsurancePayResult, with a JSON payload of orderId and transType taken
                    // from the bean. A JSONException while building it is printed and still counts
                    // as handled.
                    val insuranceJson = JSONObject().apply {
                        put("orderId", payResultRespBean.orderNo)
                        put("transType", payResultRespBean.transType)
                    }
                    CommonUtils.postEventWithContent(
                        "NotiInsurancePayResult",
                        insuranceJson.toString(),
                        null)
                    return true
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return true
                }
            }

            "87", "90" -> {
                // Insurance — notify RN
                try {
                    // Same event name and payload as types 84 and 85.
                    val pushParams = JSONObject().apply {
                        put("orderId", payResultRespBean.orderNo)
                        put("transType", payResultRespBean.transType)
                    }
                    CommonUtils.postEventWithContent(
                        "NotiInsurancePayResult",
                        pushParams.toString(),
                        null)
                    return true
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return true
                }
            }

            "88" -> {
                // Fund purchase — notify RN
                try {
                    // Same payload shape as the insurance notice, under the event name
                    // NoticeFundPurchasePayResult.
                    val fundPurchaseParams = JSONObject().apply {
                        put("orderId", payResultRespBean.orderNo)
                        put("transType", payResultRespBean.transType)
                    }
                    CommonUtils.postEventWithContent(
                        "NoticeFundPurchasePayResult",
                        fundPurchaseParams.toString(),
                        null)
                    return true
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return true
                }
            }

            "89" -> {
                // Fund withdraw — notify RN
                try {
                    // Same orderId and transType payload, posted as NoticeFundWithdrawPayResult.
                    val fundWithdrawParams = JSONObject().apply {
                        put("orderId", payResultRespBean.orderNo)
                        put("transType", payResultRespBean.transType)
                    }
                    CommonUtils.postEventWithContent(
                        "NoticeFundWithdrawPayResult",
                        fundWithdrawParams.toString(),
                        null)
                    return true
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return true
                }
            }

            "91" -> {
                // Fixed saving advance repay result (RN page)
                try {
                    // Opens an RN page directly instead of posting an event. Any Exception here is
                    // printed, and the method still returns true.
                    val paramsBundle = Bundle().apply {
                        putString("orderId", payResultRespBean.orderNo)
                        putString("transType", payResultRespBean.transType)
                    }
                    AppUtils2.goToRnPage(
                        paramsBundle, "FixedSavingsAdvanceRepayResult")
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return true
                }
            }

            "37" -> {
                // Loan borrow result (RN page)
                val payStatus = HandlerWrapper.getJsonString(businessData, "payStatus")
                // The RN params carry payStatus and payId from businessData plus the fail and
                // pending fields; the countdown message is not included.
                val rnBundle = Bundle().apply {
                    putString("payStatus", payStatus)
                    putString("orderNo", orderNo)
                    putString("orderDesc", orderData)
                    putString("key_fail_message", contextBundle.getString("key_fail_message"))
                    putString("key_pending_message", contextBundle.getString("key_pending_message"))
                    putString("payId", HandlerWrapper.getJsonString(businessData, "payId"))
                    putLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                }
                // Logs the whole bundle at debug level before opening LoanBorrowResult.
                Logger2.j("PayResultRouter", Log.DEBUG, rnBundle.toString())
                AppUtils2.goToRnPage(rnBundle, "LoanBorrowResult")
                return true
            }

            "38" -> {
                // Repayment result (RN page)
                val paySt = HandlerWrapper.getJsonString(businessData, "payStatus")
                // Same fields as type 37 without payId, sent to the RepaymentResult page.
                val params = Bundle().apply {
                    putString("payStatus", paySt)
                    putString("orderNo", orderNo)
                    putString("orderDesc", orderData)
                    putString("key_fail_message", contextBundle.getString("key_fail_message"))
                    putString("key_pending_message", contextBundle.getString("key_pending_message"))
                    putLong("key_pending_time", contextBundle.getLong("key_pending_time"))
                }
                Logger2.j("PayResultRouter", Log.DEBUG, params.toString())
                AppUtils2.goToRnPage(params, "RepaymentResult")
                return true
            }

            "999" -> {
                // Unified result: route by transType; otherwise notify RN if orderData
                // names a notice, else fall back to the common transaction result page
                if (!TextUtils.isEmpty(transType) && !TextUtils.isEmpty(orderNo)) {
                    // Reached only when transType and orderNo are both non-empty; otherwise the
                    // branch exits and the default page is shown. A transType listed here returns
                    // directly, except when "au" fails into its catch. Any other value drops to
                    // the notice lookup below. Transtypes "at" and "cj" return true without
                    // opening anything.
                    when (transType) {
                        "at" -> {
                            // No navigation
                            return true
                        }
                        "bk" -> {
                            // Airtime group purchase
                            ScreenHelpers.navigateWithString(
                                "/airtime/airtime_group_purchase_result",
                                "orderNo", orderNo)
                            return true
                        }
                        "cj" -> {
                            // No navigation
                            return true
                        }
                        "x5" -> {
                            // Insurance — notify RN
                            try {
                                // Same insurance notice and payload as order types 84 to 90,
                                // chosen here by transType "x5".
                                val tpJson = JSONObject().apply {
                                    put("orderId", payResultRespBean.orderNo)
                                    put("transType", payResultRespBean.transType)
                                }
                                CommonUtils.postEventWithContent(
                                    "NotiInsurancePayResult",
                                    tpJson.toString(), null)
                                return true
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                return true
                            }
                        }
                        "17" -> {
                            // Transtypes 17, 16 and 34 all open the Quick Teller handle page with
                            // the bean, as order type 5 does.
                            ARouter.getInstance()
                                .build("/quick_teller/handle_result_page")
                                .withParcelable(
                                    "pay_result_data",
                                    payResultRespBean)
                                .navigation()
                            return true
                        }
                        "16" -> {
                            ARouter.getInstance()
                                .build("/quick_teller/handle_result_page")
                                .withParcelable(
                                    "pay_result_data",
                                    payResultRespBean)
                                .navigation()
                            return true
                        }
                        "34" -> {
                            ARouter.getInstance()
                                .build("/quick_teller/handle_result_page")
                                .withParcelable(
                                    "pay_result_data",
                                    payResultRespBean)
                                .navigation()
                            return true
                        }
                        "96" -> {
                            // Quick Teller, quick betting has its own result page
                            if (SubTransType.SUB_TRANS_TYPE_QUICK_BETTING == subTransType) {
                                // Only the quick-betting sub type gets its own page. Any other
                                // subTransType for 96, null included, falls to the generic handle
                                // page below.
                                ARouter.getInstance()
                                    .build("/quick_teller/quick_betting_result")
                                    .withParcelable(
                                        "pay_result_data",
                                        payResultRespBean)
                                    .navigation()
                                return true
                            }
                            ARouter.getInstance()
                                .build("/quick_teller/handle_result_page")
                                .withParcelable(
                                    "pay_result_data",
                                    payResultRespBean)
                                .navigation()
                            return true
                        }
                        "04" -> {
                            // Airtime
                            ARouter.getInstance()
                                .build("/airtime/result_page")
                                .withString("key_pending_count_down_message",
                                    payResultRespBean.pendingCountdownAcTips)
                                .withParcelable(
                                    "pay_result_data",
                                    payResultRespBean)
                                .navigation()
                            return true
                        }
                        "v3" -> {
                            // Spend & save: close RN pages, then open the RN result page
                            for (activity in Utils.getActivityList()) {
                                // Same finishing loop and RN page as order type 70.
                                if (activity.javaClass.name ==
                                    "com.galviza.jalrevo.core.ui.activity.PPRNActivity") {
                                    activity.finish()
                                }
                            }
                            val flexibleBundle = Bundle()
                            flexibleBundle.putString("orderNo", payResultRespBean.orderNo)
                            flexibleBundle.putString("transType", payResultRespBean.transType)
                            AppUtils2.goToRnPage(
                                flexibleBundle, "SpendSaveResult")
                            return true
                        }
                        "t6" -> {
                            // Cash box, type 2
                            ARouter.getInstance().build("/manage_money/cash_box_order_result_activity")
                                .withString("orderNo", payResultRespBean.orderNo)
                                .withInt("key_cash_box_type", 2)
                                .navigation()
                            return true
                        }
                        "au" -> {
                            // PalmPrize — notify RN
                            try {
                                // Unlike the other notices, this payload uses orderNo and
                                // transType from the params, not the bean's fields.
                                val palmPrizeJson = JSONObject().apply {
                                    put("orderId", orderNo)
                                    put("transType", transType)
                                }
                                CommonUtils.postEventWithContent(
                                    "NoticePalmPrizePayResult",
                                    palmPrizeJson.toString(),
                                    null)
                                return true
                            } catch (e: Exception) {
                                // Skip the RN notice and show the common transaction result page
                                val payStatus = HandlerWrapper.getJsonString(businessData, "payStatus")
                                // Any Exception while building or posting the notice switches to
                                // the common transaction result page, with the same extras as the
                                // default at the end.
                                ARouter.getInstance().build("/core/common_transaction_result")
                                    .withString("pay_result_data", payStatus)
                                    .withString("transType", transType)
                                    .withLong("orderAmount", orderAmount)
                                    .navigation()
                                return true
                            }
                        }
                    }
                    // Fallback for an unlisted transType: if orderData names a notice under
                    // NoticeNameWithPayResultToRn, the result is posted to RN as
                    // NoticePayResultToRn instead of opening a page. Example: transType "zz" with
                    // that key set to "X" posts resultNoticeName "X" plus orderNo, transType and
                    // the raw orderData string. With no such name, control leaves the when for the
                    // default page.
                    val noticeName = HandlerWrapper.getJsonString(orderData, "NoticeNameWithPayResultToRn")
                    if (!TextUtils.isEmpty(noticeName)) {
                        val fallbackParams = JSONObject().apply {
                            put("resultNoticeName", noticeName)
                            put("orderNo", orderNo)
                            put("transType", transType)
                            put("orderData", orderData)
                        }
                        CommonUtils.postEventWithContent(
                            "NoticePayResultToRn",
                            fallbackParams.toString(),
                            null)
                        return true
                    }
                }
            }

        }

        // Default: common transaction result page
        val payStatus = HandlerWrapper.getJsonString(businessData, "payStatus")
        // Shared fallback, reached for unlisted order types and for the 999 cases that do not
        // return. It forwards only payStatus from businessData, the params' transType and
        // orderAmount.
        ARouter.getInstance().build("/core/common_transaction_result")
            .withString("pay_result_data", payStatus)
            .withString("transType", transType)
            .withLong("orderAmount", orderAmount)
            .navigation()
        // Every path past the opening check returns true, so true does not mean a page was opened.
        // Type 63 with null orderData and transTypes "at" and "cj" open nothing.
        return true
    }

    /**
     * Handle USSD payment result by navigating to appropriate page.
     *
     * @param ussdState 1 = USSD result page, 2 = USSD result page opened by push,
     *                  3 = notify the topmost preview page
     * @param orderType Order type for routing
     * @param businessData Business data JSON string
     * @return true if handled, false otherwise
     */
    @JvmStatic
    fun handleUssdResult(
        ussdState: Int?, orderType: String?, businessData: String?
    ): Boolean {
        // A null state is unhandled, like any state other than 1, 2 or 3.
        if (ussdState == null) return false
        return when (ussdState) {
            1 -> {
                // States 1 and 2 differ only in the route. Both pass orderType and businessData as
                // string extras, then post follow-up events.
                UtilHelpers.navigateToRoute(
                    "/core/result_pay_with_ussd", "orderType", orderType, "business_data", businessData)
                // Sent after navigation. For orderType "2" this is the empty event the fund branch
                // of routePayResult posts; for "0" it is the payment-method event of the airtime
                // branch.
                if ("2" == orderType) CommonUtils.postEmptyEvent()
                if ("0" == orderType) CommonUtils.sendSelectPaymentMethodPageEvent()
                true
            }
            2 -> {
                UtilHelpers.navigateToRoute(
                    "/core/result_pay_with_ussd_by_push", "orderType", orderType, "business_data", businessData)
                if ("2" == orderType) CommonUtils.postEmptyEvent()
                if ("0" == orderType) CommonUtils.sendSelectPaymentMethodPageEvent()
                true
            }
            3 -> {
                // Finds the class name of the preview page nearest the end of the activity list.
                // The scan runs from the last index down and stops at the first
                // BasePreviewActivity or BaseCoreCashierPreviewActivity. Example: a list [A, P1,
                // B, P2] where P1 and P2 are preview pages yields P2's localClassName.
                val cls = try {
                    val list = ActivityUtils.getActivityList()
                    var topName: String? = null
                    for (i in list.size - 1 downTo 0) {
                        val activity = list[i]
                        if (activity is BasePreviewActivity<*> || activity is BaseCoreCashierPreviewActivity<*, *>) {
                            topName = activity.localClassName
                            break
                        }
                    }
                    topName
                } catch (e: Exception) {
                    // Any exception while reading the list yields null, and the event below is
                    // still posted.
                    null
                }
                // The event carries the found name, or null when no preview page is in the list,
                // so its receiver gets null content in that case. The method returns true either
                // way.
                val event = MessageEvent(292)
                event.setEventContent(cls)
                EventBus.getDefault().post(event)
                true
            }
            else -> false
        }
    }

    /**
     * Show manual review page.
     *
     * @param businessData "1" reads the message from "desc", otherwise from "orderDesc"
     * @param orderData Order data JSON string
     */
    @JvmStatic
    fun showManualReviewResult(businessData: String?, orderData: String?) {
        // Uses the application context, so no activity needs to be passed in to resolve the
        // strings.
        val context = BaseApplication.getContext()
        // businessData is compared as a flag, not parsed. Exactly "1" reads desc from orderData;
        // anything else, null included, reads orderDesc.
        val desc = if ("1" == businessData) {
            HandlerWrapper.getJsonString(orderData, "desc")
        } else {
            HandlerWrapper.getJsonString(orderData, "orderDesc")
        }
        // An empty or missing description falls back to the core_msg_manual_review string.
        val displayMessage = if (TextUtils.isEmpty(desc)) {
            context.getString(ResourceIds.core_msg_manual_review)
        } else {
            desc
        }
        // Opens the common result page with result code 2 and a single button labelled with the
        // core_complete string.
        ARouter.getInstance().build("/core/common_result")
            .withInt("extra_result", 2)
            .withString("extra_message", displayMessage)
            .withString("extra_Btn1Text", context.getString(
                ResourceIds.core_complete))
            .navigation()
    }

}
