package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.QRCardOrderDetail

/**
 * The card order after payment; the apply result page reads its payStatus.
 */
class GetCardOrderDetailResp(
    val data: QRCardOrderDetail?
) : CommonResult()
