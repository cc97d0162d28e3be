package com.galviza.jalrevo.ui.activity.ai

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AIGeneratePictureResultActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AIGeneratePictureResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AIGeneratePictureResultActivity
        val extras = substitute.intent.extras ?: return
        substitute.subId = extras.getString("extra_sub_id", substitute.subId)
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
        substitute.imageDetail = extras.getParcelable("extra_data_1")
    }
}
