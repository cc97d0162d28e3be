package com.galviza.jalrevo.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills VerifyRealNameActivity's verifyType from the extra_type int extra and token from the
 * extra_data string extra during ARouter injection. Each field keeps its current value when its
 * extra is missing.
 */
public class VerifyRealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyRealNameActivity substitute = (VerifyRealNameActivity)target;
    substitute.verifyType = substitute.getIntent().getIntExtra("extra_type", substitute.verifyType);
    // getExtras() returns null when the intent carries no extras, so token is left unchanged in
    // that case. getIntExtra above needs no such check.
    substitute.token = substitute.getIntent().getExtras() == null ? substitute.token : substitute.getIntent().getExtras().getString("extra_data", substitute.token);
  }
}
