/*
 * Fills NotificationsActivity's action and title from the intent extras "extra_data" and
 * "extra_title". When an extra is missing or the intent has no extras, the field keeps its current
 * value.
 */
package com.galviza.jalrevo.ui.activity.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `NotificationsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as NotificationsActivity
    substitute.action = substitute.intent.extras?.getString("extra_data", substitute.action) ?: substitute.action
    substitute.title = substitute.intent.extras?.getString("extra_title", substitute.title) ?: substitute.title
  }
}
