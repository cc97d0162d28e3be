package com.galviza.jalrevo.cash_in.bean.request

/**
 * Asks the fund configuration of one fund type.
 */
class GetFundConfigReq(val fundType: Int)
