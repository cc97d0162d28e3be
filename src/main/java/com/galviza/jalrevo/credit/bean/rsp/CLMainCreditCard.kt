/*
 * Describes a credit account. It holds status and prompts, balances and quotas, an interest ratio,
 * loan limits, whitelist flags, a temporary quota with its expiry, nested outstanding-info and
 * loan-config objects, and account identifiers. Only the temporary quota, outstanding info and
 * loan config can be reassigned. hasLoan derives a borrowing state from two of these values.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.credit.bean.resp.LoanConfig

class CLMainCreditCard(
    val accountStatus: Int?,
    val availableBalance: Long?,
    val cardNo: String?,
    val interestRatio: Double?,
    val repaymentDateStamp: Long?,
    val accountStatusPrompt: TopTipsData?,
    val accountPrompt:String?,
    val largeLoanTerm: Int?,
    val largeLoanMinAmount: Long?,
    val loanAmountMax: Long?,
    val loanMinRatio: Double?,
    val allOutstandingAmount: Long?,
    //可用余额
    val useBalance: Long?,
    val applyStatus: Int?,
    val instantWhitelist: Boolean?,
    val noLockWhitelist:Boolean?,
    val userTag:String?,
    val remainingDays:Int?,
    val remainingDate:Long?,
    val velleLixWhitelistData:VelleLixWhitelistData?,
    var tempQuotaExpirationDate:Long?,
    var tempQuota:Long?,
    var userOutstandingInfoResp:UserOutstandingInfoResp?,
    var loanConfig:LoanConfig?,
    //总额度
    val creditQuota:Long?,
    val accountType:Int?,
    val accountId:String?,
    val loanProduct:String?
){
    /**
     * Treats a null on either side as 0. A quota of 5000 with 3000 available gives true. Equal
     * values, or both null, give false.
     */
    fun hasLoan():Boolean{
        return (creditQuota ?: 0) > (availableBalance ?: 0)
    }
}
