/*
 * Copies intent extras into HandleResultPayWithUSSDByPushActivity when ARouter injects it:
 * mobile_channel goes to walletChannel and business_data goes to businessData. With no extras
 * bundle, or a missing key, each field keeps the value it already held.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultPayWithUSSDByPushActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleResultPayWithUSSDByPushActivity substitute = (HandleResultPayWithUSSDByPushActivity)target;
    substitute.walletChannel = substitute.getIntent().getExtras() == null ? substitute.walletChannel : substitute.getIntent().getExtras().getString("mobile_channel", substitute.walletChannel);
    substitute.businessData = substitute.getIntent().getExtras() == null ? substitute.businessData : substitute.getIntent().getExtras().getString("business_data", substitute.businessData);
  }
}
