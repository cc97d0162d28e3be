/*
 * Implements ARouter's `ISyringe` for `TransactionHistoryActivity` by copying the "extra_data"
 * string extra into `extraData`. If the intent has no extras or no such key, the field keeps its
 * current value, which is null by default.
 */
package com.galviza.jalrevo.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransactionHistoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransactionHistoryActivity
    substitute.extraData = if (substitute.intent.extras == null) substitute.extraData else substitute.intent.extras!!.getString("extra_data", substitute.extraData)
  }
}
