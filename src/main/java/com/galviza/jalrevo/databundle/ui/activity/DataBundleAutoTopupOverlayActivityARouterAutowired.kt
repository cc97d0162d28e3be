package com.galviza.jalrevo.databundle.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for DataBundleAutoTopupOverlayActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `DataBundleAutoTopupOverlayActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as DataBundleAutoTopupOverlayActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo) ?: substitute.orderNo
        substitute.orderDetail = extras.getParcelable("order_detail_type")
    }
}
