package com.galviza.jalrevo.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A tier 3 application as the server holds it: the ID and address given, the status texts and
 * times, and, for a rejected application, the reason for each rejected item.
 */
@Parcelize
class Tier3ApplyStatusRsp(
    @JvmField var idType: String? = null,
    @JvmField var idNo: String? = null,
    @JvmField var idImg: String? = null,
    @JvmField var stateName: String? = null,
    @JvmField var areaName: String? = null,
    @JvmField var lgaName: String? = null,
    @JvmField var homeAddress: String? = null,
    @JvmField var homeAddressImg: String? = null,
    @JvmField var titleMsg: String? = null,
    @JvmField var subMsg: String? = null,
    @JvmField var createTime: Long = 0L,
    @JvmField var updateTime: Long = 0L,
    @JvmField var reasons: List<Reason>? = null
) : Parcelable {

    @Parcelize
    class Reason(
        @JvmField var item: String? = null,
        @JvmField var reason: String? = null
    ) : Parcelable
}
