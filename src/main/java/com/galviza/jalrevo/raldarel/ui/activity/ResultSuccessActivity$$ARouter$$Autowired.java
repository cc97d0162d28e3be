/*
 * Copies two string extras from the launching intent into a ResultSuccessActivity during ARouter
 * injection: "orderNo" into orderNo and "p2p_orderType" into orderType. If the intent has no
 * extras, or a key is missing, each field keeps its current value.
 */
package com.galviza.jalrevo.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResultSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResultSuccessActivity substitute = (ResultSuccessActivity)target;
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.orderType = substitute.getIntent().getExtras() == null ? substitute.orderType : substitute.getIntent().getExtras().getString("p2p_orderType", substitute.orderType);
  }
}
