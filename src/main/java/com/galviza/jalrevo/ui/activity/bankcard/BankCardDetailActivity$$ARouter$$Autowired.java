/*
 * Sets BankCardDetailActivity's bankCard from the "extra_data" parcelable intent extra when
 * ARouter injects it. Unlike the string extras there is no default, so a missing extra sets
 * bankCard to null.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;

public class BankCardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardDetailActivity substitute = (BankCardDetailActivity)target;
    substitute.bankCard = (LinkBankCardResp.LinkBankCard) substitute.getIntent().getParcelableExtra("extra_data");
  }
}
