package com.galviza.jalrevo.aidl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One push event passed between the push process and the main process; code is one of [MsgEvent].
 */
@Parcelize
data class Msg(val code: Int, val message: String?) : Parcelable
