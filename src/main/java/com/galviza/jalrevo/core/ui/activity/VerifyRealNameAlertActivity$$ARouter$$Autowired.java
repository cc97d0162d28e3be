/*
 * Copies "extra_message", "extra_type" and "extra_data" from the launching intent into
 * VerifyRealNameAlertActivity's fields when ARouter injects it, leaving each field at its current
 * value when its extra is missing.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyRealNameAlertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyRealNameAlertActivity substitute = (VerifyRealNameAlertActivity)target;
    // getExtras is null-checked before the string reads, while getIntExtra itself returns the
    // given default when there are no extras.
    substitute.message = substitute.getIntent().getExtras() == null ? substitute.message : substitute.getIntent().getExtras().getString("extra_message", substitute.message);
    substitute.verifyType = substitute.getIntent().getIntExtra("extra_type", substitute.verifyType);
    substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString("extra_data", substitute.data);
  }
}
