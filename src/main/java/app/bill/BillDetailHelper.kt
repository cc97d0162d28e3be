/*
 * Maps a bill's transaction type code to a list icon and opens the matching detail screen for an
 * order. getBillIconRes and getBillIconUri use nearly the same when-table of type codes. The first
 * returns an icon resource from non-null inputs. The second accepts nullable channel, accountCode
 * and amount, and returns a Uri; codes it does not list get a remote image Uri built from the
 * code. navigateToBillDetail sends the order number, and sometimes the type or channelType, to one
 * of several navigation helpers, and returns whether the type was listed. The object holds no
 * state, so calls can come in any order.
 */
package app.bill

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.drawee.AppUtils2
import app.text.UtilHelpers
import app.util.AppCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.bill.SubTransType
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.utils.toDrawableUri
import java.util.Locale

/**
 * 账单详情跳转 Helper
 */
object BillDetailHelper {

    /**
     * Matches transType exactly and case-sensitively, then for some codes also looks at channel,
     * accountCode or the sign of amount. Example: "03" with channel 10 gives cv_icon_qr_card
     * whatever the amount; "03" with channel 0 and amount -500 gives cv_bill_send_money. Any code
     * not listed, "O1" in upper case included, falls through to cv_bill_default_icon.
     */
    fun getBillIconRes(
        amount: Long,
        transType: String,
        channel: Int,
        accountCode: Int
    ): Int {
        return when (transType) {
            "01",
            "28",
            -> {
                // Only accountCode 23 changes the result, to the USSD icon. 5, 6 and every other
                // code get the bank card icon.
                when (accountCode) {
                    5,
                    6 -> {
                        R.drawable.cv_bill_bank_card
                    }
                    23 -> {
                        R.drawable.cv_bill_ussd
                    }
                    else -> {
                        R.drawable.cv_bill_bank_card
                    }
                }
            }

            "03" -> {
                // Channel 10 takes priority, so the amount is not read on this path.
                if (channel == 10) {
                    R.drawable.cv_icon_qr_card
                } else {
                    // Zero counts as outgoing: amount 0 gives the send icon, and only a strictly
                    // positive amount gives the receive icon.
                    if (amount > 0) {
                        R.drawable.cv_bill_receive_money
                    } else {
                        R.drawable.cv_bill_send_money
                    }
                }
            }

            "53",
            "f7",
            "99" -> {
                R.drawable.cv_bill_refund
            }


            "35" -> {
                R.drawable.cv_default_merchat
            }

            "l4",
            "g7" -> {
                // Here "g7" shares the card icon with "l4". getBillIconUri lists only "l4", so
                // "g7" gets a remote Uri there.
                R.drawable.cv_ok_card_icon
            }

            "j6" -> {
                R.drawable.cv_cl_cash_loan_icon
            }
            "j7" -> {
                R.drawable.cv_cl_cash_loan_icon
            }

            "t5",
            "t6",
            "t8",
            "u8" -> {
                R.drawable.cv_cash_box_icon_circle_purple
            }
            "u4",
            "u3" -> {
                // The branches are tried in order, so a positive amount wins for both codes.
                // Example: "u3" with 100 gives the receive icon. "u4" with -100 gives the payshop
                // icon, and "u3" with -100 gives the agent withdrawal icon.
                when {
                    amount > 0 -> {
                        R.drawable.cv_bill_receive_money
                    }
                    "u4".equals(transType) -> {
                        R.drawable.cv_bill_payshop
                    }
                    else -> {
                        R.drawable.cv_bill_withdraw_agent
                    }
                }
            }


            "o1"   -> {
                // Same sign rule as "03": an amount of zero or less selects cv_bill_installment2.
                if (amount > 0){
                    R.drawable.cv_bill_installment
                } else{
                    R.drawable.cv_bill_installment2
                }
            }

            "36",
            "24" -> {
                R.drawable.cv_default_merchat
            }

            // 按单个交易类型匹配，也接受整串的借记卡类别
            "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0",
            "v8", "v9", "w0", "w1", "w8", "w9", "x0", "x3", "ae", "ag", "ak", "y1", "z0" -> {
                // The comma-joined string is matched only as one whole, exact string, because when
                // does not split it. A partial list such as "v8,v9" therefore falls to the default
                // icon.
                R.drawable.cv_pp_card_icon
            }

            "50" -> {
                // "50" shares the QR icon rule with "03" for channel 10. Otherwise it gets the
                // refund icon, as "53", "f7" and "99" do.
                if (channel == 10) {
                    R.drawable.cv_icon_qr_card
                } else{
                    R.drawable.cv_bill_refund
                }
            }
            else -> {
                // Reached for every unlisted code, the empty string included.
                R.drawable.cv_bill_default_icon
            }
        }
    }


