/*
 * Default cashback data for a biller: a customised spot item plus a list of tip rows.
 */
package com.galviza.jalrevo.airtime.bean.rsp

import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem

class AirtimeDefaultCashbackInfoDataBean {

    var airtimeCustomizedSpotVO: AirtimeSpecialRechargeItem? = null
        /**
         * The setter is private, so only code inside this class can assign the spot item, while
         * any caller can read it.
         */
        private set

    var billerId: String? = null

    var tipsList: ArrayList<AirtimeCashbackInfoDataBean>? = null
}
