/*
 * Response bean for the betting home page: an optional payload extends the inherited common
 * result. The payload holds a nested order record to prefill, fund amount data and a list of
 * previously used billers.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.BettingAcmountItemResp
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean

data class BettingHomePageResp(var data: Data?): CommonResult() {

    /**
     * Every top-level field here is nullable, so callers must handle any of them being absent; the
     * nested BettingBackFillDTO pairs an optional biller, item and customerId with non-null
     * businessAmount (Long) and itemCount.
     */
    data class Data(var bettingBackFillDTO: BettingBackFillDTO?,

                    var bettingFundAmountResp: BettingAcmountItemResp.BettingAcmountItemData?,var historyBiller: List<BettingBillerListItemBean>?){

        /**
         * 订单信息对象
         */
        data class BettingBackFillDTO constructor(var biller: BillerListItemBean?,
                                                  var businessAmount :Long,
                                                  var customerId: String?,
                                                  var item: PaymentItemBean?,
                                                  var itemCount: Int
        ){}

    }
}
