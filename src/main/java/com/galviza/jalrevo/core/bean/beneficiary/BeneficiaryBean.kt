package com.galviza.jalrevo.core.bean.beneficiary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 受益人：姓名与手机号
 */
@Parcelize
class BeneficiaryBean(
    var benefitName: String? = null,
    var phone: String? = null
) : Parcelable
