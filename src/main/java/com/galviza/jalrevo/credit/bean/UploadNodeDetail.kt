/*
 * Same lint-only StringDef pattern with two allowed values, credit and trade; nothing is checked
 * at runtime.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef

@StringDef(UploadNodeDetail.CREDIT, UploadNodeDetail.TRADE)
@Retention(AnnotationRetention.SOURCE)
annotation class UploadNodeDetail {
    companion object {
        const val CREDIT = "credit"
        const val TRADE = "trade"
    }
}
