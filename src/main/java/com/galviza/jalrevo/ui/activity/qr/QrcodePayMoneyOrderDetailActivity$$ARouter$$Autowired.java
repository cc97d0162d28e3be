/*
 * Copies the orderId extra from the launching intent into QrcodePayMoneyOrderDetailActivity when
 * ARouter injects it. With no extras or no orderId key, the field keeps its current value.
 */
package com.galviza.jalrevo.ui.activity.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrcodePayMoneyOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrcodePayMoneyOrderDetailActivity substitute = (QrcodePayMoneyOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
  }
}
