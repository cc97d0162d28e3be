/*
 * Copies the fromSignUp, IS_FORCE_SETTING_MODE and jump_source extras into a
 * SetPatternPinActivity, keeping current values when an extra is absent. The Boolean fields are
 * unboxed as defaults, so they must be non-null when inject runs.
 */
package com.galviza.jalrevo.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPatternPinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPatternPinActivity substitute = (SetPatternPinActivity)target;
    substitute.fromSignUp = substitute.getIntent().getBooleanExtra("fromSignUp", substitute.fromSignUp);
    substitute.forceSettingMode = substitute.getIntent().getBooleanExtra("IS_FORCE_SETTING_MODE", substitute.forceSettingMode);
    substitute.jumpSource = substitute.getIntent().getIntExtra("jump_source", substitute.jumpSource);
  }
}
