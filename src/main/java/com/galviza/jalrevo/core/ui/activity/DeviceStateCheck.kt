/*
 * Answers one yes/no question about device state each time it is invoked, the question picked by
 * __switch as the comment below maps it. The result is a Boolean, and any exception from the
 * system service lookup or its query leaves it false.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Context
import android.location.LocationManager
import android.os.BatteryManager

class DeviceStateCheck
// 0 = GPS provider enabled, otherwise = battery charging
    (val activity: FlexiPayOneClickOpenActivity, val context: Context?,
     val __switch: Int) : () -> Any?{

    override fun invoke(): Any? {
        when (__switch) {
            0 -> {
                // A null context throws here, before the try block, so that failure is not caught
                // and does not fall back to false.
                val ctx = context!!
                var enabled = false
                try {
                    val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                }
                return enabled
            }

            else -> {
                // As in the GPS branch, the non-null assertion runs outside the try, so a missing
                // context throws instead of returning false.
                val ctx = context!!
                var charging = false
                try {
                    val batteryManager = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    charging = batteryManager.isCharging
                } catch (e: Exception) {
                }
                return charging
            }
        }
    }
}
