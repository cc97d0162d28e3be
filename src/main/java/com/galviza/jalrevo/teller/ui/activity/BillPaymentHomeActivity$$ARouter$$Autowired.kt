/*
 * Fills BillPaymentHomeActivity's billType, billerId and channel from the intent extras under
 * extra_type, billerId and channel. A missing key or a null value keeps the field's current value,
 * so billType stays "0" unless a type is passed.
 */
package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the activity's fields; ARouter finds this class by its name.
public class `BillPaymentHomeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: BillPaymentHomeActivity = target as BillPaymentHomeActivity
    // The safe call yields null only when the intent has no extras at all, and the elvis then
    // keeps the current value, just as getString's default does for a missing or null key.
    substitute.billType = substitute.intent.extras?.getString("extra_type", substitute.billType)
        ?: substitute.billType
    substitute.billerId = substitute.intent.extras?.getString("billerId", substitute.billerId)
        ?: substitute.billerId
    substitute.channel = substitute.intent.extras?.getString("channel", substitute.channel)
        ?: substitute.channel
  }
}
