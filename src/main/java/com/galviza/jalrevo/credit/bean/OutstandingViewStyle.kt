/*
 * Lists the two string values allowed for an outstanding view style, which lint checks at compile
 * time only.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    OutstandingViewStyle.CURRENT_SETTLED,
    OutstandingViewStyle.DELAY,
)
annotation class OutstandingViewStyle {
    companion object {
        const val CURRENT_SETTLED = "currentSettled"
        const val DELAY = "delay"
    }
}
