/*
 * Annotation for Int account status values, with six codes from 0 to 5; SOURCE retention keeps it
 * out of compiled classes.
 */
package com.galviza.jalrevo.valrebex.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class AccountStatus {

    companion object {
        const val REGISTERED = 0
        const val ACTIVE = 1
        const val SUSPENDED = 2
        const val FROZEN = 3
        const val CAPPED = 4
        const val CLOSED = 5
    }
}
