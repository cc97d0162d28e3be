/*
 * Holds one order's details, all nullable, reusing the amount info type nested in
 * TopUpOrderDetailRsp.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * No property has a default, so each must be passed, even as null.
 */
data class OcOrderDetailInJalreVoData(
    val amountInfo: TopUpOrderDetailRsp.DataBean.AmountInfoBean?,
    val bankCard: String?, /*支付卡号*/
    val bankLogo: String?,
    val bankName: String?,
    val createTime: Long?,
    val errorCode: String?,
    val errorMsg: String?,
    val orderId: String?,
    val payId: String?,
    val payType: Int?,
    val payerAccountId: String?,
    val rebateAmount: Long?, /* 返现金额 */
    val repaymentName: String?,
    val status: Int?,
    val statusDesc: String?,
    val transType: String?,
    val updateTime: Long?
)
