/*
 * Copies two int extras from the launching intent into a PendingVoucherListActivity. inject first
 * looks up the serialization service through ARouter, then reads each extra, and keeps the field's
 * current value when that extra is absent.
 */
package com.galviza.jalrevo.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PendingVoucherListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PendingVoucherListActivity substitute = (PendingVoucherListActivity) target;
        substitute.moneyTransferCount = substitute.getIntent().getIntExtra("extra_data_1", substitute.moneyTransferCount);
        substitute.luckyMoneyCount = substitute.getIntent().getIntExtra("extra_data_2", substitute.luckyMoneyCount);
    }
}
