package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes one coupon package holder. Nothing here fills it.
 */
class CouponPackageViewModel(application: Application) : BaseViewModel(application) {
    val couponPackageLiveData = SingleLiveData<String?>()
}
