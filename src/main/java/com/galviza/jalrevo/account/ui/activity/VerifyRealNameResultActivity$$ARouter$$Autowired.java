package com.galviza.jalrevo.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills VerifyRealNameResultActivity's type and result from the int extras extra_type and
 * extra_result, and message from the string extra extra_message, during ARouter injection. A
 * missing extra keeps the field's current value, so result stays 1 unless the caller sets it.
 */
public class VerifyRealNameResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyRealNameResultActivity substitute = (VerifyRealNameResultActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("extra_type", substitute.type);
    substitute.result = substitute.getIntent().getIntExtra("extra_result", substitute.result);
    substitute.message = substitute.getIntent().getExtras() == null ? substitute.message : substitute.getIntent().getExtras().getString("extra_message", substitute.message);
  }
}
