/*
 * Fills an AuthenticationActivity's fields from its intent when ARouter's inject runs, keeping
 * each field's current value when its extra is missing. The int and boolean extras are read from
 * the intent directly, while orderId goes through getExtras, which may be null.
 */
package com.galviza.jalrevo.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationActivity substitute = (AuthenticationActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("extra_mode", substitute.mode);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    // Note that encrypt is read from the _encrypt key.
    substitute.encrypt = substitute.getIntent().getBooleanExtra("_encrypt", substitute.encrypt);
    substitute.needPin = substitute.getIntent().getBooleanExtra("need_pin", substitute.needPin);
    substitute.type = substitute.getIntent().getIntExtra("extra_type", substitute.type);
  }
}
