/*
 * Carries the savingMainbody and fundMainbody strings, both null until assigned.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class SavingMainBodyResultBean {
    @JvmField
    var savingMainbody: String? = null
    @JvmField
    var fundMainbody: String? = null
}
