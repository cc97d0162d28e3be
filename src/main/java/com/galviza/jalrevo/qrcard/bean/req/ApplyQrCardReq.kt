package com.galviza.jalrevo.qrcard.bean.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Delivery address and contact of a QR card application, carried from the apply form through
 * the confirm and preview pages.
 */
@Parcelize
data class ApplyQrCardReq(
    var firstName: String? = null,
    var lastName: String? = null,
    var consigneeAddress: String? = null,
    var landmark: String? = null,
    var consigneeState: String? = null,
    var consigneeStateId: String? = null,
    var consigneeLga: String? = null,
    var consigneeLgaId: String? = null,
    var consigneeCity: String? = null,
    var consigneeCityId: String? = null,
    var consigneeMobile: String? = null,
    var mobileAreaNo: String? = null,
    var consigneeReserveMobile: String? = null,
    var reserveMobileAreaNo: String? = null
) : Parcelable
