/*
 * Fills BillerRelayPageActivity's billerIcon, billerName, openLink and browser from the extras
 * BillerIcon, BillerName, OpenLink and Browser, whose keys are capitalised unlike the fields. A
 * missing or null key, or an intent without extras, keeps the field's own default: "outside" for
 * browser and empty strings for the others.
 */
package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the activity's fields; ARouter finds this class by its name.
public class `BillerRelayPageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: BillerRelayPageActivity = target as BillerRelayPageActivity
    substitute.billerIcon = substitute.intent.extras?.getString("BillerIcon", substitute.billerIcon)
        ?: substitute.billerIcon
    substitute.billerName = substitute.intent.extras?.getString("BillerName", substitute.billerName)
        ?: substitute.billerName
    substitute.openLink = substitute.intent.extras?.getString("OpenLink", substitute.openLink) ?:
        substitute.openLink
    substitute.browser = substitute.intent.extras?.getString("Browser", substitute.browser) ?:
        substitute.browser
  }
}
