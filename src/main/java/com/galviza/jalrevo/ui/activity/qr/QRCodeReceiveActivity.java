/*
 * Hosts the collect-money screen, whose content comes from its layout. When no user is logged in,
 * processLogic opens the login route and finishes every activity in the stack. setupView only sets
 * the status bar.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.drawee.AppUtils2;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.ActivityUtils;

import app.resources12.LayoutIds;

@Route(path = "/main/qrcode/collect")
public class QRCodeReceiveActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return LayoutIds.main_receive_money_activity;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Only the not-logged-in case acts here, and a logged-in user continues with the screen as
        // laid out.
        if (!BaseApplication.hasLogin()) {
            AppUtils2.jumpToPath("/account/login");
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public final void setupView() {
        initStatusBar(true);
    }

    @Override
    public final void initData() {

    }

}
