package com.galviza.jalrevo.airtime.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AutoTopupOverlayActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AutoTopupOverlayActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AutoTopupOverlayActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo) ?: substitute.orderNo
        substitute.topUpBean = extras.getParcelable("KEY_DATA")
    }
}
