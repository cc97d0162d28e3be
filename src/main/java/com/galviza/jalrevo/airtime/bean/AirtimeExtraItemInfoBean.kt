/*
 * Holds a biller id plus a tips list and a customized spot item. Those two are private vars read
 * through getter methods, with no public setters.
 */
package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.airtime.bean.rsp.AirtimeCashbackInfoDataBean

class AirtimeExtraItemInfoBean {
    private var itemTipsList: List<AirtimeCashbackInfoDataBean>? = null
    var billerId: String? = null

    private var airtimeCustomizedSpotVO: AirtimeSpecialRechargeItem? = null

    fun getItemTipsList(): List<AirtimeCashbackInfoDataBean>? {
        return itemTipsList
    }

    fun getAirtimeCustomizedSpotVO(): AirtimeSpecialRechargeItem? {
        return airtimeCustomizedSpotVO
    }

}