    /**
     * [transType]：交易类型
     * [channel]：渠道，10 时使用 qr 图标
     * [accountCode]：银行卡的渠道类型
     * [amount]：交易金额，主要用于入账、出账icon的区分
     */
    fun getBillIconUri(
        transType: String,
        channel: Int? = null,
        accountCode: Int? = null,
        amount: Long? = null
    ): Uri {
        // Mirrors the table in getBillIconRes, with nullable inputs. A null channel never equals
        // 10, and a null amount is read as 0L and so counts as outgoing. The when yields an icon
        // resource, which is converted at the end. The else branch instead returns a remote Uri
        // directly and skips that conversion.
        val res = when (transType) {
            "01",
            "28" -> {
                // All three branches give the bank card icon, so accountCode has no effect here.
                // In getBillIconRes, code 23 gives the USSD icon instead.
                when (accountCode) {
                    5,
                    6 -> {
                        R.drawable.cv_bill_bank_card
                    }
                    23 -> {
                        R.drawable.cv_bill_bank_card
                    }
                    else -> {
                        R.drawable.cv_bill_bank_card
                    }
                }
            }

            "03" -> {
                if (channel == 10) {
                    R.drawable.cv_icon_qr_card
                } else {
                    // Example: a null amount becomes 0L and selects cv_bill_send_money.
                    if ((amount ?: 0L) > 0) {
                        R.drawable.cv_bill_receive_money
                    } else {
                        R.drawable.cv_bill_send_money
                    }
                }
            }

            "53",
            "f7",
            "99" -> {
                R.drawable.cv_bill_refund
            }


            "35" -> {
                R.drawable.cv_default_merchat
            }

            "l4" -> {
                // Only "l4" is listed here, so "g7" reaches the else branch and gets a remote Uri.
                R.drawable.cv_ok_card_icon
            }

            "j6" -> {
                R.drawable.cv_cl_cash_loan_icon
            }
            "j7" -> {
                R.drawable.cv_cl_cash_loan_icon
            }

            "t5",
            "t6",
            "t8",
            "u8" -> {
                R.drawable.cv_cash_box_icon_circle_purple
            }
            "u4",
            "u3" -> {
                when {
                    (amount ?: 0L) > 0 -> {
                        R.drawable.cv_bill_receive_money
                    }
                    "u4".equals(transType) -> {
                        R.drawable.cv_bill_payshop
                    }
                    else -> {
                        R.drawable.cv_bill_withdraw_agent
                    }
                }
            }


            "o1"   -> {
                if ((amount ?: 0L) > 0){
                    R.drawable.cv_bill_installment
                } else{
                    R.drawable.cv_bill_installment2
                }
            }


            "36",
            "24" -> {
                R.drawable.cv_default_merchat
            }

            // 按单个交易类型匹配，也接受整串的借记卡类别
            "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0",
            "v8", "v9", "w0", "w1", "w8", "w9", "x0", "x3", "ae", "ag", "ak", "y1", "z0" -> {
                R.drawable.cv_pp_card_icon
            }
            "50" -> {
                if (channel == 10) {
                    R.drawable.cv_icon_qr_card
                } else{
                    R.drawable.cv_bill_refund
                }
            }
            else -> {
                // 其他类型使用远程图标
                val imgUrl = if (!TextUtils.isEmpty(transType)) String.format("https://cdn.example/businessIcon/bill_%s.png", transType.lowercase(Locale.ROOT)) else ""
                // The type code is lower-cased with Locale.ROOT, so the file name does not depend
                // on the device locale. Example: "AB" matches no branch above, because matching is
                // case-sensitive, and becomes bill_ab.png. An empty transType skips String.format
                // and passes an empty string to Uri.parse.
                return Uri.parse(imgUrl)
            }
        }
        // Turns the chosen icon resource into a Uri through toDrawableUri. Only the listed codes
        // reach this line.
        return res.toDrawableUri()
    }


