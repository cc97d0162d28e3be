/*
 * Parcelable record of one installed package; both timestamps default to 0 when they are omitted.
 */
package com.galviza.jalrevo.core.bean.req

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InstalledAppBean(
    val packageName: String,
    val updateTime: Long = 0L,
    val createTime: Long = 0L
) : Parcelable
