/*
 * Response bean that adds an optional payload to the inherited common result; the payload combines
 * deposit marketing data with discount ad data.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.BettingDepositADResp
import com.galviza.jalrevo.teller.bean.BettingDiscountAdResp

data class BettingDiscountResp (var data: Data? ) : CommonResult() {

     /**
      * Both ad payloads are nullable, while competitionSwitch is a non-null Int.
      */
     data class Data(

        var bettingBillerMarketingEleRespDetail: BettingDepositADResp.BettingDepositADData?,

        var bettingDiscountInfo: BettingDiscountAdResp.BettingDiscountAdData?,

        var competitionSwitch:Int
     )


}
