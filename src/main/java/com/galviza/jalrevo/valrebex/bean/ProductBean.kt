/*
 * ProductBean is a record for one investment plan or order: amounts, dates, status codes, bank
 * details and nested payout and advance data. It implements Parcelable, so it can be handed
 * between Android components. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. CREATOR links the two for the framework. Equality and hashing use only
 * orderId, and showName derives a display label from goal, productName and durationDay.
 */
package com.galviza.jalrevo.valrebex.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Most primitive fields default to zero or false, so callers pass only what they have. Nullable
 * Long and Boolean properties travel through writeValue/readValue, so a null survives the round
 * trip. Non-null primitives use the plain typed read and write calls.
 */
data class ProductBean(
    val productId: Long?,
    val productName: String?,
    var orderId: String?,// 投资唯一id
    val goal: String?,//投资名称
    val principal: Long = 0L,//本金
    val totalPayback: Long = 0L,//总收益
    val remainingAmount: Long = 0L,// 剩余可应用额度
    val earning: Long = 0L,//投资产品收益
    val annualizedIncomeRatio: Float = 0f,//年化收益率
    val durationDay: Long = 0L,//持有期限天数
    val maturityDate: Long = 0L,//到期时间
    val payTime: Long = 0L,//支付时间
    val cashTime: Long = 0L,//赎回到账时间
    var planStatus: Int = 0,
    val checkRule: String? = null,
    val paymentType: Int = 0,//资金渠道类型
    val productStatus: Int = 0,//产品状态
    val startDate: Long = 0L,//起息日
    val endDate: Long = 0L,//兑付日期
    val payType: Int = 0,//还款方式
    val bankCard: String?,//还款银行卡卡号
    val bankName: String?,//还款银行名称
    val accountNumber: String?,//银行账号
    val accountName: String?,//银行账户名称
    val transactionId: String?,
    val riskAgreementUrl: String?,
    val productIcon: String?, //商品Icon
    val cashOrderId: String?, //兑付订单id
    val amount: Long?,// 金额
    val productIncreaseUpContent: String?,//产品涨价弹窗文案
    val incomeTax: Long = 0L,//所得税
    val taxSwitchDateContent: String?,//切换日期提示文案
    val payoutOption: PayoutOption?,//派息选项
    val lostInterest: Long = 0L,
    val showBreak: Boolean = false,
    val interestSwitchStatus: Int = 0,
    var renewDepositSwitch: Int = 0,// 续投状态
    val renewDepositNum: Int = 0,// 续投额度
    val maxDurationDay: Int = 0,// 最大投资期限
    val realEarning: Long = 0L,// 实时收益
    val currentPrincipal: Long = 0L,// 当前本金
    val mainOrderId: String?,// 主订单Id
    val autoRenewal: Int = 0,// 自动续投状态
    val isStrictMode: Int = 0, //是否为严格匹配模式
    val cashFailType: Int = 0, //兑付失败类型
    val advanceSummary: AdvanceSummary?,//预支信息
    val maxAdvanceAmount: Long?,//最大可预支额度
    val hasAdvance: Boolean = false,//是否有预支额度
    val advanceDailyFeeRate: Float = 0f,//预支日费率
    val autoRepayAmount: Long?,//自动还款复投金额
    val isOldPlan: Boolean? = null // plan of the old renewal rules: renewal is confirmed in a dialog first
):Parcelable{
    // Falls back in order: goal, then productName, then a label built from durationDay.
    // TextUtils.isEmpty treats null and "" alike. For example, goal null, productName "" and
    // durationDay 30 give "30-fixed-day". A non-empty goal always wins, even if productName is
    // set.
    val showName : String?
        get() {
            return if (TextUtils.isEmpty(goal)) {
                if (TextUtils.isEmpty(productName)) {
                    "$durationDay-fixed-day"
                } else {
                    productName
                }
            } else {
                goal
            }
        }

    // Reads values strictly in the sequence writeToParcel writes them. Inserting, removing or
    // reordering a field on one side only shifts every later read and gives wrong values. Booleans
    // come back from a single byte, where any non-zero value is true. isOldPlan is read last
    // through readValue, so null is kept distinct from false.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(PayoutOption::class.java.classLoader),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(AdvanceSummary::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte(),
        parcel.readFloat(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    // Replaces the data-class equality. Only the exact class and orderId are compared, so two
    // beans with the same orderId but different amounts or statuses are equal. Two beans whose
    // orderId is null are also equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductBean

        if (orderId != other.orderId) return false

        return true
    }

    // Matches equals by hashing only orderId, with 0 for null. orderId is a var, so changing it
    // while the bean sits in a HashSet or is a HashMap key leaves it under the old hash.
    override fun hashCode(): Int {
        return orderId?.hashCode() ?: 0
    }

    // Write order is the wire format read back by the Parcel constructor. Any change here needs
    // the same change there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(productId)
        parcel.writeString(productName)
        parcel.writeString(orderId)
        parcel.writeString(goal)
        parcel.writeLong(principal)
        parcel.writeLong(totalPayback)
        parcel.writeLong(remainingAmount)
        parcel.writeLong(earning)
        parcel.writeFloat(annualizedIncomeRatio)
        parcel.writeLong(durationDay)
        parcel.writeLong(maturityDate)
        parcel.writeLong(payTime)
        parcel.writeLong(cashTime)
        parcel.writeInt(planStatus)
        parcel.writeString(checkRule)
        parcel.writeInt(paymentType)
        parcel.writeInt(productStatus)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeInt(payType)
        parcel.writeString(bankCard)
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        parcel.writeString(accountName)
        parcel.writeString(transactionId)
        parcel.writeString(riskAgreementUrl)
        parcel.writeString(productIcon)
        parcel.writeString(cashOrderId)
        parcel.writeValue(amount)
        parcel.writeString(productIncreaseUpContent)
        parcel.writeLong(incomeTax)
        parcel.writeString(taxSwitchDateContent)
        // Nested Parcelables are written with the same flags passed in by the caller.
        parcel.writeParcelable(payoutOption, flags)
        parcel.writeLong(lostInterest)
        // Each Boolean is stored as one byte, 1 or 0. The reader compares against zero to get it
        // back.
        parcel.writeByte(if (showBreak) 1 else 0)
        parcel.writeInt(interestSwitchStatus)
        parcel.writeInt(renewDepositSwitch)
        parcel.writeInt(renewDepositNum)
        parcel.writeInt(maxDurationDay)
        parcel.writeLong(realEarning)
        parcel.writeLong(currentPrincipal)
        parcel.writeString(mainOrderId)
        parcel.writeInt(autoRenewal)
        parcel.writeInt(isStrictMode)
        parcel.writeInt(cashFailType)
        parcel.writeParcelable(advanceSummary, flags)
        // writeValue is used for the nullable Longs so null and a real value stay distinguishable.
        // The plain writeLong calls cover the non-null fields.
        parcel.writeValue(maxAdvanceAmount)
        parcel.writeByte(if (hasAdvance) 1 else 0)
        parcel.writeFloat(advanceDailyFeeRate)
        parcel.writeValue(autoRepayAmount)
        // Last value in the stream. It uses writeValue so null, true and false all round-trip.
        parcel.writeValue(isOldPlan)
    }

    // Returns 0, so no special contents such as file descriptors are flagged for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Lists each constructor property except isOldPlan. The derived showName is not included
    // either.
    override fun toString(): String {
        return "ProductBean(productId=$productId, productName=$productName, orderId=$orderId, goal=$goal," +
                " principal=$principal, totalPayback=$totalPayback, remainingAmount=$remainingAmount," +
                " earning=$earning, annualizedIncomeRatio=$annualizedIncomeRatio, durationDay=$durationDay," +
                " maturityDate=$maturityDate, payTime=$payTime, cashTime=$cashTime, planStatus=$planStatus, " +
                "checkRule=$checkRule, paymentType=$paymentType, productStatus=$productStatus, " +
                "startDate=$startDate, endDate=$endDate, payType=$payType, bankCard=$bankCard, " +
                "bankName=$bankName, accountNumber=$accountNumber, accountName=$accountName, " +
                "transactionId=$transactionId, riskAgreementUrl=$riskAgreementUrl, productIcon=$productIcon, " +
                "cashOrderId=$cashOrderId, amount=$amount, productIncreaseUpContent=$productIncreaseUpContent, " +
                "incomeTax=$incomeTax, taxSwitchDateContent=$taxSwitchDateContent, payoutOption=$payoutOption, " +
                "lostInterest=$lostInterest, showBreak=$showBreak, interestSwitchStatus=$interestSwitchStatus, " +
                "renewDepositSwitch=$renewDepositSwitch, renewDepositNum=$renewDepositNum, " +
                "maxDurationDay=$maxDurationDay, realEarning=$realEarning, currentPrincipal=$currentPrincipal, " +
                "mainOrderId=$mainOrderId, autoRenewal=$autoRenewal, isStrictMode=$isStrictMode, " +
                "cashFailType=$cashFailType, advanceSummary=$advanceSummary, maxAdvanceAmount=$maxAdvanceAmount, " +
                "hasAdvance=$hasAdvance, advanceDailyFeeRate=$advanceDailyFeeRate, autoRepayAmount=$autoRepayAmount)"
    }

    // Naming the companion CREATOR exposes it under the name the Android Parcelable mechanism
    // looks for when rebuilding instances. createFromParcel just delegates to the Parcel
    // constructor.
    companion object CREATOR : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean {
            return ProductBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; callers fill it in.
         */
        override fun newArray(size: Int): Array<ProductBean?> {
            return arrayOfNulls(size)
        }
    }


}
