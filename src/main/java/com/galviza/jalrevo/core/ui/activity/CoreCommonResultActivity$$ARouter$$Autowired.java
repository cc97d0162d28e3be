/*
 * Fills the fields of CoreCommonResultActivity from its launch intent when ARouter injects it,
 * keeping each field's current value as the default for a missing extra. Int and boolean extras
 * are read straight from the intent; string extras go through getExtras, which is guarded because
 * it returns null when the intent carries no extras.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoreCommonResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoreCommonResultActivity substitute = (CoreCommonResultActivity)target;
    // The result type is set by callers, such as 1 for a bind success and 3 for a failure.
    substitute.resultType = substitute.getIntent().getIntExtra("extra_result", substitute.resultType);
    substitute.titleIcon = substitute.getIntent().getIntExtra("extra_title_icon", substitute.titleIcon);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("extra_title", substitute.title);
    substitute.message = substitute.getIntent().getExtras() == null ? substitute.message : substitute.getIntent().getExtras().getString("extra_message", substitute.message);
    substitute.btn1Text = substitute.getIntent().getExtras() == null ? substitute.btn1Text : substitute.getIntent().getExtras().getString("extra_Btn1Text", substitute.btn1Text);
    substitute.btn2Text = substitute.getIntent().getExtras() == null ? substitute.btn2Text : substitute.getIntent().getExtras().getString("extra_Btn2Text", substitute.btn2Text);
    // Each button action keeps its field default of 2 when the extra is missing; its "_page" extra
    // names the target for actions 4 and 5.
    substitute.btn1Action = substitute.getIntent().getIntExtra("extra_Btn1Text_action", substitute.btn1Action);
    substitute.btn1Page = substitute.getIntent().getExtras() == null ? substitute.btn1Page : substitute.getIntent().getExtras().getString("extra_Btn1Text_page", substitute.btn1Page);
    substitute.btn2Action = substitute.getIntent().getIntExtra("extra_Btn2Text_action", substitute.btn2Action);
    substitute.btn2Page = substitute.getIntent().getExtras() == null ? substitute.btn2Page : substitute.getIntent().getExtras().getString("extra_Btn2Text_page", substitute.btn2Page);
    // Passed on to the result fragment.
    substitute.extraFlag = substitute.getIntent().getBooleanExtra("extra_flag", substitute.extraFlag);
  }
}
