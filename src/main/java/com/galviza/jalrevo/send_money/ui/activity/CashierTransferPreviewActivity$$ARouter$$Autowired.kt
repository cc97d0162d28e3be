/*
 * Copies route extras into CashierTransferPreviewActivity's fields when ARouter injects it, which
 * that activity triggers from its setupView.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route extras into the activity's fields.
 */
class `CashierTransferPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CashierTransferPreviewActivity
        // Each read uses the field's current value as the default, so a missing "business_type" or
        // "quick_pay" extra leaves 2 or false in place.
        substitute.businessType = substitute.intent.getIntExtra("business_type", substitute.businessType)
        substitute.quickPay = substitute.intent.getBooleanExtra("quick_pay", substitute.quickPay)

        // When the intent has no extras bundle, or the key is absent, payeeAccountType keeps its
        // value.
        substitute.payeeAccountType = substitute.intent.extras?.getString("payee_account_type", substitute.payeeAccountType) ?: substitute.payeeAccountType
    }
}
