/*
 * Copies intent extras into the @Autowired fields of the betting-withdraw confirm activity, with
 * one key per field. For each field, inject keeps the current value when the intent carries no
 * extras or lacks that key, so values set in field initializers act as defaults. The activity
 * triggers it through ARouter's inject call.
 */
package com.galviza.jalrevo.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.teller.bean.PaymentItemBean;

public class BettingWithdrawConfirmPaymentOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be this activity, otherwise the cast throws ClassCastException.
    BettingWithdrawConfirmPaymentOrderActivity substitute = (BettingWithdrawConfirmPaymentOrderActivity)target;
    // This has no fallback, so the field becomes null when "payment_item" is absent, because
    // getSerializableExtra returns null for a missing key.
    substitute.mPaymentItemBean = (PaymentItemBean) substitute.getIntent().getSerializableExtra("payment_item");
    // Intent.getLongExtra returns its second argument when the key is missing. For example, with
    // no "amount" extra, mOriginalAmount keeps its initial 0.
    substitute.mOriginalAmount = substitute.getIntent().getLongExtra("amount", substitute.mOriginalAmount);
    // getExtras() is null for an intent with no extras, so the null check keeps the field.
    // Bundle.getString with a default returns the current field when "customerId" is missing.
    substitute.mCustomerId = substitute.getIntent().getExtras() == null ? substitute.mCustomerId : substitute.getIntent().getExtras().getString("customerId", substitute.mCustomerId);
    substitute.mFullName = substitute.getIntent().getExtras() == null ? substitute.mFullName : substitute.getIntent().getExtras().getString("fullName", substitute.mFullName);
    substitute.mBundleBillerName = substitute.getIntent().getExtras() == null ? substitute.mBundleBillerName : substitute.getIntent().getExtras().getString("bundle_biller_name", substitute.mBundleBillerName);
    substitute.mReferenceId = substitute.getIntent().getExtras() == null ? substitute.mReferenceId : substitute.getIntent().getExtras().getString("reference_id", substitute.mReferenceId);
    substitute.mAddress = substitute.getIntent().getExtras() == null ? substitute.mAddress : substitute.getIntent().getExtras().getString("key_address", substitute.mAddress);
    substitute.mSecurityCodeOrderNo = substitute.getIntent().getExtras() == null ? substitute.mSecurityCodeOrderNo : substitute.getIntent().getExtras().getString("security_code_order_no", substitute.mSecurityCodeOrderNo);
    // As with amount, a missing "is_security_code" leaves the field at its initializer value,
    // false.
    substitute.mIsSecurityCode = substitute.getIntent().getBooleanExtra("is_security_code", substitute.mIsSecurityCode);
  }
}
