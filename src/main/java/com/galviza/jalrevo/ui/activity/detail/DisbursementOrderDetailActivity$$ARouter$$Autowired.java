/*
 * Fills DisbursementOrderDetailActivity.orderId and extraData from the "orderId" and "extra_data"
 * intent extras during ARouter injection. A field is replaced only when the intent carries extras,
 * and a missing key also leaves the current value. Nothing is logged when a value stays null.
 */
package com.galviza.jalrevo.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DisbursementOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DisbursementOrderDetailActivity substitute = (DisbursementOrderDetailActivity)target;
        substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
        substitute.extraData = substitute.getIntent().getExtras() == null ? substitute.extraData : substitute.getIntent().getExtras().getString("extra_data", substitute.extraData);
    }
}
