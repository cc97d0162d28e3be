/*
 * Fills the public fields of JalreVoLevelUpTier3V2Activity from its launching intent when the
 * router injects it; strings and booleans keep their current value when the extra is missing.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp

class `JalreVoLevelUpTier3V2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JalreVoLevelUpTier3V2Activity
        substitute.orderNo =
            if (substitute.intent.extras == null) substitute.orderNo else substitute.intent.extras!!
                .getString("orderNo", substitute.orderNo)
        // Unlike the string and boolean fields, this one has no fallback, so a missing extra sets
        // it to null.
        substitute.tier3ApplyStatus =
                substitute.intent.getParcelableExtra<Tier3ApplyStatusRsp>("extra_data")
        substitute.extraFlag = substitute.intent.getBooleanExtra("extra_flag", substitute.extraFlag)
        substitute.needNinImage = substitute.intent.getBooleanExtra("_need_nin_image", substitute.needNinImage)
        substitute.skipNinImage = substitute.intent.getBooleanExtra("_skip_nin_image", substitute.skipNinImage)
        substitute.extraId =
            if (substitute.intent.extras == null) substitute.extraId else substitute.intent.extras!!
                .getString("extra_id", substitute.extraId)
        // Also without a fallback; a Serializable that is not an ArrayList makes the cast throw
        // ClassCastException.
        substitute.extraDataList = substitute.intent.getSerializableExtra("extra_data_1") as ArrayList<*>?
    }
}
