package com.galviza.jalrevo.valrebex.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Header of a cash box order result, passed in the intent under "key_header_model": whether the
 * order succeeded, and the primary button's label (set from the savings rule title once the
 * product list arrives).
 */
@Parcelize
class TransactionResultHeaderInfo(
    var isSuccess: Boolean = false,
    var otherBtnText: String = ""
) : Parcelable
