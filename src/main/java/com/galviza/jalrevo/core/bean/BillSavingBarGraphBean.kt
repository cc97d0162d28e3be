/*
 * Mutable values for one graph bar: an amount, a maxAmount, a month label and a selection flag.
 */
package com.galviza.jalrevo.core.bean

import kotlin.jvm.JvmField

class BillSavingBarGraphBean {
    @JvmField
    var maxAmount:Long=0

    @JvmField
    var amount:Long=100

    @JvmField
    var month:String="1"

    @JvmField
    var isSelected:Boolean=false
}
