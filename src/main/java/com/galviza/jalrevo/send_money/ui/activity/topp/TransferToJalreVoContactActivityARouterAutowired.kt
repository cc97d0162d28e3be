/*
 * ARouter injector that copies the source type and member id extras into
 * TransferToJalreVoContactActivity, keeping each field's current value when its extra is absent or
 * null.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferToJalreVoContactActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransferToJalreVoContactActivity
    // A missing extra keeps the "COMMON" default for sourceType.
    substitute.sourceType = substitute.intent.extras?.getString("core_order_source_type", substitute.sourceType) ?: substitute.sourceType
    substitute.memberId = substitute.intent.extras?.getString("MEMBER_ID", substitute.memberId) ?: substitute.memberId
  }
}
