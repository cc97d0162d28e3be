package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.bill.BillRsp
import com.galviza.jalrevo.qrcard.bean.QRCardTransactionDetail

/**
 * One page of a QR card's transactions, with the period's income and pay-out totals (extData).
 */
class GetTransactionListResp(
    val data: Data?
) : CommonResult() {
    data class Data(
        val list: List<QRCardTransactionDetail>?,
        val pageSize: Int?,
        val extData: BillRsp.DataBean.ExtDataBean?
    )
}
