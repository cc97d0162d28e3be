@file:JvmName("DpExtKt")

package com.galviza.jalrevo.custom_view.utils

import com.galviza.jalrevo.util.ScreenUtils

fun Int.getDp(): Int {
    return ScreenUtils.dip2px(this)
}

fun Float.getDp(): Int {
    return ScreenUtils.dip2px(this)
}
