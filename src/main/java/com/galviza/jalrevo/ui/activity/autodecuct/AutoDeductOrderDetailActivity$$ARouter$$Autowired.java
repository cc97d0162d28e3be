/*
 * Copies the "orderId" intent extra into an AutoDeductOrderDetailActivity when ARouter's inject is
 * called on it. The field keeps its current value when the intent has no extras or no such key.
 */
package com.galviza.jalrevo.ui.activity.autodecuct;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoDeductOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoDeductOrderDetailActivity substitute = (AutoDeductOrderDetailActivity)target;
    // Bundle.getString with a default returns that default when the key is absent or its value is
    // null.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
  }
}
