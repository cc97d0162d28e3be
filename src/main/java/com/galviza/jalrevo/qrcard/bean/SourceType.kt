/*
 * Limits an Int source marker to two constants, which lint checks where the annotation is applied.
 */
package com.galviza.jalrevo.qrcard.bean

import androidx.annotation.IntDef

/**
 * SOURCE retention drops the annotation after compiling, leaving plain Ints at run time.
 */
@IntDef(SourceType.QR_CARD, SourceType.PALM_PAY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceType {
    companion object {
        const val QR_CARD = 1
        const val PALM_PAY = 2
    }
}
