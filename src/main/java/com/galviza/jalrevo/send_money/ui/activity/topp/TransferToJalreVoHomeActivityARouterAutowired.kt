/*
 * ARouter injector that copies the source type and account number extras into
 * TransferToJalreVoHomeActivity, keeping each field's current value when its extra is absent or
 * null.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferToJalreVoHomeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransferToJalreVoHomeActivity
    substitute.orderSourceType = substitute.intent.extras?.getString("core_order_source_type", substitute.orderSourceType) ?: substitute.orderSourceType
    // With no name in @Autowired, the field name "accountNo" is the extra key.
    substitute.accountNo = substitute.intent.extras?.getString("accountNo", substitute.accountNo) ?: substitute.accountNo
  }
}
