package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean

/**
 * ARouter's extras injector for TvPreCheckActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `TvPreCheckActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TvPreCheckActivity
        val extras = substitute.intent.extras ?: return
        substitute.pageTag = extras.getString("channel", substitute.pageTag)
        substitute.renewData = extras.getSerializable("extra_renew_data") as TvRenewDataInfoBean?
    }
}
