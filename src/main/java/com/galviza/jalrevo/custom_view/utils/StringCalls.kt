@file:JvmName("StringCallsKt")

package com.galviza.jalrevo.custom_view.utils

import android.content.Context
import androidx.annotation.StringRes

/** Call form of [Int.string]: the string [resId] from [context]. */
fun string(@StringRes resId: Int, context: Context?): String = resId.string(context)
