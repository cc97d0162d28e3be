package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.TransferData

/**
 * Detail of a transfer made with the card.
 */
class TransferDetailResp(
    val data: TransferData?
) : CommonResult()
