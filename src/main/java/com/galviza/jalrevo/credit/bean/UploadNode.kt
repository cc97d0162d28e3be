/*
 * Lint restricts Strings marked @UploadNode to the three constants below; SOURCE retention keeps
 * the annotation out of bytecode.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef

@StringDef(UploadNode.FLEXI, UploadNode.FLEXI_CASH, UploadNode.AGENT)
@Retention(AnnotationRetention.SOURCE)
annotation class UploadNode {
    companion object {
        const val FLEXI = "flexi"
        const val FLEXI_CASH = "flexi cash"
        const val AGENT = "AGENT"
    }
}
