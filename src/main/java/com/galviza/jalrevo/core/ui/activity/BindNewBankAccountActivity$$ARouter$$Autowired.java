/*
 * Fills the fields of BindNewBankAccountActivity from its launch intent when ARouter injects it;
 * each field except linkedBankAccount keeps its current value when its extra is absent.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;

public class BindNewBankAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindNewBankAccountActivity substitute = (BindNewBankAccountActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("extra_type", substitute.type);
      substitute.realNameAuth = substitute.getIntent().getBooleanExtra("real_name_auth", substitute.realNameAuth);
    // The parcelable has no default, so linkedBankAccount becomes null when "extra_data" is
    // missing.
    substitute.linkedBankAccount = (LinkBankAccountResp.LinkBankAccount) substitute.getIntent().getParcelableExtra("extra_data");
      // String extras go through getExtras, which is guarded because it returns null when the
      // intent carries no extras.
      substitute.businessType = substitute.getIntent().getExtras() == null ? substitute.businessType : substitute.getIntent().getExtras().getString("businessType", substitute.businessType);
  }
}
