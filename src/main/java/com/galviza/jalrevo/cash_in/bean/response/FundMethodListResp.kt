package com.galviza.jalrevo.cash_in.bean.response

/**
 * The add-money methods, grouped as the screen lists them: cash box, bank, then wallet methods.
 */
class FundMethodListResp {
    var cashBoxMethods: List<FundViewBean?>? = null
    var bankMethods: List<FundViewBean?>? = null
    var ppMethods: List<FundViewBean?>? = null
}
