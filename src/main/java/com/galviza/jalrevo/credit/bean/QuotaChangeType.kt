/*
 * Defines integer codes for the kinds of quota change: 0 for amount change, 1 for period change
 * and 2 for interest rate change. The annotation has source retention, so it is dropped at compile
 * time.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

//提额类型 0：探额提额，1：周期变更，2：利率变更
@Retention(AnnotationRetention.SOURCE)
annotation class QuotaChangeType {
    companion object {
        const val AMOUNT_CHANGE = 0//探额提额，
        const val PERIOD_CHANGE = 1//周期变更，
        const val INTEREST_RATE_CHANGE = 2//利率变更
    }
}
