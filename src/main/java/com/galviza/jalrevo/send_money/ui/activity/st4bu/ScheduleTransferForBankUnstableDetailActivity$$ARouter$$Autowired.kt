/*
 * When ARouter.inject receives the order detail page, this fills its orderId from the intent's
 * "orderId" string extra.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScheduleTransferForBankUnstableDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
  override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
              // The cast throws ClassCastException for any other object. Without extras or the
              // key, orderId keeps its current value, so it stays null if no caller supplied one.
              var substitute: ScheduleTransferForBankUnstableDetailActivity = `object` as ScheduleTransferForBankUnstableDetailActivity
        //  基本类型和 String 的字段被替换
        substitute.orderId = (if (substitute.intent.extras == null) { substitute.orderId }else { substitute.intent.extras!!.getString("orderId", substitute.orderId) })
    }
}
