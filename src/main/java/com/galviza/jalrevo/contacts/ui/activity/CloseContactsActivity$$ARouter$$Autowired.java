package com.galviza.jalrevo.contacts.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloseContactsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloseContactsActivity substitute = (CloseContactsActivity)target;
    substitute.selectPhone = substitute.getIntent().getBooleanExtra("key_select_phone", substitute.selectPhone);
  }
}
