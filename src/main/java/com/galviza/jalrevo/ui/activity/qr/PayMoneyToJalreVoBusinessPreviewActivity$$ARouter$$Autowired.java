/*
 * Copies the amount, QR code string and receiver info extras from the launching intent into the
 * preview activity when ARouter injects it.
 */
package com.galviza.jalrevo.ui.activity.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayMoneyToJalreVoBusinessPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayMoneyToJalreVoBusinessPreviewActivity substitute = (PayMoneyToJalreVoBusinessPreviewActivity)target;
    // The long amount is read straight from the intent, so a missing "extra_amount" keeps the
    // current value, zero on a fresh activity.
    substitute.orderAmount = substitute.getIntent().getLongExtra("extra_amount", substitute.orderAmount);
    // The string extras are guarded against a null bundle and fall back to the field's current
    // value.
    substitute.qrCodeString = substitute.getIntent().getExtras() == null ? substitute.qrCodeString : substitute.getIntent().getExtras().getString("QRCODE_STRING", substitute.qrCodeString);
    substitute.receiverInfo = substitute.getIntent().getExtras() == null ? substitute.receiverInfo : substitute.getIntent().getExtras().getString("receiver_info", substitute.receiverInfo);
  }
}
