/*
 * Sets WithdrawHomeActivity.selectedTab from the intent's integer "extra_type" extra when ARouter
 * injects it.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawHomeActivity
        // When the extra is absent, selectedTab keeps its -1 default and setupView restores the
        // saved tab.
        substitute.selectedTab = substitute.intent.getIntExtra("extra_type",
                substitute.selectedTab)
    }
}
