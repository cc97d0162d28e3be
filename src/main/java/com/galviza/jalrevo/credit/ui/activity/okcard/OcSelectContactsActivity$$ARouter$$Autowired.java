/*
 * Copies two boolean intent extras into OcSelectContactsActivity. Each field's current value is
 * used as the default, so a missing extra leaves that field unchanged.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OcSelectContactsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // Assigned on each inject call.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OcSelectContactsActivity ocSelectContactsActivity = (OcSelectContactsActivity) obj;
        // obj must be an OcSelectContactsActivity, or the cast above throws.
        ocSelectContactsActivity.clickItemForResult = ocSelectContactsActivity.getIntent().getBooleanExtra("CLICK_ITEM_TO_FOR_RESULT", ocSelectContactsActivity.clickItemForResult);
        ocSelectContactsActivity.selectPhone = ocSelectContactsActivity.getIntent().getBooleanExtra("key_select_phone", ocSelectContactsActivity.selectPhone);
    }
}
