/*
 * Integer codes for task corner types; 0 to 3 run in sequence while TRIAL_CASH stands apart at
 * 100.
 */
package com.galviza.jalrevo.main.export.bean

object PalmZoneTaskCornerType {
    const val OTHER = 0
    const val CASH = 1
    const val COUPON = 2
    const val CASH_BACK = 3
    const val TRIAL_CASH = 100
}
