package com.galviza.jalrevo.credit.bean.req

/**
 * 新增申请单
 */
class OcOrderReq(
    val amount: Long?, //借款金额
    val cardNo: String?, //银行卡号
    val billId: String?,  //entrustPayId
    val transType: String?, //业务类型
    val operateType: Int?,
    val extensionInfo: String?,
    val loanProduct: String? = null,
)
