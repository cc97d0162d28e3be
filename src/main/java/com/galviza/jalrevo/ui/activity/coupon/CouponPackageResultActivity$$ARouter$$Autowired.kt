/*
 * Copies the Parcelable stored under "extra_data" in the target activity's launching intent into
 * its payByOrderData field, after fetching the SerializationService from ARouter.
 */
package com.galviza.jalrevo.ui.activity.coupon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

/**
 * Injects the route extras of [CouponPackageResultActivity]; ARouter finds this class by its name.
 */
class `CouponPackageResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject gets any other type.
        val substitute = target as CouponPackageResultActivity
        // The field stays null when the extra is absent.
        substitute.payByOrderData = substitute.intent.getParcelableExtra<PayByOrderResp.DataBean>("extra_data")
    }
}
