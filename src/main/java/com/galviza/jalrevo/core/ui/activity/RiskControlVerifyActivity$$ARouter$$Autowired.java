/*
 * Fills riskResult in RiskControlVerifyActivity from the "extra_data" Parcelable extra when
 * ARouter injects it; the field becomes null if the extra is absent.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RiskControlVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RiskControlVerifyActivity substitute = (RiskControlVerifyActivity)target;
    substitute.riskResult = substitute.getIntent().getParcelableExtra("extra_data");
  }
}
