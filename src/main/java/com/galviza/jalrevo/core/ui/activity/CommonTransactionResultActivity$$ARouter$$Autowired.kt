/*
 * Copies launch extras into CommonTransactionResultActivity's three fields when ARouter injects
 * that activity, and each field keeps its current value when its extra is absent.
 */
package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonTransactionResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as CommonTransactionResultActivity?
        substitute!!.payResultData = substitute.intent.extras?.getString(
            "pay_result_data",
            substitute.payResultData
        ) ?: substitute.payResultData
        // The non-null current orderAmount is the fallback here, so it must not be null at
        // injection time, and a missing "orderAmount" extra leaves it at its default of 0.
        substitute.orderAmount = substitute.intent.getLongExtra(
            "orderAmount",
            substitute.orderAmount!!
        )
        substitute.transType = substitute.intent.extras?.getString(
            "transType",
            substitute.transType
        ) ?: substitute.transType
    }
}
