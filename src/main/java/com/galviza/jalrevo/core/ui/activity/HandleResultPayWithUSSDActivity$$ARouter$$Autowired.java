/*
 * Copies intent extras into HandleResultPayWithUSSDActivity when ARouter injects it:
 * mobile_channel goes to channel and business_data goes to data. When the intent has no extras
 * bundle, or a key is missing, the field keeps the value it already had.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultPayWithUSSDActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleResultPayWithUSSDActivity substitute = (HandleResultPayWithUSSDActivity)target;
    substitute.channel = substitute.getIntent().getExtras() == null ? substitute.channel : substitute.getIntent().getExtras().getString("mobile_channel", substitute.channel);
    substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString("business_data", substitute.data);
  }
}
