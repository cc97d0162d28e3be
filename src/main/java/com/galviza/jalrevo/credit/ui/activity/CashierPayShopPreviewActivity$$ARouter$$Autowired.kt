/*
 * Copies the "payee_account_type" extra into a CashierPayShopPreviewActivity when ARouter injects
 * it.
 */
package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `CashierPayShopPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes any other target type.
        val substitute = target as CashierPayShopPreviewActivity
        val extras = substitute.intent.extras

        extras?.also {
            // The current field value is the fallback, so a missing key leaves payeeAccountType
            // unchanged; with no extras at all, nothing is touched.
            substitute.payeeAccountType = extras.getString("payee_account_type", substitute.payeeAccountType)
        }
    }
}
