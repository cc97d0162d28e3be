package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 支付方式。金额字段单位为分；senderAccountType 为付款账户类型，payType 为支付渠道。
 */
@Parcelize
class PaymentMethod(
    @JvmField var payType: Int = 0,
    @JvmField var senderAccountType: Int = 0,
    @JvmField var accountId: String? = null,
    @JvmField var bankCode: String? = null,
    @JvmField var bankName: String? = null,
    @JvmField var bankUrl: String? = null,
    @JvmField var bankAccountNo: String? = null,
    @JvmField var cardNo: String? = null,
    @JvmField var userName: String? = null,
    @JvmField var phone: String? = null,
    @JvmField var countryCode: String? = null,
    // 可用余额
    @JvmField var availableBalance: Long = 0,
    // 该支付方式的优惠金额
    @JvmField var payMentMethodsDiscount: Long = 0,
    @JvmField var enable: Boolean = false,
    @JvmField var expiryFlag: Boolean = false,
    @JvmField var needSign: Boolean = false,
    @JvmField var defaultMethodFlag: Boolean = false,
    @JvmField var defaultPayFlag: Int = 0,
    @JvmField var authFlag: Int = 0,
    // 0 表示卡信息只用于本次支付
    @JvmField var reUseable: Int = 0,
    @JvmField var isNewAdded: Int = 0,
    @JvmField var tips: String? = null,
    @JvmField var tipsColor: String? = null,
    @JvmField var acTips: String? = null,
    @JvmField var okcardTips: String? = null,
    @JvmField var installmentRaiseAmountEnable: Boolean = false,
    @JvmField var installmentActiveGuide: Boolean = false,
    // 新卡支付时录入的卡信息
    @JvmField var expiryMonth: String? = null,
    @JvmField var expiryYear: String? = null,
    @JvmField var cvv: String? = null,
    @JvmField var cardPin: String? = null
) : Parcelable, BaseData {

    // 费用试算结果
    @IgnoredOnParcel
    @JvmField
    var calculationDto: PreviewPayInfoResp.DataBean? = null

    // OK 卡预授信信息（申请 OK 卡条目）
    @IgnoredOnParcel
    @JvmField
    var mOkCardPreCreditInfo: OkCardPreCreditInfoRsp? = null
}
