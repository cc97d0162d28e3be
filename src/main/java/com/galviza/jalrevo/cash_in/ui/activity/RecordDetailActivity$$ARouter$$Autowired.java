/*
 * Copies orderNo, extraType and orderType from the launching intent into a RecordDetailActivity
 * when ARouter injects into it; each field keeps its current value when its extra is missing.
 */
package com.galviza.jalrevo.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordDetailActivity substitute = (RecordDetailActivity)target;
    // The strings are read only when the extras bundle exists; getString with a default returns
    // the current field value when the key is absent.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.extraType = substitute.getIntent().getExtras() == null ? substitute.extraType : substitute.getIntent().getExtras().getString("extra_type", substitute.extraType);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
