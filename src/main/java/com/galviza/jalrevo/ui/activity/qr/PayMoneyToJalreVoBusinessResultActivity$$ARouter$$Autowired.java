/*
 * Copies the business-payment result page's launch extras into its fields when ARouter injects
 * that activity. The extras are the pending message, the pending time, the order state and the
 * pay-result JSON. A field keeps its current value whenever its extra is missing.
 */
package com.galviza.jalrevo.ui.activity.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayMoneyToJalreVoBusinessResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayMoneyToJalreVoBusinessResultActivity substitute = (PayMoneyToJalreVoBusinessResultActivity)target;
        // The two String extras are read through getExtras() with a null guard. The long and int
        // extras use getLongExtra and getIntExtra, which return the passed default when the key is
        // absent.
        substitute.pendingMessage = substitute.getIntent().getExtras() == null ? substitute.pendingMessage : substitute.getIntent().getExtras().getString("key_pending_message", substitute.pendingMessage);
        substitute.pendingTime = substitute.getIntent().getLongExtra("key_pending_time", substitute.pendingTime);
        substitute.orderState = substitute.getIntent().getIntExtra("orderState", substitute.orderState);
        substitute.payResultData = substitute.getIntent().getExtras() == null ? substitute.payResultData : substitute.getIntent().getExtras().getString("pay_result_data", substitute.payResultData);
    }
}
