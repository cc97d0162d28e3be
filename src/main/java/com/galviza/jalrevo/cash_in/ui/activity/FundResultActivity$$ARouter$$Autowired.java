/*
 * Fills FundResultActivity's payOrder from the intent's "extra_data" parcelable when ARouter
 * injects into the activity; the target passed in must be a FundResultActivity because it is cast.
 */
package com.galviza.jalrevo.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

public class FundResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FundResultActivity substitute = (FundResultActivity)target;
    // An absent extra yields null, which makes initData in the activity skip its payment views.
    substitute.payOrder = (PayByOrderResp.DataBean) substitute.getIntent().getParcelableExtra("extra_data");
  }
}
