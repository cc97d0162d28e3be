/*
 * Holds a loan-query response as a set of Boolean switches plus nullable payload objects that
 * carry the amounts, dates, coupons and jump targets for the pop-up dialogs. Most switches sit
 * next to the payload they belong to, such as cashMarketingNotifyOnlyA with
 * cashMarketingNotifyOnlyAData, and hasRepaymentDialog derives one more decision from
 * repaymentInfo. Most nested payload classes are plain holders. The three cash-marketing data
 * classes and MultiCouponData implement Parcelable by hand, so they can be written to and rebuilt
 * from a Parcel. Each of those four writes its fields in a fixed order, and its Parcel constructor
 * must read them back in that same order.
 */
package com.galviza.jalrevo.credit.bean.resp

import android.os.Parcel
import android.os.Parcelable
import com.galviza.jalrevo.credit.bean.OutstandingAccount

/**
 * Every constructor parameter is required and has no default, so whoever builds this object must
 * supply all of them, including the nullable ones. Nothing here ties a Boolean switch to its
 * paired payload. A switch can therefore be true while its data is null, so code reading a payload
 * should null-check it rather than rely on the flag.
 */
class QueryLoanDialogPopUpsBean(
    // true表示使用新授信卡180天需求，false表示旧授信卡需求
    var flexiOpen: Boolean,
    var cashOpen: Boolean,

    /**
     * Lending calculation success
     */
    var quotaChange: Boolean,
    var borrowCycleChange: Boolean,
    /**
     * Non loan inactive users
     */
    var unloanInactiveUserSendCoupon: Boolean,
    /**
     * Loan inactive users, there are available coupons
     */
    var hasAvailableCoupon: Boolean,
    /**
     * Active loan user
     */
    var flexiUnFrozen: Boolean,
    var cashUnFrozen: Boolean,
    /**
     * True indicates adjustable installment loan, which needs to open the installment loan list
     */
    var installmentLoanOpen: Boolean,
    var businessInfo: BusinessInfo?, // 自营面板信息 for old user
    var installmentLoanInfo: AdjustQuotaBusinessResDto?,
    var repaymentInfo: RepaymentInfo?, // 待还款信息
    var migrateAppSendCoupon: Boolean,
    var migrateAppInfo: MigrateAppInfo?,
    var loanProduct: String?,
    var calcReturnSendCoupon: Boolean,
    var couponDto: CalcReturnSendCouponDTO?,
    /*非迁移新客是否弹框*/
    var cashMarketingNotifyOnlyA: Boolean,
    var cashMarketingNotifyOnlyAData: CashMarketingNotifyOnlyAData?,
    /*老客马甲页是否弹框*/
    var cashMarketingNotifyOnlyB: Boolean,
    var cashMarketingNotifyOnlyBData: CashMarketingNotifyOnlyBData?,
    /*1680/1880可还款日佣金优惠券不足20信息弹框*/
    var cashMarketingRepayCoupon: Boolean,
    var cashMarketingRepayCouponData: CashMarketingRepayCouponData?,
    /*1880流水首借是否展示多优惠券文案*/
    var multiCouponSendSuccess: Boolean,
    var multiCouponDataList: List<MultiCouponData>?,
    /*是否展示黄金会员条款延期活动弹框*/
    var prejyMigrateLoanTermExtension: Boolean,
    /*黄金会员借链接多优惠券弹框*/
    var prejyMigrateBorrowCoupon: Boolean,
    /*黄金会员提额弹框*/
    var prejyMigrateRaiseAmount: Boolean,
    /*黄金会员条款延期活动，从H5借入对应参数*/
    var migrateRewardInfoDto: MigrateRewardInfo?,

    /**
     * 分期购弹框流程开关判断--白名单判断
     */
    var mobileInstallmentOpen: Boolean,

    var installmentCreditIncreaseWhitelistHit: Boolean,

    /**
     * 分期购弹框信息
     * null表示无分期款待还，非空表示有分期还款待还
     */
    var phoneModelDto: PhoneModelDto?
) {


    /**
     * Every property is a nullable var that defaults to null. The class therefore has a
     * no-argument constructor, and it can be filled field by field, with any value that is never
     * set staying null. jumpType, jumpPath and jumpParams together describe where a tap on the
     * dialog leads.
     */
    class PhoneModelDto {

        /**
         * 应还款时间
         */
        var repaymentDate: Long? = null
        /**
         * 尚欠金额
         */
        var outstandingAmount: Long? = null
        /**
         * 三方借款订单号
         */
        var loanNo: String? = null
        /**
         * 三方订单号
         */
        var orderNo: String? = null
        /**
         * 本次请求的存管行的名称
         */
        var bankName: String? = null
        /**
         * 本次请求的存管行的,银行账号，或者是钱包账号
         */
        var accountNo: String? = null
        /**
         * 本次请求的存管行的,logo图片
         */
        var bankUrl: String? = null
        /**
         * 存管行的ID
         */
        var bankCode: String? = null
        /**
         * 跳转类型 H5|NATIVE|EXTERNAL|DEEPLINK
         */
        var jumpType: String? = null
        /**
         * 跳转内容
         */
        var jumpPath: String? = null
        /**
         * 跳转内容参数
         */
        var jumpParams: String? = null
        /**
         * 1-wallet/0-bank card
         */
        var accountType: Int? = null
    }

    /**
     * Only the first nine parameters must be passed, because btnText and the three jump fields
     * default to null. checkSuccessFlag is the only non-nullable field, so it always carries a
     * definite true or false.
     */
    class BusinessInfo(
        var cashCreditQuota: Long?,
        var subProductId: Int?,
        var flexiCreditQuota: Long?,
        var changeDays: Int?,
        var extendedDays: Int?,
        var trafficChannel: String?,
        var loanPeriods: Int?,
        var checkSuccessFlag: Boolean,

        /**
         * [installmentLoanOpen] 为true的时候，非空
         */
        var minInterestRatio: Double?,
        var btnText: String? = null,
        var jumpPath: String? = null,
        var jumpType: String? = null,
        var jumpParams: String? = null
    )

    /**
     * 计算返佣成功后返回
     */
    class CalcReturnSendCouponDTO(
        val couponCode: String?,
        // 优惠券票面额
        val nominaValue: Long?,
        // 优惠券可抵扣的金额
        val maxReduceValue: Long?,
        // 活动号
        val actNo: String?,
        // 放款产品
        val loanProduct: String?,
        val validDays: Int?,
    )
    /**
     * All parameters are required with no defaults, and checkSuccessFlag is again the only
     * non-nullable one. creditQuota, loanAmount, dailyInterest and the cash limit fields are Long,
     * while interestRatio and cashMinInterestRate are Double, so rate maths done with them stays
     * in floating point.
     */
    class AdjustQuotaBusinessResDto(
        /**
        若creditQuota=0，不展示额度，若按钮调到计算/引导页面bubbleTip=true,bubbleTip文案=无额度>调额服务
         */
        var creditQuota: Long?,
        /**
         * 自营,installmentFlag返回true,这些字段前段都需要用
         */
        var termSpanUnit: String?,
        var termSpan: Int?,
        var term: Int?,
        /**
         自营,到这三个判断,获取 获取调额业务的 maxLoanDays interestRatio trafficChannel
         若interestRatio(总利率)==interestRatioMinValueLimit(总利率的最小值)，
         获取调额业务的interestRatioMinValueLimit loanAmount serviceFee这三个值协议展示贷款金额(loanAmount)=4000，日息(dailyInterest)=服务费(serviceFee)1700/loanCycleNum(借款周期为180)=9.3，日息APR=0.17065=17%，协议展示4-180days，手续费为 (serviceFee)1700
         若interestRatio(总利率)!=interestRatioMinValueLimit(总利率的最小值)，
         直接获取interestRatio/100APR=产品的APR展示
         */
        var maxLoanDays: Int?,
        var interestRatio: Double?,

        var loanAmount: Long?,
        var dailyInterest: Long?,
        var trafficChannel: String?,

        /**
        0表示独立借钱，1表示联合借钱
         */
        var ifJointDebit: Int?,

        var cashCreditLimit: Long?,
        var cashExampleAmount: Long?,
        var cashMinInterestRate: Double?,

        var checkSuccessFlag: Boolean
    )
    /**
     * Cash and flexi repayment data share the CashCardInfo shape, and either one can be null on
     * its own. hasRepaymentDialog only checks whether each one is present.
     */
    class RepaymentInfo(
        var cashCardInfo: CashCardInfo?,
        var flexiCardInfo: CashCardInfo?
    ) {
        /**
         * Plain holder in which every field may be null. Any reader has to supply its own fallback
         * for a missing status, day, penalty or quota.
         */
        class CashCardInfo(
            var cardNo: String?,
            var accountType: Int?,
            var status: Int?,
            var day: Int?,
            var penalty: Long?,
            var unpaidPenalty: Long?,
            var creditQuota: Long?,
            var tempQuotaExpirationDate: Long?,
            var tempQuota: Long?
        )
    }

    /**
     * Three nullable strings for the migration pop-up. None of them is checked or parsed here.
     */
    class MigrateAppInfo(
        var cashAppDownloadUrl: String?,
        var couponDiscountInfo: String?,
        var urlRedirectType: String?
    )

    /**
     * Tests only the presence of card info, not its status, penalty or quota values. Example:
     * RepaymentInfo(null, flexi) gives true. A null repaymentInfo gives false, because both safe
     * calls yield null and null != null is false.
     */
    fun hasRepaymentDialog(): Boolean {
        return repaymentInfo?.cashCardInfo != null || repaymentInfo?.flexiCardInfo != null
    }

    class CashMarketingNotifyOnlyAData(
        val amountToBeRepaid: Long?,
        val repaymentDate: Long?,
        val mayBeIncreaseAmount: Long?,
        val overdueDays: Int?,
        val overdueFee: Long?,
        val outstandingAccounts: List<OutstandingAccount>?
    ) : Parcelable {
        /**
         * Reads three Longs, one Int, one Long, then the typed list, which mirrors writeToParcel
         * exactly. readValue returns null for a value written as null, and the as? cast keeps it
         * null. If the two orders drifted apart, a boxed Long would land in an Int slot, and as?
         * Int would quietly turn it into null instead of failing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.createTypedArrayList(OutstandingAccount.CREATOR)
        )

        /**
         * flags is not used. writeTypedList with a null list writes a -1 length, which
         * createTypedArrayList turns back into null, so a null outstandingAccounts survives the
         * round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(amountToBeRepaid)
            parcel.writeValue(repaymentDate)
            parcel.writeValue(mayBeIncreaseAmount)
            parcel.writeValue(overdueDays)
            parcel.writeValue(overdueFee)
            parcel.writeTypedList(outstandingAccounts)
        }

        /**
         * Returning 0 declares that no file descriptors are written. The same holds for every
         * Parcelable class below.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
         * when rebuilding this class. newArray only allocates a null-filled array of the requested
         * size for the caller to fill.
         */
        companion object CREATOR : Parcelable.Creator<CashMarketingNotifyOnlyAData> {
            override fun createFromParcel(parcel: Parcel): CashMarketingNotifyOnlyAData {
                return CashMarketingNotifyOnlyAData(parcel)
            }

            override fun newArray(size: Int): Array<CashMarketingNotifyOnlyAData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same shape as CashMarketingNotifyOnlyAData without mayBeIncreaseAmount, so its
     * Parcel layout is one Long shorter.
     */
    class CashMarketingNotifyOnlyBData(
        val amountToBeRepaid: Long?,
        val repaymentDate: Long?,
        val overdueDays: Int?,
        val overdueFee: Long?,
        val outstandingAccounts: List<OutstandingAccount>?
    ) : Parcelable {
        /**
         * The order is two Longs, one Int, one Long, then the list, and it must stay in step with
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.createTypedArrayList(OutstandingAccount.CREATOR)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(amountToBeRepaid)
            parcel.writeValue(repaymentDate)
            parcel.writeValue(overdueDays)
            parcel.writeValue(overdueFee)
            parcel.writeTypedList(outstandingAccounts)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CashMarketingNotifyOnlyBData> {
            override fun createFromParcel(parcel: Parcel): CashMarketingNotifyOnlyBData {
                return CashMarketingNotifyOnlyBData(parcel)
            }

            override fun newArray(size: Int): Array<CashMarketingNotifyOnlyBData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * couponDiscountAmount takes the first Long slot where the other two cash-marketing classes
     * hold an amount to repay. The rest of the layout matches CashMarketingNotifyOnlyBData.
     */
    class CashMarketingRepayCouponData(
        val couponDiscountAmount: Long?,
        val repaymentDate: Long?,
        val overdueDays: Int?,
        val overdueFee: Long?,
        val outstandingAccounts: List<OutstandingAccount>?
    ) : Parcelable {
        /**
         * Reads couponDiscountAmount, repaymentDate, overdueDays, overdueFee and the list in that
         * order, which is the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.createTypedArrayList(OutstandingAccount.CREATOR)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(couponDiscountAmount)
            parcel.writeValue(repaymentDate)
            parcel.writeValue(overdueDays)
            parcel.writeValue(overdueFee)
            parcel.writeTypedList(outstandingAccounts)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CashMarketingRepayCouponData> {
            override fun createFromParcel(parcel: Parcel): CashMarketingRepayCouponData {
                return CashMarketingRepayCouponData(parcel)
            }

            override fun newArray(size: Int): Array<CashMarketingRepayCouponData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Used as the element type of multiCouponDataList. It is Parcelable even though the enclosing
     * response class is not.
     */
    class MultiCouponData(
        val couponDiscountAmount: Long?,
        val couponType: Int?
    ) : Parcelable {
        /**
         * Reads one Long followed by one Int, which matches writeToParcel. Swapping either side
         * alone would null out both fields through the as? casts.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(couponDiscountAmount)
            parcel.writeValue(couponType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MultiCouponData> {
            override fun createFromParcel(parcel: Parcel): MultiCouponData {
                return MultiCouponData(parcel)
            }

            override fun newArray(size: Int): Array<MultiCouponData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Plain holder that is not Parcelable. Unlike the classes above, it cannot be written to a
     * Parcel as it stands.
     */
    class MigrateRewardInfo(
        var couponNominaValue: Long?,
        var loanDaysAfterExtend: Int?,
        var raiseLimit: Long?,
        var popupJumpH5Url: String?,
        var popupJumpH5Type: Int?
    )
}
