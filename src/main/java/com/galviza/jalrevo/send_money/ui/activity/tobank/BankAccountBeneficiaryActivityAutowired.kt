/*
 * Copies the intent extras into BankAccountBeneficiaryActivity's two routed fields when
 * ARouter.inject is called on it. Each field keeps its current value when its extra is absent.
 */
package com.galviza.jalrevo.send_money.ui.activity.tobank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BankAccountBeneficiaryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException.
    val substitute = target as BankAccountBeneficiaryActivity
    substitute.extraData = substitute.intent.getBooleanExtra("extra_data", substitute.extraData)
    // A missing extras bundle, a missing key or a null string value all leave orderSourceType as
    // it was, "COMMON" by default.
    substitute.orderSourceType = if(substitute.intent.extras == null) substitute.orderSourceType else (substitute.intent.extras!!.getString("core_order_source_type", substitute.orderSourceType) ?: substitute.orderSourceType)
  }
}
