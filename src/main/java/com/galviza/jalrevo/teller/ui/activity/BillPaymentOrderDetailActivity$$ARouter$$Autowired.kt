/*
 * Fills BillPaymentOrderDetailActivity's orderNo and extraType from the intent extras orderNo and
 * extra_type. A missing key, a null value or an intent without extras leaves the field as it was,
 * so unset values stay null.
 */
package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the activity's fields; ARouter finds this class by its name.
public class `BillPaymentOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: BillPaymentOrderDetailActivity = target as BillPaymentOrderDetailActivity
    substitute.orderNo = substitute.intent.extras?.getString("orderNo", substitute.orderNo) ?:
        substitute.orderNo
    substitute.extraType = substitute.intent.extras?.getString("extra_type", substitute.extraType)
        ?: substitute.extraType
  }
}
