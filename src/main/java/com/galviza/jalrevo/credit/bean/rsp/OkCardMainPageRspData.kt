package com.galviza.jalrevo.credit.bean.rsp

/**
 * accountStatus and applyStatus use separate code sets, so the same number means different things
 * in each field.
 */
class OkCardMainPageRspData(
    var accountStatus: Int?, /*1 --OVERDUE*/
    var applyStatus: Int?,  /*激活状态 0 - 已开卡；1 - 打卡成功 2- 激活失败 3 未打卡 5 禁用 -1 表示未激活*/
    var availableBalance: Long = 0,
    //纯利息\本金未还   Total Current InstallmentPrincipal and Interest Unpaid
    var billOutstandingAmount: Long = 0L,
    val billId: Long?,
    val cardNo: String?,
    var creditQuota: Long = 0L,
    val overpaymentBalance: Long?,
    val penaltyRatio: Double?,
    var repaymentDateStamp: Long = 0,
    val userTag: String?,
    val unpaidInterest: Long?,
    val unpaidPenalty: Long?,
    val noLockUserWhitelist: String?,
    val wallet: Wallet,  //OkCard Wallet
    //已开账单未还笔数
    val outstandingBillCount: Int?,
    //利息+本金+罚款+服务费 的结果  = Total Outstanding Amount 为唯一化标识
    val outstandingBillId: Long?,
    //最近一期账单金额 -1- 表示查询失败
    val allOutstandingAmount: Long?,
    val userType: Int? = 1, //0A卡  1OK卡
    val accountStatusPrompt: TopTipsData?,
    val nextCycleInstallmentAmount: Long?,
    val spreadAvailable: Boolean?, //用户账单要不要拆分 展期
    val extensionAvailable: Boolean?, //用户账单要不要还款展期
    val cardLevel: Int?,

    val flexiRemainingDays: Int?,
    val remainingDays: Int?
) {

    /**
     * Values overlap between the two sets: 1 is both overdue and active, and 2 is both invalid and
     * active failed. Compare each constant only with the field it belongs to.
     */
    companion object {
        const val OC_OVERDUE_STATUS = 1 //逾期
        const val OC_INVALID_STATUS = 2 //失效
        const val OC_FROZEN_STATUS = 4 //冻结
        const val OC_VALID_STATUS = 0  //有效
        const val OC_NOT_ACTIVE = -1 //未激活 未开卡
        const val OC_ACTIVE = 1 //打卡成功
        const val OC_ACTIVE_FAILED = 2//打卡失败
        const val OC_NO_BIND_CARD_STATUS = 3 //未打卡
        const val OC_DISABLE_STATUS = 5 //禁用
        const val OC_GOLD_CARD_LEVEL = 1 //金卡
        /**
         * Shares 0 with OC_VALID_STATUS, so the field being read decides which meaning applies.
         */
        const val OC_PENDING =
            0 //0 -处理中，1 - 申请成功(已开通) 2- 申请失败(未开通)-1 未申请开卡
    }


    /**
     * True only when applyStatus is exactly -1. A null applyStatus gives false.
     */
    fun unActiveStatus(): Boolean {
        return applyStatus == OC_NOT_ACTIVE
    }

}
