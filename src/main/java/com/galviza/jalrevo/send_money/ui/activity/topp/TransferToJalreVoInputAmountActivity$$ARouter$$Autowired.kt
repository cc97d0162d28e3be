package com.galviza.jalrevo.send_money.ui.activity.topp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route extras into the amount page's @Autowired fields; a field keeps its value when its
 * extra is absent.
 */
class `TransferToJalreVoInputAmountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TransferToJalreVoInputAmountActivity
        val extras = substitute.intent.extras ?: return
        substitute.payeeMemberId = extras.getString("MEMBER_ID", substitute.payeeMemberId)
        substitute.phone = extras.getString("phone", substitute.phone)
        substitute.accountNo = extras.getString("accountNo", substitute.accountNo)
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
        substitute.disableRecipient = extras.getBoolean("disableRecipient", substitute.disableRecipient)
        substitute.businessType = extras.getInt("extra_type", substitute.businessType)
        substitute.orderSourceType = extras.getString("core_order_source_type", substitute.orderSourceType)
    }
}
