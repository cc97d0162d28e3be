package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

class `BindBankCardResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as BindBankCardResultActivity
        val intent = substitute.getIntent()
        // The payment under "extra_data"; null when the intent lacks it, and the page then renders nothing.
        substitute.payByOrderData = intent.getParcelableExtra<PayByOrderResp.DataBean>("extra_data")
        // The two types keep their defaults when their extras are absent.
        substitute.resultType = intent.getLongExtra("extra_type", substitute.resultType ?: 0L)
        substitute.entryType = intent.getLongExtra("extra_entry_type", substitute.entryType ?: 0L)
    }
}
