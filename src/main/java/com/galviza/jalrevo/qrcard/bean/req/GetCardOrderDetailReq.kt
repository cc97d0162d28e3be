package com.galviza.jalrevo.qrcard.bean.req

data class GetCardOrderDetailReq(
    val orderNo: String?
)
