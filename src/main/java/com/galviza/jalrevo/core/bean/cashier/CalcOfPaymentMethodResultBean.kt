/*
 * Holds the cashier's calculated result for a payment method and moves it through a Parcel by
 * hand. The result covers amounts, fee and tax info, promotion, earnings, early refund, rights
 * voucher, risk message and combination-payment data. Nullable Long and Boolean fields use
 * writeValue/readValue so that null survives. Nested beans use writeParcelable/readParcelable.
 * combinationInfo is not Parcelable, so it is flattened into a presence marker, its flag and a
 * typed list. The constructor must read in exactly the order writeToParcel writes, because adding
 * or moving a field on one side only shifts every later read.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable
import com.galviza.jalrevo.core.bean.EarlyRefundBean
import com.galviza.jalrevo.core.bean.payment.CashierManualGet
import kotlin.jvm.JvmField

/**
 * The defaults (0 for amounts, false for flags) apply only when the object is built in code; the
 * Parcel constructor passes in whatever was written, nulls included.
 */
class CalcOfPaymentMethodResultBean(
    @JvmField var cacheKey: String? = null,
    @JvmField var seqId: String? = null,
    @JvmField var orderAmount: Long? = 0,
    @JvmField var payAmount: Long? = 0,
    @JvmField var discountPackageAmount: Long? = 0,
    @JvmField var payeeAmount: Long? = 0,
    @JvmField var totalAmount: Long? = 0,
    @JvmField var totalDiscountAmount: Long? = 0,
    @JvmField var feeInfo: CalcPaymentFeeInfoBean? = null,
    @JvmField var taxesInfo: CalcPaymentFeeInfoBean? = null,
    @JvmField var promotion: CalcPaymentPromotionBean? = null,
    @JvmField var earnInfo: CalcPaymentEarnInfoBean? = null,
    /**
     * 是否可展示提前还款
     */
    @JvmField var earlyRefundEnable: Boolean? = false,
    /**
     * 提前还款信息
     */
    @JvmField var earlyRefund: EarlyRefundBean? = null,
    /**
     * 凭证
     */
    @JvmField var cusRightsDto: CusRightsDto? = null,
    /**
     * 温馨提示消息
     */
    @JvmField var riskMsg: String? = null,
    /**
     * 支付方式折扣金额。没有则为0
     */
    @JvmField var paymentMethodsDiscount: Long? = 0,
    /**
     * 是否是直接支付，不能切换渠道。
     */
    @JvmField var isQuickPay: Boolean? = false,

    /**
     * 部分还款信息
     * 限时优惠倒计时时间
     */
    @JvmField var manualGet: CashierManualGet? = null,
    /**
     * 组合支付方式信息
     */
    @JvmField var combinationInfo: CalcOfCombinationInfoBean? = null,
) : Parcelable {
    /**
     * Argument order mirrors writeToParcel. feeInfo and taxesInfo share one type, so only their
     * position puts each value into the right field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(CalcPaymentFeeInfoBean::class.java.classLoader),
        parcel.readParcelable(CalcPaymentFeeInfoBean::class.java.classLoader),
        parcel.readParcelable(CalcPaymentPromotionBean::class.java.classLoader),
        parcel.readParcelable(CalcPaymentEarnInfoBean::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(EarlyRefundBean::class.java.classLoader),
        parcel.readParcelable(CusRightsDto::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(CashierManualGet::class.java.classLoader),
        if (parcel.readInt() == 0) null else CalcOfCombinationInfoBean().apply {
            // This runs only when the marker int was non-zero. The flag is read as 1 or 0, and the
            // list is rebuilt through the bean's CREATOR, falling back to an empty list so the
            // non-null list type holds.
            defaultMethodFlag = parcel.readInt() == 1
            combinationPaymentMethodList =
                parcel.createTypedArrayList(CashierCombinationPaymentMethodBean.CREATOR) ?: ArrayList()
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cacheKey)
        parcel.writeString(seqId)
        parcel.writeValue(orderAmount)
        parcel.writeValue(payAmount)
        parcel.writeValue(discountPackageAmount)
        parcel.writeValue(payeeAmount)
        parcel.writeValue(totalAmount)
        parcel.writeValue(totalDiscountAmount)
        // writeParcelable records the class name or a null marker, so these nested fields may be
        // null; readParcelable restores them with the matching class loader.
        parcel.writeParcelable(feeInfo, flags)
        parcel.writeParcelable(taxesInfo, flags)
        parcel.writeParcelable(promotion, flags)
        parcel.writeParcelable(earnInfo, flags)
        parcel.writeValue(earlyRefundEnable)
        parcel.writeParcelable(earlyRefund, flags)
        parcel.writeParcelable(cusRightsDto, flags)
        parcel.writeString(riskMsg)
        parcel.writeValue(paymentMethodsDiscount)
        parcel.writeValue(isQuickPay)
        parcel.writeParcelable(manualGet, flags)
        // The marker tells the reader whether the next two entries exist. For example, with
        // combinationInfo null only a single 0 is written, and the reader yields null without
        // reading a flag or a list.
        parcel.writeInt(if (combinationInfo == null) 0 else 1)
        combinationInfo?.let {
            parcel.writeInt(if (it.defaultMethodFlag) 1 else 0)
            // Paired with createTypedArrayList on the read side; writeTypedList writes each
            // element through its own writeToParcel.
            parcel.writeTypedList(it.combinationPaymentMethodList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when unparcelling the class; newArray only allocates an empty
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CalcOfPaymentMethodResultBean> {
        override fun createFromParcel(parcel: Parcel): CalcOfPaymentMethodResultBean {
            return CalcOfPaymentMethodResultBean(parcel)
        }

        override fun newArray(size: Int): Array<CalcOfPaymentMethodResultBean?> {
            return arrayOfNulls(size)
        }
    }


}
