package com.galviza.jalrevo.teller.ui.fragment

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.DeviceUtils

/**
 * Whether this device is a low-end one (the compact mode whose views inflate without a coroutine,
 * as TopUpAirtimeByNgFragment.isCompactMode judges it), as a function value re-read on every call.
 */
object BoolFlagSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return DeviceUtils.getDeviceLevel(BaseApplication.get()) == DeviceUtils.LEVEL.BAD
    }
}