    /**
     * 账单详情：默认channelType为空（根据orderType进行分发）
     */
    fun navigateToBillDetailDefault(orderType: String?, orderNo: String?): Boolean {
        // Used when no channel type is known. Of all the branches, only "24" and "w4" read
        // channelType.
        return navigateToBillDetail(orderType, orderNo, "")
    }

    /**
     * 账单详情
     */
    fun navigateToBillDetail(
        orderType: String?,
        orderNo: String?,
        channelType: String?
    ): Boolean {
        // A null type returns false without opening anything. An empty string goes on into the
        // when and ends at the final false.
        if (orderType == null) {
            return false
        }

        // Codes are matched exactly and case-sensitively. Each matched branch makes one navigation
        // call with orderNo and then returns true. The key name differs by destination ("orderNo",
        // "orderId" or "compensationOrderNo"), so a key must match what its screen reads.
        when (orderType) {
            "01",
            "28",
            "02",
            "97" -> {
                // The four codes share one route and pass orderType under "extra_type", so the
                // screen can tell which code opened it.
                UtilHelpers.navigateToRoute(
                    "/cash_in_out/billdetail",
                    "orderNo",
                    orderNo,
                    "extra_type",
                    orderType
                )
                return true
            }

            "29" -> {
                // Passes the literal "29", which equals orderType on this branch. The long list
                // near the end shares this route and passes its own orderType.
                UtilHelpers.navigateToRoute(
                    "/quick_teller/bill_detail",
                    "orderNo",
                    orderNo,
                    "extra_type",
                    "29"
                )
                return true
            }

            "40" -> {
                // Uses the key "orderId" and puts the type under "extra_data" rather than
                // "extra_type".
                UtilHelpers.navigateToRoute(
                    "/main/disbursement_order_detail",
                    "orderId",
                    orderNo,
                    "extra_data",
                    orderType
                )
                return true
            }

            "41", "54", "89",
            "60",
            "q4",
            "x1", "s7" -> {
                //银行转 jalrevo 详情
                UtilHelpers.navigateToRoute(
                    "/main/interbank_cashin_order_detail",
                    "orderId",
                    orderNo,
                    "transfer_type",
                    orderType
                )
                return true
            }

            "26" -> {
                // Only the order number is forwarded; the type is not passed on.
                AppUtils2.jumpToPathWithKeyValue(
                    "/main/commission_order_detail",
                    "orderId",
                    orderNo
                )
                return true
            }

            "03" -> {
                //smartorder 详情页
                ScreenHelpers.navigateWithString(
                    "/smorder/detail",
                    "orderId",
                    orderNo
                )
                return true
            }

            "86", "87" -> {
                //scan2pay 详情页
                AppUtils2.jumpToPathWithKeyValue(
                    "/main/main_qrcode_pay_bill_detail_page",
                    "orderId",
                    orderNo
                )
                return true
            }

            "24" -> {
                //paycode 详情
                if (SubTransType.SUB_TRANS_TYPE_PAY_CODE == channelType
                    || SubTransType.SUB_TRANS_TYPE_MERCHANT_PAY_CODE == channelType
                ) {
                    // Navigates only when channelType equals one of the two pay-code constants,
                    // and passes that channelType as "extra_type". Any other channelType opens
                    // nothing, yet the method still returns true.
                    UtilHelpers.navigateToRoute(
                        "/main/paycode_order_detail",
                        "orderNo",
                        orderNo,
                        "extra_type",
                        channelType
                    )
                }
                return true
            }

            "w4" -> {
                // Opens the React Native page only for the coupon package sub-type. As with "24",
                // the method returns true even when nothing opens.
                if (channelType == SubTransType.SUB_TRANS_TYPE_COUPON_PACKAGE) {
                    AppUtils2.goToRnPageWithParams("CouponPackageDetails", "orderNo", orderNo)
                }
                return true
            }

            "35" -> {
                //第三方商户
                AppUtils2.jumpToPathWithKeyValue(
                    "/main/third_party_merchant_order_detail",
                    "orderId",
                    orderNo
                )
                return true
            }
            "y1" -> {
                // 卡交易
                AppCommonUtils.openUrl("/jalrevo-card/transaction-detail/y1?orderId=$orderNo")
                // orderNo goes into the URL through a string template, so a null orderNo appears
                // there as the text "null". This path is passed as is, not through
                // AppConfig.getFullUrl.
                return true
            }
            "u4" -> {
                // Sends orderNo and transType in a bundle to the "CommonDetail" page, as the "u3"
                // branch below does.
                AppUtils2.goToRnPage(
                    bundleOf(
                        "orderNo" to orderNo,
                        "transType" to orderType
                    ),
                    "CommonDetail"
                )
                return true
            }
            "t3" -> {
                AppUtils2.jumpToPathWithKeyValue(
                    "/airtime/recharge_2_cash_detail",
                    "orderNo",
                    orderNo
                )
                return true
            }

            "ah", "ai" -> {

                // The relative path is turned into a full URL by AppConfig.getFullUrl. "x9", "x7"
                // and "x6" use the same URL.
                AppCommonUtils.openUrl(AppConfig.getFullUrl("/cashbox/common-transaction-detail?transType=$orderType&orderId=$orderNo"))

                return true
            }
            "aa" -> {
                AppUtils2.goToRnPageWithParams("BucketDataOrderDetail", "orderNo", orderNo)
                return true
            }

            "l2" -> {
                AppCommonUtils.openUrl(AppConfig.getFullUrl("/my-trip/order-detail?source=transaction_result&orderNo=$orderNo"))
                return true
            }

            "u1" -> {
                AppUtils2.jumpToPathWithKeyValue(
                    "/quick_teller/pp_online_agent_detail",
                    "orderNo",
                    orderNo
                )
                return true
            }
            "u2" -> {
                AppUtils2.jumpToPathWithKeyValue(
                    "/sm/compensation_detail",
                    "orderId",
                    orderNo
                )
                return true
            }
            "t5", "t6" -> {
                UtilHelpers.navigateToRoute(
                    "/manage_money/cash_box_order_detail_activity",
                    "orderNo",
                    orderNo,
                    "transType",
                    orderType
                )
                return true
            }

            "t8" -> {
                //cashBox coupon
                val params = Bundle()
                // The Bundle is built by hand with the same two keys that bundleOf gives "u4" and
                // "u3".
                params.putString("transType", orderType)
                params.putString("orderNo", orderNo)
                AppUtils2.goToRnPage(params, "CashBoxCouponDetail")
                return true
            }

            "u8" -> {
                //trial cash
                AppUtils2.goToRnPageWithParams("TrialCashDetail", "orderNo", orderNo)
                return true
            }

            "v6" -> {
                //ussd充值 详情页
                AppUtils2.goToRnPageWithParams(
                    "UssdChargeOrderDetail",
                    "orderNo", orderNo
                )
                return true
            }

            "j7", "j6", "36" -> {
                //cash loan
                UtilHelpers.navigateToRoute(
                    "/credit_score/oc_repay_order_detail_in_jalrevo_activity",
                    "orderType",
                    orderType,
                    "orderNo",
                    orderNo
                )
                return true
            }
            "g7" -> {
                UtilHelpers.navigateToRoute(
                    "/credit_score/oc_repay_order_detail_in_jalrevo_activity",
                    "orderType",
                    orderType,
                    "orderNo",
                    orderNo
                )
                return true
            }
            "w8" -> {
                // Same path and query as "w0", "w1", "w9", "v9" and "x3" below. None of these card
                // URLs goes through AppConfig.getFullUrl.
                AppCommonUtils.openUrl("/jalrevo-card/card-transaction-detail?orderId=$orderNo&transType=$orderType")
                return true
            }

            "v8" -> {
                // "v8" uses the transaction-detail path, not card-transaction-detail.
                AppCommonUtils.openUrl("/jalrevo-card/transaction-detail?orderId=$orderNo&transType=$orderType")
                return true
            }

            "x9", "x7", "x6" -> {
                AppCommonUtils.openUrl(AppConfig.getFullUrl("/cashbox/common-transaction-detail?transType=$orderType&orderId=$orderNo"))
                return true
            }

            "w0", "w1", "w9", "v9", "x3" -> {
                AppCommonUtils.openUrl("/jalrevo-card/card-transaction-detail?orderId=$orderNo&transType=$orderType")
                return true
            }
            "z6" -> { // rn 提前结清
                val params = Bundle()
                // This page reads the order number under the key "compensationOrderNo".
                params.putString("compensationOrderNo", orderNo)
                AppUtils2.goToRnPage(params, "EarlyRefundDetail")
                return true
            }
            "u3" -> {
                AppUtils2.goToRnPage(
                    bundleOf(
                        "orderNo" to orderNo,
                        "transType" to orderType
                    ),
                    "CommonDetail"
                )
                return true
            }

            "c3" -> {
                ScreenHelpers.navigateWithString("/group_buy/order_detail", "orderId", orderNo)
                return true
            }

            "53", "50", "99", "f7" -> {
                // The same four codes get the refund icon in both icon methods, except "50" with
                // channel 10.
                UtilHelpers.navigateToRoute(
                    "/main/refund_billdetail",
                    "orderNo",
                    orderNo,
                    "extra_data",
                    orderType
                )
                return true
            }

            "f4" -> {
                ScreenHelpers.navigateWithString("/mall/grab_order_detail_activity", "orderId", orderNo)
                return true
            }

            "h4" -> {
                ScreenHelpers.navigateWithString("/local_life/payment_detail", "orderId", orderNo)
                return true
            }
            "u9" -> {
                AppUtils2.jumpToPathWithKeyValue(
                    "/main/palm_safe_detail",
                    "orderId",
                    orderNo
                )
                return true
            }

            "s9", "t1" -> {
                UtilHelpers.navigateToRoute(
                    "/p2p/exchange_cash_transaction_detail",
                    "orderNo",
                    orderNo,
                    "transType",
                    orderType
                )
                return true
            }
            "r1", "r2" -> {
                // Calls the ARouter builder directly rather than a helper, so it can add the Int
                // extra detail_type = 1 alongside the two strings. navigation() performs the jump.
                ARouter.getInstance().build("/manage_money/detail_activity")
                    .withInt("detail_type", 1)
                    .withString("orderNo", orderNo)
                    .withString("transType", orderType)
                    .navigation()
                return true
            }

            "e6" -> {
                ScreenHelpers.navigateWithString("/mall/payment_order_detail_page", "orderId", orderNo)
                return true
            }
            "i2", "i3", "i4", "i5", "i6", "i7", "i8",
            "15", "16", "17", "34", "44", "96", "g9", "h0", "h1", "k2", "n8",
            "p2", "p5", "p6", "p7", "p8", "p9", "q0", "r8", "v5", "v7", "w2", "w3" -> {
                // These codes share the "29" route but send their own orderType as "extra_type".
                UtilHelpers.navigateToRoute("/quick_teller/bill_detail",
                    "orderNo", orderNo,
                    "extra_type", orderType)
                return true
            }
            "o1" -> {
                AppUtils2.jumpToPathWithKeyValue(
                    "/credit_score/oc_install_bill_detail_activity",
                    "orderNo",
                    orderNo
                )
                return true
            }

            "v2",
            "v3",
            "v4" -> {
                // Same two keys as the "t8" bundle, sent to a different React Native page.
                val params = Bundle()
                params.putString("transType", orderType)
                params.putString("orderNo", orderNo)
                AppUtils2.goToRnPage(params, "SpendSaveDetail")
                return true
            }

            "t4" -> { // 奖励发放
                AppUtils2.jumpToPathWithKeyValue(
                    "/credit_score/reward_order_detail_activity",
                    "orderId",
                    orderNo
                )
                return true
            }

            "04", "t2" -> {
                // Both codes open one screen keyed by orderNo, without passing the type.
                ScreenHelpers.navigateWithString("/airtime/billdetail", "orderNo", orderNo)
                return true
            }

            "b7" -> {
                AppUtils2.jumpToPathWithKeyValue(
                    "/jara_packet/commission_detailS",
                    "orderId",
                    orderNo
                )
                return true
            }

            "c0" -> {
                ScreenHelpers.navigateWithString("/main/_offline_payment_detail_billdetail", "orderNo", orderNo)
                return true
            }

            "j4" -> {
                ScreenHelpers.navigateWithString("/main/buy_early_refund_billdetail", "orderId", orderNo)
                return true
            }
        }

        // Reached for any code not listed above. Nothing opens, and false lets the caller fall
        // back to other handling.
        return false
    }

}
