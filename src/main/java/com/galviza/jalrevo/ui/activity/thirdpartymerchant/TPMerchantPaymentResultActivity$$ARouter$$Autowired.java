/*
 * Copies route extras into a TPMerchantPaymentResultActivity, reading the string under the key
 * each @Autowired field names. When the intent has no extras, or a key is absent, the field keeps
 * the value it already held.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TPMerchantPaymentResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TPMerchantPaymentResultActivity substitute = (TPMerchantPaymentResultActivity)target;
    // The key is the full string "/main/merchant_result_info", matching the field's annotation
    // name.
    substitute.merchantResultInfo = substitute.getIntent().getExtras() == null ? substitute.merchantResultInfo : substitute.getIntent().getExtras().getString("/main/merchant_result_info", substitute.merchantResultInfo);
    substitute.payResultData = substitute.getIntent().getExtras() == null ? substitute.payResultData : substitute.getIntent().getExtras().getString("pay_result_data", substitute.payResultData);
  }
}
