package com.galviza.jalrevo.credit.bean.rsp

/**
 * Description: 账单详情的数据
 */
data class OcFinanceOutstandingData(
    //账单出账金额，不含next term outstanding
    val billOutstandingAmount: Long?,
    //展期余额
    val flexiBillOutstandingAmount: Long?,
    //Flexi Cash额度余额
    val flexiCashBillOutstandingAmount: Long?,
    //最新还款日的时间戳
    val repaymentDateStamp: Long?,
    //下一个消费阶段的金额
    val nextTermOutstandingAmount: Long?,
    //账户状态 0：noORChargeOff,1:currentDue,2:pastDue,3:LE30,4:GT30,5:PERBK,6:TERMIN,7:CHGOFF, 8:NoBill,9NoTriangle(新客户)
    val flexiAccountStatus: Int?,
    // 10：activated， 极速贷账户是否正常激活。[0]默认status.[激活][8/9]新客.[未激活][10]老客。
    val flexiCashAccountStatus: Int?,
    //审额到账额度后，首页弹窗图状态 0 非展示 1 正常图 2 入会图
    val flexiCashExtensionTag: Int?,
    //flexi card账单卡号
    val flexiCardNo: String?,
    //flexi card账单Id
    val flexiBillId: String?,
    //flexi cash卡号
    val flexiCashCardNo: String?,
    //flexi cash loan no
    val flexiVelleLixNo: String?,
    //flexi cash账单Id
    val flexiCashBillId: String?,
    //分期贷账单金额
    val installmentLoanBillOutstandingAmount: Long?,
    //分期账户状态 0：noORChargeOff,1:currentDue,2:pastDue,3:LE30,4:GT30,5:PERBK,6:TERMIN,7:CHGOFF,8:NoBill,9NoTriangle
    val installmentLoanAccountStatus: Int?,
    //分期贷账单Id
    val installmentLoanBillId: String?,
    //分期贷卡号
    val installmentLoanCardNo: String?
)
