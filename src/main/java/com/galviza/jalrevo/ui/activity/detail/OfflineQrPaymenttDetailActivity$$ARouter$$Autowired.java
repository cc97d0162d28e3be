/*
 * Reads the "orderNo" string extra from the activity's launching intent into its orderNo field
 * when ARouter injects the activity.
 */
package com.galviza.jalrevo.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OfflineQrPaymenttDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OfflineQrPaymenttDetailActivity substitute = (OfflineQrPaymenttDetailActivity)target;
    // With no extras bundle, or no "orderNo" key, the field keeps its current value instead of
    // becoming null.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
  }
}
