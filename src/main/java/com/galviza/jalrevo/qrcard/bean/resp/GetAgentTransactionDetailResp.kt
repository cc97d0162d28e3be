package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.QRCardAgentTransactionDetail

class GetAgentTransactionDetailResp(
    val data: QRCardAgentTransactionDetail?
) : CommonResult()
