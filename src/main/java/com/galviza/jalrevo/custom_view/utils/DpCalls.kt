@file:JvmName("DpCallsKt")

package com.galviza.jalrevo.custom_view.utils

/** Call form of [Int.getDp]: [value] dp in pixels. */
fun getDp(value: Int): Int = value.getDp()

/** Call form of [Float.getDp]: [value] dp in pixels. */
fun getDp(value: Float): Int = value.getDp()
