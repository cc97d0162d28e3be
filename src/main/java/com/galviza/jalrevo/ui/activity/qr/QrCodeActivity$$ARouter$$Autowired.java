/*
 * Copies the "KEY_POSITION" string extra into QrCodeActivity.position on ARouter injection,
 * keeping the prior value when the extra or bundle is missing.
 */
package com.galviza.jalrevo.ui.activity.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrCodeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        QrCodeActivity substitute = (QrCodeActivity)target;
        substitute.position = substitute.getIntent().getExtras() == null ? substitute.position : substitute.getIntent().getExtras().getString("KEY_POSITION", substitute.position);
    }
}
