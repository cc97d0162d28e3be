/*
 * Copies the "orderNo" intent extra into the target activity's orderNo field. When there are no
 * extras, or the key is missing, the field keeps its current value.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OcInstallmentBillDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws ClassCastException if anything other than
        // OcInstallmentBillDetailActivity is passed.
        val target = `object` as OcInstallmentBillDetailActivity
        val extras: Bundle? = target.intent.extras
        // getString's default argument is the current orderNo, so an absent key leaves the field
        // unchanged.
        target.orderNo = if (extras == null) target.orderNo else extras.getString("orderNo", target.orderNo)
    }
}
