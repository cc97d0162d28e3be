/*
 * Implements ARouter's `ISyringe` for `RedirectOrderDetailActivity`. `inject` casts the target and
 * copies the "extra_data" serializable extra into `orderItem`. A missing extra gives null, and a
 * value of another type throws `ClassCastException`.
 */
package com.galviza.jalrevo.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp

class `RedirectOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RedirectOrderDetailActivity
    substitute.orderItem = substitute.intent.getSerializableExtra("extra_data") as TransHistoryRsp.DataBean.ListBean?
  }
}
