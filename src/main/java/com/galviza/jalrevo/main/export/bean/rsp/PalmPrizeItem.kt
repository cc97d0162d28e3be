/*
 * Holds one prize entry with its lottery and registration details as nullable mutable fields, all
 * starting as null, so a value the response leaves out stays unset.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PalmPrizeItem {
    @JvmField var prizeName: String? = null
    @JvmField var prizeImg: String? = null
    @JvmField var prizeId: String? = null
    @JvmField var prizeContent: String? = null
    @JvmField var lotteryType: Int? = null
    @JvmField var lotteryName: String? = null
    @JvmField var lotteryId: String? = null
    @JvmField var lotteryStatus: Int? = null
    @JvmField var memberStatus: Int? = null
    @JvmField var registrationAmount: Long? = null
    @JvmField var registerCount: Int? = null
}
