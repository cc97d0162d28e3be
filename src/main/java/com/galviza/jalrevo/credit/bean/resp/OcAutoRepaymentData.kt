package com.galviza.jalrevo.credit.bean.resp

/**
 * @Description 开启自动还款 返回数据
 */
class OcAutoRepaymentData(
    val accountId: String?,
    val bankCode: String?,
    val bankName: String?,
    val cardNo: String?,
    val memberId: String?, 
    val icon: String?,
)
