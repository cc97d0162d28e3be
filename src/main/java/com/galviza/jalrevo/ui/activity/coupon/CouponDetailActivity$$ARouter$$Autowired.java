/*
 * Copies intent extras into CouponDetailActivity's fields when ARouter injects into it. Wherever
 * an extra is absent, the field keeps its current value. The string fields first check that
 * getExtras() is non-null and pass the field as the default, while the long fields use
 * getLongExtra with the field as the default. Example: with no "extra_id" extra, couponId stays at
 * its initial 0, and setupView then builds no fallback coupon from the separate extras.
 */
package com.galviza.jalrevo.ui.activity.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponDetailActivity substitute = (CouponDetailActivity)target;
    substitute.couponName = substitute.getIntent().getExtras() == null ? substitute.couponName : substitute.getIntent().getExtras().getString("extra_name", substitute.couponName);
    substitute.couponId = substitute.getIntent().getLongExtra("extra_id", substitute.couponId);
    substitute.createTime = substitute.getIntent().getLongExtra("extra_data_1", substitute.createTime);
    substitute.endTime = substitute.getIntent().getLongExtra("extra_data_2", substitute.endTime);
    substitute.actNo = substitute.getIntent().getExtras() == null ? substitute.actNo : substitute.getIntent().getExtras().getString("business_data", substitute.actNo);
    substitute.couponCode = substitute.getIntent().getExtras() == null ? substitute.couponCode : substitute.getIntent().getExtras().getString("business_type", substitute.couponCode);
    substitute.spreaderId = substitute.getIntent().getExtras() == null ? substitute.spreaderId : substitute.getIntent().getExtras().getString("categoryId", substitute.spreaderId);
  }
}
