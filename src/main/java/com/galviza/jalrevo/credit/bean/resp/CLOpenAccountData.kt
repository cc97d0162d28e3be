/*
 * Holds the fields returned for opening a credit account: apply status and id, credit limit,
 * product sub id, loan day and amount values, account config, minimum rate, risk level,
 * installment loan info, check status, account type, and the migration url and flag.
 */
package com.galviza.jalrevo.credit.bean.resp

import java.io.Serializable

/**
 * Implements Serializable, and every field is nullable except errorContent; only applyStatus and
 * applyId are var, so only those two can be reassigned after construction.
 */
class CLOpenAccountData(
    /**
     * 状态
     */
    var applyStatus: Int?,
    /**
     * 客户额度
     */
    val creditLimit: Long?,

    val errorContent: String,

    var applyId: String?,

    val productSubId: Int?,

    val remainingDays: Int?,
    val dailyAmount: Long?,
    val maxLoanDay: Long?,
    /**
     * 开户配置
     */
    val config: CLOpenAccountConfig?,

    /**
     * 最小日利率
     */
    val cashMinInterestRate: Double?,

    val flexiCashRiskLevel: CardRiskLevelResp?,

    /**
     * 大额贷款
     */
    val installmentLoanInfo: QueryLoanDialogPopUpsBean.AdjustQuotaBusinessResDto?,
    /**
     * 额度检测状态
     */
    val checkStatus: Int?,
    val loanProduct: String?,

    /**
     * 账户类型
     */
    val accountType: Int?,
    /**
     * FC迁移url
     */
    val migrateUrl: String?,
    /**
     * FC迁移开关
     */
    val migrateFlag: Boolean?,
) : Serializable
