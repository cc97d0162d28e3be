/*
 * Fills TransferToBankAccountActivity's routed fields from its intent when ARouter.inject is
 * called on it. Each field keeps its default when the extras bundle, the key or the string value
 * is missing.
 */
package com.galviza.jalrevo.send_money.ui.activity.tobank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferToBankAccountActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException.
    val substitute = target as TransferToBankAccountActivity
    substitute.orderSourceType = if(substitute.intent.extras == null) substitute.orderSourceType else (substitute.intent.extras!!.getString("core_order_source_type", substitute.orderSourceType) ?: substitute.orderSourceType)
    // A missing or null "accountNo" extra leaves accountNo as it was, empty by default.
    substitute.accountNo = if(substitute.intent.extras == null) substitute.accountNo else (substitute.intent.extras!!.getString("accountNo", substitute.accountNo) ?: substitute.accountNo)
  }
}
