/*
 * Copies the "orderNo" and "orderType" intent extras into an ExpressageInfoActivity's fields, and
 * each field keeps its current value when its extra is absent; any other target type fails the
 * cast.
 */
package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExpressageInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ExpressageInfoActivity
    // extras can be null, and in that case the elvis keeps the existing orderNo.
    substitute.orderNo = substitute.intent.extras?.getString("orderNo", substitute.orderNo)
            ?: substitute.orderNo
    substitute.orderType = substitute.intent.getIntExtra("orderType", substitute.orderType)
  }
}
