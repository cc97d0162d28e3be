/*
 * Copies the IS_FORCE_SETTING_MODE boolean extra from the launching intent into
 * SetTouchIdActivity.forceSettingMode when ARouter injects that activity. If the extra is absent,
 * the field's current value is kept as the fallback.
 */
package com.galviza.jalrevo.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetTouchIdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetTouchIdActivity substitute = (SetTouchIdActivity)target;
    substitute.forceSettingMode = substitute.getIntent().getBooleanExtra("IS_FORCE_SETTING_MODE", substitute.forceSettingMode);
  }
}
