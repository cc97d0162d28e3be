/*
 * Copies the partner-payment preview page's launch extras on ARouter injection. The "extra_amount"
 * long goes to orderAmount and the "QRCODE_STRING" string goes to qrCodeString. Each field keeps
 * its current value when the extra is absent.
 */
package com.galviza.jalrevo.ui.activity.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayMoneyToPartnerPreviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayMoneyToPartnerPreviewActivity substitute = (PayMoneyToPartnerPreviewActivity) target;
        substitute.orderAmount = substitute.getIntent().getLongExtra("extra_amount", substitute.orderAmount);
        // The null check on getExtras() covers a launch with no extras bundle at all.
        substitute.qrCodeString = substitute.getIntent().getExtras() == null ? substitute.qrCodeString : substitute.getIntent().getExtras().getString("QRCODE_STRING", substitute.qrCodeString);
    }
}
