/*
 * Copies the route argument core_order_source_type into the fragment's sourceType, keeping the
 * existing value when the key is absent.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferToJalreVoHomeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as TransferToJalreVoHomeFragment
    // Throws when the fragment has no arguments bundle.
    target.sourceType = target.getArguments()!!.getString("core_order_source_type",target.sourceType)
  }
}
