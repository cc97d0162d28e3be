/*
 * Fills a BettingQuickBetWebActivity's link, icon and name from the launch intent's string extras.
 * A field is left unchanged when its key, or the whole extras bundle, is absent.
 */
package com.galviza.jalrevo.betting.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BettingQuickBetWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BettingQuickBetWebActivity
        substitute.linkUrl =
            substitute.intent.extras?.getString("linkUrl", substitute.linkUrl) ?: substitute.linkUrl
        // The key casing differs from linkUrl: callers must use "BillerIcon" and "BillerName"
        // exactly, or the defaults stay.
        substitute.billerIcon =
            substitute.intent.extras?.getString("BillerIcon", substitute.billerIcon)
                ?: substitute.billerIcon
        substitute.billerName =
            substitute.intent.extras?.getString("BillerName", substitute.billerName)
                ?: substitute.billerName
    }
}
