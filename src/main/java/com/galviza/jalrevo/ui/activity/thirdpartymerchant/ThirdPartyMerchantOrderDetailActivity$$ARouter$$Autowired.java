/*
 * Copies the "orderId" string extra from the launching intent into the orderId field of a
 * ThirdPartyMerchantOrderDetailActivity passed to inject.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdPartyMerchantOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdPartyMerchantOrderDetailActivity substitute = (ThirdPartyMerchantOrderDetailActivity)target;
    // With no extras bundle the field is left untouched. With a bundle that lacks the key, the
    // getString default returns the current value, so a preset orderId survives either way.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
  }
}
