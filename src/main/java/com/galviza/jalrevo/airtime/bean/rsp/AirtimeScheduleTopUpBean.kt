/*
 * Holds one scheduled airtime top-up as a Parcelable value; every field is nullable and defaults
 * to null, so it can start empty.
 */
package com.galviza.jalrevo.airtime.bean.rsp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties only, so a new field must go
 * in the constructor to be carried.
 */
@Parcelize
data class AirtimeScheduleTopUpBean(
    var phone: String? = null,
    var billerId: String? = null,
    var billerName: String? = null,
    var billerLogo: String? = null,
    var itemId: String? = null,
    var timeText: String? = null,
    var timeType: Int? = null,
    var timeValue: Int? = null,
    var amount: Long? = null,
    var active: Boolean? = null,
    var discountAmount: Long? = null,
) : Parcelable
