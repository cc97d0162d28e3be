package com.galviza.jalrevo.teller.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the page arguments into the fragment's fields; ARouter finds this class by its name.
public class `BillPaymentHomeNGFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The host puts the category in "extra_type" and, when given, the biller in "billerId". A
   * missing key leaves the field's current value.
   */
  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: BillPaymentHomeNGFragment = target as BillPaymentHomeNGFragment
    substitute.categoryId = substitute.arguments?.getString("extra_type", substitute.categoryId)
        ?: substitute.categoryId
    substitute.billerId = substitute.arguments?.getString("billerId", substitute.billerId)
        ?: substitute.billerId
  }
}
