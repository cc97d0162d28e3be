/*
 * Fills WithdrawResultActivity.payOrder with the "extra_data" parcelable from the activity's
 * launching intent. ARouter runs it when the activity calls ARouter.getInstance().inject(this).
 */
package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

class `WithdrawResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as WithdrawResultActivity
        // A missing extra leaves payOrder null.
        substitute.payOrder = target.getIntent().getParcelableExtra<PayByOrderResp.DataBean>("extra_data")
    }
}
