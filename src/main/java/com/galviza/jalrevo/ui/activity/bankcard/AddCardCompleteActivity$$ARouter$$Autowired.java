/*
 * Reads the "payStatus" and "errorMsg" string extras into an AddCardCompleteActivity when ARouter
 * injects it. Each field keeps its prior value, null by default, if the intent has no extras or
 * lacks that key. The looked-up SerializationService is not needed for these string extras.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCardCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCardCompleteActivity substitute = (AddCardCompleteActivity)target;
    substitute.payStatus = substitute.getIntent().getExtras() == null ? substitute.payStatus : substitute.getIntent().getExtras().getString("payStatus", substitute.payStatus);
    substitute.errorMsg = substitute.getIntent().getExtras() == null ? substitute.errorMsg : substitute.getIntent().getExtras().getString("errorMsg", substitute.errorMsg);
  }
}
