package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.QRCardOrderDetail

class GetQRCardOrderDetailResp(
    val data: QRCardOrderDetail?
) : CommonResult()
