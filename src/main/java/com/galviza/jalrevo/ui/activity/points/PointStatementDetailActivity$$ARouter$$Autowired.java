/*
 * Copies the "LOYALTY_ORDER_ID" string extra from the launching intent into the activity's orderId
 * field when ARouter injects it.
 */
package com.galviza.jalrevo.ui.activity.points;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointStatementDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointStatementDetailActivity substitute = (PointStatementDetailActivity)target;
    // A missing extras bundle or key leaves orderId as it was, so initData can still fill it from
    // other sources.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("LOYALTY_ORDER_ID", substitute.orderId);
  }
}
