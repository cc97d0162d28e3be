/*
 * When ARouter injects into BindBankCardNoticeActivity, this fills its bindCardReq field from the
 * Parcelable intent extra "extra_data"; the field becomes null when that extra is absent.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.req.BindBankCardReq;

public class BindBankCardNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindBankCardNoticeActivity substitute = (BindBankCardNoticeActivity)target;
    substitute.bindCardReq = (BindBankCardReq) substitute.getIntent().getParcelableExtra("extra_data");
  }
}
