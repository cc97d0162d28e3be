/*
 * Copies intent extras into an AskApplyBalanceActivity when ARouter's inject runs. Each field
 * keeps its current value when its extra is absent. The keys read are extra_show_result_dialog,
 * extra_data_1, extra_data_2 and extra_data.
 */
package com.galviza.jalrevo.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AskApplyBalanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskApplyBalanceActivity substitute = (AskApplyBalanceActivity)target;
    substitute.showResultDialog = substitute.getIntent().getBooleanExtra("extra_show_result_dialog", substitute.showResultDialog);
    // String extras are read through getExtras, which is null when the intent carries no extras,
    // so in that case the existing field value is kept.
    substitute.extraData1 = substitute.getIntent().getExtras() == null ? substitute.extraData1 : substitute.getIntent().getExtras().getString("extra_data_1", substitute.extraData1);
    substitute.extraData2 = substitute.getIntent().getExtras() == null ? substitute.extraData2 : substitute.getIntent().getExtras().getString("extra_data_2", substitute.extraData2);
    substitute.nextRoute = substitute.getIntent().getExtras() == null ? substitute.nextRoute : substitute.getIntent().getExtras().getString("extra_data", substitute.nextRoute);
  }
}
