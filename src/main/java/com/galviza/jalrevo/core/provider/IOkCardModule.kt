package com.galviza.jalrevo.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the card-credit module offers the other modules; served by ARouter at /credit_score/provier.
 */
interface IOkCardModule : IProvider {
    fun collectDeviceInfo()
}
