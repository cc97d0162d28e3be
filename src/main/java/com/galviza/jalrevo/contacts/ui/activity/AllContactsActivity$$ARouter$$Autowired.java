/*
 * Copies intent extras into the matching AllContactsActivity fields, keyed by the names in their
 * Autowired annotations. A field keeps its current value when its extra is missing.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllContactsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllContactsActivity substitute = (AllContactsActivity)target;
    // String extras go through getExtras, so with no extras bundle at all the field is left as it
    // was.
    substitute.orderType = substitute.getIntent().getExtras() == null ? substitute.orderType : substitute.getIntent().getExtras().getString("orderType", substitute.orderType);
    substitute.transType = substitute.getIntent().getExtras() == null ? substitute.transType : substitute.getIntent().getExtras().getString("transType", substitute.transType);
    // Booleans default to the field's current value, which is true from its initializer unless
    // changed earlier.
    substitute.clickItemForResult = substitute.getIntent().getBooleanExtra("CLICK_ITEM_TO_FOR_RESULT", substitute.clickItemForResult);
    substitute.selectPhone = substitute.getIntent().getBooleanExtra("key_select_phone", substitute.selectPhone);
  }
}
