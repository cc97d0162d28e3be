package com.galviza.jalrevo.cash_in.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the add money share card shows and shares: the user's account, name and picture, the share
 * text, and the url drawn as a QR code.
 */
@Parcelize
class QueryShareConfigBean(
    var accountNo: String? = null,
    var name: String? = null,
    var headPortrait: String? = null,
    var shareText: String? = null,
    var type: String? = null,
    var url: String? = null
) : Parcelable
