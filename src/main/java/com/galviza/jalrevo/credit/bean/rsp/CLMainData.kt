/*
 * Holds the main credit response data: apply status, card and bill data, two account status codes
 * and whitelist flags, plus constants to compare those values with.
 */
package com.galviza.jalrevo.credit.bean.rsp

/**
 * Every field except blacklist is nullable, so callers must handle null for each of the others.
 */
class CLMainData(
    val applyStatus: Int?,
    val config: CLMainConfig?,
    val creditCard: CLMainCreditCard?,
    val errorText: String?,
    val okCardBillList: List<CLMainOkCardBill>?,
    val userTag: String?,
    //贷超白名单用户
    val velleLixWhitelist: String?,
    val installmentUserA: Boolean?,
    val installmentUserC: Boolean?,
    val currentVelleLixBill: CLMainVelleLixBill?,
    //okCard账户状态，0：正常，1：逾期，2：失效，3：未绑定，4：冻结
    val okCardAccountStatus: Int?,
    //cashLoan账户状态，0：正常，1：逾期，2：失效，3：未绑定，4：冻结，5：未开通
    val velleLixAccountStatus: Int?,
    val remainingDays: Int?,
    val remainingDate: Long?,
    val productSubs: List<ProductSubs>?,
    val instantWhitelist: Boolean?,
    val jalrevoAccount: Boolean?,
    val exampleAmount: Long?,//额度
    val exampleLoanDailyAmount: Long?,
    val shuntType: Int?,
    val cashAppDownloadUrl: String?,
    val velleLixWhitelistData: VelleLixWhitelistData?,
    //是否黑名单
    val blacklist: Boolean,
) {
    /**
     * The first four constants form one set of states in which -1 and 0 differ: 0 means pending,
     * not inactive.
     */
    companion object {
        const val CL_ACTIVE = 1//激活
        const val CL_NOT_ACTIVE = -1//未激活
        const val CL_PENDING = 0//审核中
        const val CL_ACTIVE_FAILED = 2//激活失败

        const val CL_STATUS_RE_ACTIVE = "RE_ACTIVE"
        /**
         * These 0–5 codes match the okCardAccountStatus and velleLixAccountStatus comments; code 5
         * appears only for velleLix.
         */
        const val CL_VALID_STATUS = 0 //正常
        const val CL_OVERDUE_STATUS = 1  //逾期
        const val CL_INVALID_STATUS = 2  //失效
        const val CL_NO_BIND_CARD_STATUS = 3  //未绑卡
        const val CL_FROZEN_STATUS = 4  //账户冻结
        const val CL_DISABLE_STATUS = 5  //未开通
        /**
         * CL_REPAYMENT_EXTEND shares the value 1 with CL_ACTIVE and CL_OVERDUE_STATUS, so the
         * field it is compared against decides what it means.
         */
        const val CL_REPAYMENT_EXTEND = 1  //还款正在展期
        const val CL_RETRY_TIME_TAG = "RETRY_TIME_TAG"
    }
}
