/*
 * Top-up record that also serves as an InputMobileImpl: customerName, shortCustomerId and remark
 * are read as the phone name, number and tag, and updateTime becomes the displayed time. Every
 * constructor argument has a default, so a record can be built empty and filled in later.
 */
package com.galviza.jalrevo.core.bean

import com.galviza.jalrevo.custom_view.input.InputMobileImpl
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class TopUpRecordItem(
    @JvmField
    var id: Long = 0,
    @JvmField
    var shortCustomerId: String? = null,
    @JvmField
    var customerName: String? = null,
    @JvmField
    var remark: String? = null,
    @JvmField
    var updateTime: Long = 0
) : InputMobileImpl {
    /** The record's transaction details as the server sends them (its target: the biller topped up). */
    @JvmField
    var transactionInfoBean: TransactionInfoBean? = null

    class TransactionInfoBean(
        @JvmField
        var targetName: String? = null,
    )

    override val phoneName: String?
        get() = customerName

    override val phoneNumber: String?
        get() = shortCustomerId

    override val tag: String?
        get() = remark

    /**
     * Builds a new English "HH:mm, MMM dd" format on each read and passes updateTime to
     * TimeUtils.millis2String, so 14:05 on 3 March shows as "14:05, Mar 03", with no year.
     */
    override val time: String?
        get() = TimeUtils.millis2String(updateTime, SimpleDateFormat("HH:mm, MMM dd", Locale.ENGLISH))
}
