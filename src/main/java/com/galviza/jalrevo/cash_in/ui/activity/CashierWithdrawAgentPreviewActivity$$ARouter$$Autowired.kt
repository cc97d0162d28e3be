package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `CashierWithdrawAgentPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CashierWithdrawAgentPreviewActivity
        // The field keeps its current value when there are no extras or the key is absent.
        substitute.intent.extras?.also {
            substitute.payeeAccountType = it.getString("payee_account_type", substitute.payeeAccountType)
        }
    }
}
