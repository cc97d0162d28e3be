/*
 * Router injection helper that copies the boolean extra "extra_flag" from the target
 * LoanHomeActivity's intent into extraFlag. When the extra is absent, the field keeps its current
 * value, false by default; the target is cast, so any other type throws.
 */
package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoanHomeActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as LoanHomeActivity).run {
      extraFlag = intent.getBooleanExtra("extra_flag",extraFlag)
    }
  }
}
