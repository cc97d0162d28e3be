/*
 * Fills the activity's bankInstruction field when ARouter injects it, reading the launching
 * Intent's parcelable extra under the key "extra_data"; the SerializationService is looked up
 * first on each call.
 */
package com.galviza.jalrevo.cash_in.ui.activity.instruction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.bean.response.BankCashInInstructionBean;

public class InterBankCashInInstructionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InterBankCashInInstructionDetailActivity substitute = (InterBankCashInInstructionDetailActivity)target;
    // A missing extra leaves the field null, which initData in the activity answers by finishing;
    // an extra of another Parcelable type fails this cast with a ClassCastException.
    substitute.bankInstruction = (BankCashInInstructionBean) substitute.getIntent().getParcelableExtra("extra_data");
  }
}
