/*
 * Holds a nullable interest amount and a nullable days description.
 */
package com.galviza.jalrevo.account.bean.rsp

import kotlin.jvm.JvmField

class TrialCalculation(@JvmField val interest: Long?, @JvmField val daysDesc: String?) {
}
