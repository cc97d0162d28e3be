/*
 * Fills the confirm activity's public fields from its launch Intent when ARouter.inject runs on
 * it, which the activity does in setupView. Each field reads one extra key, and an absent key
 * keeps the field's current value as its default. The exception is paymentItem, which becomes null
 * when its extra is missing.
 */
package com.galviza.jalrevo.betting.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.teller.bean.PaymentItemBean;

public class BettingWithdrawConfirmPaymentOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BettingWithdrawConfirmPaymentOrderActivity substitute = (BettingWithdrawConfirmPaymentOrderActivity)target;
    // getSerializableExtra returns null for a missing key, so paymentItem is overwritten with null
    // rather than kept.
    substitute.paymentItem = (PaymentItemBean)substitute.getIntent().getSerializableExtra("payment_item");
    // The field's own value is the default, so a missing "amount" leaves it at its initial 0.
    substitute.amount = substitute.getIntent().getLongExtra("amount", substitute.amount);
    // String extras are read from the extras Bundle; with no Bundle, or no such key, the field
    // keeps its previous value. The same pattern repeats for each string below.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("customerId", substitute.customerId);
    substitute.fullName = substitute.getIntent().getExtras() == null ? substitute.fullName : substitute.getIntent().getExtras().getString("fullName", substitute.fullName);
    substitute.billerName = substitute.getIntent().getExtras() == null ? substitute.billerName : substitute.getIntent().getExtras().getString("bundle_biller_name", substitute.billerName);
    substitute.referenceId = substitute.getIntent().getExtras() == null ? substitute.referenceId : substitute.getIntent().getExtras().getString("reference_id", substitute.referenceId);
    substitute.keyAddress = substitute.getIntent().getExtras() == null ? substitute.keyAddress : substitute.getIntent().getExtras().getString("key_address", substitute.keyAddress);
    substitute.securityCodeOrderNo = substitute.getIntent().getExtras() == null ? substitute.securityCodeOrderNo : substitute.getIntent().getExtras().getString("security_code_order_no", substitute.securityCodeOrderNo);
    // A missing "is_security_code" keeps the initial false.
    substitute.isSecurityCode = substitute.getIntent().getBooleanExtra("is_security_code", substitute.isSecurityCode);
  }
}
