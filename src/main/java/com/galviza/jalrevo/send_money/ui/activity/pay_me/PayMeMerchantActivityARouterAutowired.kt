package com.galviza.jalrevo.send_money.ui.activity.pay_me

import com.alibaba.android.arouter.facade.template.ISyringe
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean

/**
 * ARouter's extras injector for PayMeMerchantActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `PayMeMerchantActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PayMeMerchantActivity
        val extras = substitute.intent.extras ?: return
        substitute.accountInfo = extras.getSerializable("extra_data") as PosterAccountBean?
    }
}
