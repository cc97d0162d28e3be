/*
 * Copies the route's intent extras into the activity's @Autowired fields when ARouter.inject is
 * called. Each field keeps its current value when its extra is absent. String fields fall back to
 * the field's value when the extras bundle or the entry is null, and the int and boolean fields
 * use getIntExtra and getBooleanExtra with the same fallback.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonAccountTransferHistoryActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService : SerializationService ? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // Any target that is not this activity fails this cast.
    val activity = target as CommonAccountTransferHistoryActivity

    activity.memberId = activity.intent.extras?.getString("MEMBER_ID", activity.memberId) ?: activity.memberId

    activity.phone = activity.intent.extras?.getString("phone_number", activity.phone) ?: activity.phone

    activity.accountNo = activity.intent.extras?.getString("extra_data", activity.accountNo) ?: activity.accountNo

    activity.businessType = activity.getIntent().getIntExtra("extra_type", activity.businessType)

    activity.isHideInfo = activity.getIntent().getBooleanExtra("isHideInfo", activity.isHideInfo)

    activity.orderSourceType = activity.intent.extras?.getString("core_order_source_type", activity.orderSourceType) ?: activity.orderSourceType

  }
}
