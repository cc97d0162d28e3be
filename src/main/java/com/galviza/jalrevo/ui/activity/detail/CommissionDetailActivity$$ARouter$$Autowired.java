/*
 * Copies the "orderId" intent extra into CommissionDetailActivity.orderNo when ARouter injects
 * that activity. If the intent has no extras or no such key, orderNo keeps its current value. When
 * it is still null afterwards, an error is logged and the field stays null.
 */
package com.galviza.jalrevo.ui.activity.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommissionDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommissionDetailActivity substitute = (CommissionDetailActivity)target;
        substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderId", substitute.orderNo);

        if (null == substitute.orderNo) {
            Log.e("ARouter::", "The field 'mOrderNo' is null, in class '" + CommissionDetailActivity.class.getName() + "!");
        }
    }
}
