/*
 * Copies the "orderNo" and "extra_data" intent extras into the matching fields of
 * RefundStatementDetailActivityBackup when ARouter injects it. A field keeps its current value
 * when the intent has no extras bundle or the key is absent.
 */
package com.galviza.jalrevo.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundStatementDetailActivityBackup$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity type; any other object makes this cast throw
    // ClassCastException.
    RefundStatementDetailActivityBackup substitute = (RefundStatementDetailActivityBackup)target;
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.extraData = substitute.getIntent().getExtras() == null ? substitute.extraData : substitute.getIntent().getExtras().getString("extra_data", substitute.extraData);
  }
}
