package com.galviza.jalrevo.ui.activity.ai

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AIHomePageActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AIHomePageActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AIHomePageActivity
        val extras = substitute.intent.extras ?: return
        if (extras.containsKey("extra_sub_id")) substitute.subId = extras.getInt("extra_sub_id")
    }
}
