/*
 * Query fields for a withdrawal: product sub ID, loan amount as a Long, two source codes and the
 * product; queryFirstLoan defaults to false and protocolType to null.
 */
package com.galviza.jalrevo.credit.bean.req

class QueryWithdrawPreReq(
    val productSubId: Int?,
    val loanAmount: Long?,
    val queryFirstLoan: Boolean? = false,
    //源埋点标签枚举值（Common/InstallmentBanner/mainPageApplyBtn/BuyGoodsWallet）
    val loanSource: Int?,
    val loanProduct: String?,
    //sceneSource 场景来源（原LoanSource）
    val sceneSource: Int?,
    //协议类型，1:一次提取 2:分期提现单利 3：分期提现复利
    val protocolType: Int? = null,
) {
}
