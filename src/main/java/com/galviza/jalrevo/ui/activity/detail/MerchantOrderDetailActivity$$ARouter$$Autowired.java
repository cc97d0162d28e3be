/*
 * Copies the "orderId" intent extra into MerchantOrderDetailActivity.orderId during ARouter
 * injection. It keeps the existing value when the intent has no extras or no such key, and leaves
 * a null result to the activity's query-parameter fallback.
 */
package com.galviza.jalrevo.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MerchantOrderDetailActivity substitute = (MerchantOrderDetailActivity)target;
        substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    }
}
