package com.galviza.jalrevo.credit.ui.activity.vellelix

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CLRecordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * A missing "tab" extra leaves tabIndex at its current value, which is DEFAULT_TAB_INDEX unless
   * already changed.
   */
  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if the target is not a CLRecordActivity.
    val substitute = target as CLRecordActivity
    //The field 'tabIndex' must be public (or at least protected) and non-final to inject
    substitute.tabIndex = substitute.getIntent().getIntExtra("tab", substitute.tabIndex)
  }
}
