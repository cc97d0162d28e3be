/*
 * Acts only as a routing target for the coupon list. It has no layout (id 0) and no view setup,
 * and initData hands off to AppUtils2.goToRnPage with page name "Coupon" and then finishes this
 * activity at once.
 */
package com.galviza.jalrevo.ui.activity.coupon;

import app.drawee.AppUtils2;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;

@Route(path = "/main/coupon_list_page")
public class CouponListActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {

    }

    @Override
    public final void initStatusBar() {
        initStatusBar(true);
    }

    @Override
    public final void initData() {
        AppUtils2.goToRnPage(null, "Coupon");
        finish();
    }
}
