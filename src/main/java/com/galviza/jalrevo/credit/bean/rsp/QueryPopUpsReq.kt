package com.galviza.jalrevo.credit.bean.rsp

/**
 * popUpType names the pop-up asked for: 10 flexi opened, 11 cash opened.
 */
class QueryPopUpsReq(
    val popUpType: Int
)
